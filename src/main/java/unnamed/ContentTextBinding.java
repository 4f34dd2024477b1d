/*
 * Binds the content_text layout, which has no views with ids. bind only wraps the given root, so
 * it never throws for a missing view; inflate builds the tree and hands it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/content_text.xml: its root and one field per view with an id.
 */
public final class ContentTextBinding implements ViewBinding {
    private final View rootView;

    private ContentTextBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static ContentTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentTextBinding bind(View rootView) {
        return new ContentTextBinding(rootView);
    }
}
