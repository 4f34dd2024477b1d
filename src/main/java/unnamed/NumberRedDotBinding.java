/*
 * Binds the two views with ids in a red-dot number badge layout, whose root must be a
 * LinearLayout, and fails at bind time if either view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/number_red_dot.xml: its root and one field per view with an id.
 */
public final class NumberRedDotBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ConstraintLayout clRoot;

    public final TextView tvNum;

    private NumberRedDotBinding(LinearLayout rootView, ConstraintLayout clRoot, TextView tvNum) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.tvNum = tvNum;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NumberRedDotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NumberRedDotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.number_red_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NumberRedDotBinding bind(View rootView) {
        // id keeps the last id looked up, so when a lookup fails the exception names exactly that
        // view.
        int id;
        missingId: {
            id = R.id.cl_root;
            ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }
            id = R.id.tv_num;
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }
            // The root cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException.
            return new NumberRedDotBinding((LinearLayout) rootView, clRoot, tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
