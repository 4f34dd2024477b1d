/*
 * Gives typed access to an item_draw_award view tree. inflate creates it, and bind finds
 * cl_background and then iv_award under the root and stores both, with the root cast to
 * LinearLayout, in final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/item_draw_award.xml: its root and one field per view with an id.
 */
public final class ItemDrawAwardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ConstraintLayout clBackground;

    public final ImageView ivAward;

    private ItemDrawAwardBinding(LinearLayout rootView, ConstraintLayout clBackground, ImageView ivAward) {
        this.rootView = rootView;
        this.clBackground = clBackground;
        this.ivAward = ivAward;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDrawAwardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView after inflating with attach false, so parent must be non-null
     * when attachToParent is true.
     */
    public static ItemDrawAwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_draw_award, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDrawAwardBinding bind(View rootView) {
        int id;
        // A missing view breaks out with id still holding its resource id. cl_background is
        // checked first, so if both are missing only it is named.
        missingId: {
            id = R.id.cl_background;
            ConstraintLayout clBackground = (ConstraintLayout) rootView.findViewById(id);
            if (clBackground == null) {
                break missingId;
            }
            id = R.id.iv_award;
            ImageView ivAward = (ImageView) rootView.findViewById(id);
            if (ivAward == null) {
                break missingId;
            }
            return new ItemDrawAwardBinding((LinearLayout) rootView, clBackground, ivAward);
        }
        // The message carries the full resource name from getResourceName, of the form
        // <package>:id/iv_award.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
