/*
 * Wraps the signature layout, which has no views with ids, so the binding holds only its root.
 * inflate adds the view to parent by hand when asked, and parent must then be non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/signature.xml: its root and one field per view with an id.
 */
public final class SignatureBinding implements ViewBinding {
    private final View rootView;

    private SignatureBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SignatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookups are made, so this never throws and accepts a root of any view type.
     */
    public static SignatureBinding bind(View rootView) {
        return new SignatureBinding(rootView);
    }
}
