/*
 * Binds layout/activity_charge.xml, giving its back icon, header, list and diamond count text as
 * fields. inflate passes the new root to bind. bind finds the four ids in order and either returns
 * the binding or throws a NullPointerException with the missing id's name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/activity_charge.xml: its root and one field per view with an id.
 */
public final class ActivityChargeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBack;

    /**
     * Held as a plain View with no cast, so the header may be any view type.
     */
    public final View layoutHeader;

    public final RecyclerView rvChargeList;

    public final TextView tvDiamond;

    private ActivityChargeBinding(LinearLayout rootView, ImageView ivBack, View layoutHeader, RecyclerView rvChargeList, TextView tvDiamond) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutHeader = layoutHeader;
        this.rvChargeList = rvChargeList;
        this.tvDiamond = tvDiamond;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChargeBinding inflate(LayoutInflater inflater) {
        // Shortcut for no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityChargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attachToParent is true, and the next step adds it.
        // This way bind gets the layout's own root rather than the parent, which inflate returns
        // when it attaches.
        View root = inflater.inflate(R.layout.activity_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChargeBinding bind(View rootView) {
        int id;
        // Leaving by break keeps id at the failed lookup; a successful run returns from inside the
        // block.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.layout_header;
            View layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.rv_charge_list;
            RecyclerView rvChargeList = (RecyclerView) rootView.findViewById(id);
            if (rvChargeList == null) {
                break missingId;
            }
            id = R.id.tv_diamond;
            TextView tvDiamond = (TextView) rootView.findViewById(id);
            if (tvDiamond == null) {
                break missingId;
            }
            // The cast needs the layout root to be a LinearLayout.
            return new ActivityChargeBinding((LinearLayout) rootView, ivBack, layoutHeader, rvChargeList, tvDiamond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
