/*
 * Binds the view_select_photo_tab layout. inflate builds the views under an optional parent, and
 * bind finds the single text view, tv_text, returning a binding that exposes it beside the
 * ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_select_photo_tab.xml: its root and one field per view with an id.
 */
public final class ViewSelectPhotoTabBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvText;

    private ViewSelectPhotoTabBinding(ConstraintLayout rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewSelectPhotoTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSelectPhotoTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params derived from parent while
        // still returning the inflated root itself. The root is added afterwards only when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_select_photo_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSelectPhotoTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }
            return new ViewSelectPhotoTabBinding((ConstraintLayout) rootView, tvText);
        }
        // Reached only when tv_text is absent; getResourceName turns the id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
