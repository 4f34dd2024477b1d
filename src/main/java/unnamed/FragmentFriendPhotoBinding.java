/*
 * Wraps the fragment_friend_photo layout, which holds six required views: a scroll view, a
 * SmartRefreshLayout, a list, a MineItemBaseView, a ScaleButton and a background view. Both
 * inflate paths return through bind, which finds the views in a fixed order and creates the
 * binding only when all six are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.MineItemBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for layout/fragment_friend_photo.xml: its root and one field per view with an id.
 */
public final class FragmentFriendPhotoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScrollView scrollView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvList;

    public final MineItemBaseView mineBaseView;

    public final ScaleButton dpbBackToTop;

    public final View backgroundView;

    private FragmentFriendPhotoBinding(LinearLayout rootView, ScrollView scrollView, SmartRefreshLayout refreshLayout, RecyclerView rvList, MineItemBaseView mineBaseView, ScaleButton dpbBackToTop, View backgroundView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.mineBaseView = mineBaseView;
        this.dpbBackToTop = dpbBackToTop;
        this.backgroundView = backgroundView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params for, so the root's
     * layout_ attributes are not applied; use the three-argument form when a parent is known.
     */
    public static FragmentFriendPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFriendPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_friend_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants. The casts assume the view with that id
     * has the field's type, and a different type throws ClassCastException rather than the
     * missing-view error.
     */
    public static FragmentFriendPhotoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.mine_base_view;
            MineItemBaseView mineBaseView = (MineItemBaseView) rootView.findViewById(id);
            if (mineBaseView == null) {
                break missingId;
            }
            // Order matters only for the message: with both dpb_back_to_top and background_view
            // absent, the error names dpb_back_to_top, because the block is left at the first
            // null.
            id = R.id.dpb_back_to_top;
            ScaleButton dpbBackToTop = (ScaleButton) rootView.findViewById(id);
            if (dpbBackToTop == null) {
                break missingId;
            }
            id = R.id.background_view;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }
            return new FragmentFriendPhotoBinding((LinearLayout) rootView, scrollView, refreshLayout, rvList, mineBaseView, dpbBackToTop, backgroundView);
        }
        // getResourceName gives the full package:type/entry name of the id that was missing, and
        // this becomes the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
