/*
 * Holds the two loading-view factory singletons. getViewFactory always returns the plain one,
 * which builds a LoadingDialogHelper.
 */
package unnamed;

import android.content.Context;

public final class ViewFactories {
    public static final ViewFactories instance = new ViewFactories();

    public static final Transformer<Context, LoadingView> nativeViewFactory = NativeViewFactory.instance;
    public static final Transformer<Context, LoadingView> plainViewFactory = PlainViewFactory.instance;

    public final Transformer<Context, LoadingView> getViewFactory() {
        return plainViewFactory;
    }
}
