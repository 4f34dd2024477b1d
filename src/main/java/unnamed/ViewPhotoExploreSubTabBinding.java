/*
 * Gives typed access to a LinearLayout root with three TextViews and three ImageViews, numbered 1
 * to 3 in their ids. inflate creates the layout and passes its root to bind. bind looks up all six
 * children in order and either returns a binding with every field non-null or throws naming the
 * first missing id. Callers reach each child through its public final field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_photo_explore_sub_tab.xml: its root and one field per view with an id.
 */
public final class ViewPhotoExploreSubTabBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvSubTab1;

    public final TextView tvSubTab2;

    public final TextView tvSubTab3;

    public final ImageView ivRedDot1;

    public final ImageView ivRedDot2;

    public final ImageView ivRedDot3;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ViewPhotoExploreSubTabBinding(LinearLayout rootView, TextView tvSubTab1, TextView tvSubTab2, TextView tvSubTab3, ImageView ivRedDot1, ImageView ivRedDot2, ImageView ivRedDot3) {
        this.rootView = rootView;
        this.tvSubTab1 = tvSubTab1;
        this.tvSubTab2 = tvSubTab2;
        this.tvSubTab3 = tvSubTab3;
        this.ivRedDot1 = ivRedDot1;
        this.ivRedDot2 = ivRedDot2;
        this.ivRedDot3 = ivRedDot3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPhotoExploreSubTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params even when attachToParent is false. When it is true, the view
     * is added before bind runs, so a bind failure leaves it in parent.
     */
    public static ViewPhotoExploreSubTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_explore_sub_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All three text views are looked up before any image view. If iv_red_dot2 is missing, for
     * example, the message names iv_red_dot2 and iv_red_dot3 is never searched.
     */
    public static ViewPhotoExploreSubTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_sub_tab1;
            TextView tvSubTab1 = (TextView) rootView.findViewById(id);
            if (tvSubTab1 == null) {
                break missingId;
            }
            id = R.id.tv_sub_tab2;
            TextView tvSubTab2 = (TextView) rootView.findViewById(id);
            if (tvSubTab2 == null) {
                break missingId;
            }
            id = R.id.tv_sub_tab3;
            TextView tvSubTab3 = (TextView) rootView.findViewById(id);
            if (tvSubTab3 == null) {
                break missingId;
            }
            id = R.id.iv_red_dot1;
            ImageView ivRedDot1 = (ImageView) rootView.findViewById(id);
            if (ivRedDot1 == null) {
                break missingId;
            }
            id = R.id.iv_red_dot2;
            ImageView ivRedDot2 = (ImageView) rootView.findViewById(id);
            if (ivRedDot2 == null) {
                break missingId;
            }
            id = R.id.iv_red_dot3;
            ImageView ivRedDot3 = (ImageView) rootView.findViewById(id);
            if (ivRedDot3 == null) {
                break missingId;
            }
            // The root cast comes after all six lookups, so a root that is not a LinearLayout
            // fails with ClassCastException rather than the missing-view error.
            return new ViewPhotoExploreSubTabBinding((LinearLayout) rootView, tvSubTab1, tvSubTab2, tvSubTab3, ivRedDot1, ivRedDot2, ivRedDot3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
