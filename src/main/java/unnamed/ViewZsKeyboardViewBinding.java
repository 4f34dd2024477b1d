/*
 * Binds the view_zs_keyboard_view layout: a LinearLayout root holding a ConstraintLayout found by
 * the cl_root id, which bind requires and exposes as clRoot. inflate feeds its freshly built root
 * to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_zs_keyboard_view.xml: its root and one field per view with an id.
 */
public final class ViewZsKeyboardViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ConstraintLayout clRoot;

    private ViewZsKeyboardViewBinding(LinearLayout rootView, ConstraintLayout clRoot) {
        this.rootView = rootView;
        this.clRoot = clRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewZsKeyboardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewZsKeyboardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Adding to it happens below, and
        // only on request, so the returned root is always the layout's own.
        View root = inflater.inflate(R.layout.view_zs_keyboard_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewZsKeyboardViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl_root;
            ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout, so binding any other kind of root view throws
            // ClassCastException rather than the missing-view error.
            return new ViewZsKeyboardViewBinding((LinearLayout) rootView, clRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
