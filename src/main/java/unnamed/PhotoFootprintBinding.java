/*
 * Typed view holder for the footprint layout. inflate produces the layout and passes its root to
 * bind. bind looks up six views by id and fails fast with a NullPointerException naming the first
 * absent id; otherwise it stores them in final fields. bind requires the root to be a
 * LinearLayout, as it casts it unchecked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.MineItemSelfView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for layout/photo_footprint.xml: its root and one field per view with an id.
 */
public final class PhotoFootprintBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final MineItemSelfView mineBaseView;

    public final RecyclerView rvList;

    public final FrameLayout contentLayout;

    public final ScaleButton dpbBackToTop;

    public final NestedScrollView scrollView;

    /**
     * Only bind calls this, so every field is non-null once a binding exists.
     */
    private PhotoFootprintBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout, MineItemSelfView mineBaseView, RecyclerView rvList, FrameLayout contentLayout, ScaleButton dpbBackToTop, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.mineBaseView = mineBaseView;
        this.rvList = rvList;
        this.contentLayout = contentLayout;
        this.dpbBackToTop = dpbBackToTop;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PhotoFootprintBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root unattached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    public static PhotoFootprintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so that inflate returns the root view itself. addView then
        // attaches it when asked, which throws if parent is null.
        View root = inflater.inflate(R.layout.photo_footprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoFootprintBinding bind(View rootView) {
        int id;
        missingId: {
            // Each step records its id before findViewById, so the exception below can name the
            // lookup that failed.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.mine_base_view;
            MineItemSelfView mineBaseView = (MineItemSelfView) rootView.findViewById(id);
            if (mineBaseView == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.content_layout;
            FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.dpb_back_to_top;
            ScaleButton dpbBackToTop = (ScaleButton) rootView.findViewById(id);
            if (dpbBackToTop == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            // Reached only when all six lookups have succeeded.
            return new PhotoFootprintBinding((LinearLayout) rootView, refreshLayout, mineBaseView, rvList, contentLayout, dpbBackToTop, scrollView);
        }
        // Example: if scroll_view is missing from the layout, the last check breaks out with id
        // still set to it, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
