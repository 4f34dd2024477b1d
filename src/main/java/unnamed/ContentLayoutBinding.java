/*
 * View binding for the contentLayout layout: it inflates or wraps a ConstraintLayout root and
 * looks up four required children once, so callers reach them through final fields. bind fails
 * fast with the resource name of the first child it cannot find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentLayoutBinding implements ViewBinding {
    /**
     * rootView and rootLayout always refer to the same object, since bind passes the root for
     * both.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;

    public final TextView text1;

    public final View view0;

    public final View view1;

    public final View view2;

    public ContentLayoutBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, TextView text1,
        View view0, View view1, View view2) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.text1 = text1;
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ContentLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.contentLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentLayoutBinding bind(View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException here before any lookup.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id always holds the last ID looked up, so the exception below names exactly the child
        // that was missing.
        int id = R.id.text1;
        TextView text1 = (TextView) rootView.findViewById(id);
        if (text1 != null) {
            id = R.id.view0;
            View view0 = rootView.findViewById(id);
            if (view0 != null) {
                id = R.id.view1;
                View view1 = rootView.findViewById(id);
                if (view1 != null) {
                    id = R.id.view2;
                    View view2 = rootView.findViewById(id);
                    if (view2 != null) {
                        return new ContentLayoutBinding((ConstraintLayout) rootView, rootLayout, text1, view0, view1, view2);
                    }
                }
            }
        }
        // Reached when one of the required child views is absent
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
