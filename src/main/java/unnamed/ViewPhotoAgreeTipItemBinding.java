/*
 * Gives typed access to a LinearLayout root holding two RecyclerViews. inflate creates the layout
 * and hands the root to bind. bind finds rv_agree, then rv_tip, and throws naming the first
 * missing one, so both fields are non-null in any returned binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_photo_agree_tip_item.xml: its root and one field per view with an id.
 */
public final class ViewPhotoAgreeTipItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvAgree;

    public final RecyclerView rvTip;

    private ViewPhotoAgreeTipItemBinding(LinearLayout rootView, RecyclerView rvAgree, RecyclerView rvTip) {
        this.rootView = rootView;
        this.rvAgree = rvAgree;
        this.rvTip = rvTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPhotoAgreeTipItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the new view itself is returned, and adds it to parent
     * only when attachToParent is true; parent must then be non-null.
     */
    public static ViewPhotoAgreeTipItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_agree_tip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPhotoAgreeTipItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_agree;
            RecyclerView rvAgree = (RecyclerView) rootView.findViewById(id);
            if (rvAgree == null) {
                break missingId;
            }
            id = R.id.rv_tip;
            RecyclerView rvTip = (RecyclerView) rootView.findViewById(id);
            if (rvTip == null) {
                break missingId;
            }
            return new ViewPhotoAgreeTipItemBinding((LinearLayout) rootView, rvAgree, rvTip);
        }
        // Reached only by break from the block above, with id holding the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
