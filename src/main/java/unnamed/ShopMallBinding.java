/*
 * Wraps the shop_mall layout so its two RecyclerViews are reached as typed fields. inflate builds
 * the layout and passes its root to bind. bind builds the binding only when both ids are found,
 * and otherwise throws with the name of the missing one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/shop_mall.xml: its root and one field per view with an id.
 */
public final class ShopMallBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvGoodList;

    public final RecyclerView rvTabList;

    private ShopMallBinding(LinearLayout rootView, RecyclerView rvGoodList, RecyclerView rvTabList) {
        this.rootView = rootView;
        this.rvGoodList = rvGoodList;
        this.rvTabList = rvTabList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShopMallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShopMallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind receives the layout's own root rather
        // than the parent; parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.shop_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShopMallBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out to the throw below, with id still holding the id that was
        // missing; rv_good_list is checked first.
        missingId: {
            id = R.id.rv_good_list;
            RecyclerView rvGoodList = (RecyclerView) rootView.findViewById(id);
            if (rvGoodList == null) {
                break missingId;
            }
            id = R.id.rv_tab_list;
            RecyclerView rvTabList = (RecyclerView) rootView.findViewById(id);
            if (rvTabList == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ShopMallBinding((LinearLayout) rootView, rvGoodList, rvTabList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
