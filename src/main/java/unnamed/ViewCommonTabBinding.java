/*
 * Holds the views of one common tab. inflate builds the layout and passes it to bind, which finds
 * an inner ConstraintLayout, an image view, the tab text and a top decoration view by id. It
 * throws at the first one absent, so every field of a built instance is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_common_tab.xml: its root and one field per view with an id.
 */
public final class ViewCommonTabBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * findViewById also matches the view it is called on, so clRoot is the same object as rootView
     * if the root carries this id.
     */
    public final ConstraintLayout clRoot;

    public final View viewImage;

    public final TextView tvTab;

    public final View viewTopDecorate;

    private ViewCommonTabBinding(ConstraintLayout rootView, ConstraintLayout clRoot, View viewImage, TextView tvTab, View viewTopDecorate) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.viewImage = viewImage;
        this.tvTab = tvTab;
        this.viewTopDecorate = viewTopDecorate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewCommonTabBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ViewCommonTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false uses parent only for layout params; the root is
        // attached below only when asked, and a null parent then throws.
        View root = inflater.inflate(R.layout.view_common_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCommonTabBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the first view not found.
        missingId: {
            id = R.id.cl_root;
            // The cast is unchecked: a view with this id that is not a ConstraintLayout throws
            // ClassCastException rather than taking the missing-view path.
            ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }
            id = R.id.view_image;
            View viewImage = rootView.findViewById(id);
            if (viewImage == null) {
                break missingId;
            }
            id = R.id.tv_tab;
            TextView tvTab = (TextView) rootView.findViewById(id);
            if (tvTab == null) {
                break missingId;
            }
            id = R.id.view_top_decorate;
            View viewTopDecorate = rootView.findViewById(id);
            if (viewTopDecorate == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewCommonTabBinding((ConstraintLayout) rootView, clRoot, viewImage, tvTab, viewTopDecorate);
        }
        // id still holds the failed lookup's id, so the error names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
