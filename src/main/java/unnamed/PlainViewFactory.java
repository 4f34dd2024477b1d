/*
 * Singleton function that builds a LoadingDialogHelper for a context. It returns null only when
 * the context is a finishing Activity; any other context gets a new helper.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;

public final class PlainViewFactory extends Lambda<LoadingView> implements Transformer<Context, LoadingView> {
    public static final PlainViewFactory instance = new PlainViewFactory();

    public PlainViewFactory() {
        super(1);
    }

    @Override
    public final LoadingView transform(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            return new LoadingDialogHelper(context);
        }
        return null;
    }
}
