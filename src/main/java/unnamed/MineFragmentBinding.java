/*
 * Binds the seven id-carrying views of mine_fragment under a LinearLayout root into public final
 * fields. The inflate overloads inflate the layout and delegate to bind, which searches the tree
 * by id in constructor order. It returns a binding only when every view is found; the first absent
 * one ends the search with a NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.MineItemSelfView;

/**
 * View binding for layout/mine_fragment.xml: its root and one field per view with an id.
 */
public final class MineFragmentBinding implements ViewBinding {
    /**
     * Private, returned by getRoot with the narrower LinearLayout type.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvList;

    /**
     * Typed as the app's MineItemSelfView; the layout must declare that class at this id or bind's
     * cast fails with ClassCastException.
     */
    public final MineItemSelfView mineSelfView;

    public final ImageView ivTeenager;

    public final View background;

    public final View topView;

    public final ScaleButton dpbBackToTop;

    public final NestedScrollView nestedScrollView;

    /**
     * Reached only through bind, after each view has been checked for null.
     */
    private MineFragmentBinding(LinearLayout rootView, RecyclerView rvList, MineItemSelfView mineSelfView, ImageView ivTeenager, View background, View topView, ScaleButton dpbBackToTop, NestedScrollView nestedScrollView) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.mineSelfView = mineSelfView;
        this.ivTeenager = ivTeenager;
        this.background = background;
        this.topView = topView;
        this.dpbBackToTop = dpbBackToTop;
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MineFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; attaching happens separately below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.mine_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineFragmentBinding bind(View rootView) {
        int id;
        // On any failed lookup, break leaves this block with id naming the absent view, so the
        // error below reports the first missing view rather than a later one.
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.mine_self_view;
            MineItemSelfView mineSelfView = (MineItemSelfView) rootView.findViewById(id);
            if (mineSelfView == null) {
                break missingId;
            }
            id = R.id.iv_teenager;
            ImageView ivTeenager = (ImageView) rootView.findViewById(id);
            if (ivTeenager == null) {
                break missingId;
            }
            id = R.id.background;
            View background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }
            id = R.id.top_view;
            View topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }
            id = R.id.dpb_back_to_top;
            ScaleButton dpbBackToTop = (ScaleButton) rootView.findViewById(id);
            if (dpbBackToTop == null) {
                break missingId;
            }
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }
            // Root cast: mine_fragment's top element must be a LinearLayout, else
            // ClassCastException.
            return new MineFragmentBinding((LinearLayout) rootView, rvList, mineSelfView, ivTeenager, background, topView, dpbBackToTop, nestedScrollView);
        }
        // For example, a layout lacking top_view but having the earlier views stops here with
        // top_view's resource name; dpb_back_to_top and nested_scroll_view are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
