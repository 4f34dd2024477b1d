/*
 * Wraps the photo-text layout, exposing its refresh layout and recycler view together with four
 * views whose ids name an empty state: an icon, a DPButton, a CommonEmptyView and a tip text.
 * inflate feeds the inflated tree to bind, which resolves the six ids in field order and only then
 * calls the private constructor, so every field of a returned binding refers to a view.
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
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for layout/fragment_photo_text.xml: its root and one field per view with an id.
 */
public final class FragmentPhotoTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final ImageView ivEmptyIcon;

    public final DPButton btnEmpty;

    public final CommonEmptyView emptyView;

    public final TextView tvEmptyTip;

    private FragmentPhotoTextBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ImageView ivEmptyIcon, DPButton btnEmpty, CommonEmptyView emptyView, TextView tvEmptyTip) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.ivEmptyIcon = ivEmptyIcon;
        this.btnEmpty = btnEmpty;
        this.emptyView = emptyView;
        this.tvEmptyTip = tvEmptyTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the caller must add getRoot to a container itself.
     */
    public static FragmentPhotoTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPhotoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first null. The finished binding keeps the
     * references it found, so views later replaced in the tree are not reflected in its fields.
     */
    public static FragmentPhotoTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.iv_empty_icon;
            ImageView ivEmptyIcon = (ImageView) rootView.findViewById(id);
            if (ivEmptyIcon == null) {
                break missingId;
            }
            id = R.id.btn_empty;
            // DPButton is cast here, while FragmentGalleryBinding casts its btn_empty to
            // ScaleButton; the same id holds different types in different layouts, so each binding
            // matches only its own layout.
            DPButton btnEmpty = (DPButton) rootView.findViewById(id);
            if (btnEmpty == null) {
                break missingId;
            }
            id = R.id.empty_view;
            CommonEmptyView emptyView = (CommonEmptyView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.tv_empty_tip;
            TextView tvEmptyTip = (TextView) rootView.findViewById(id);
            if (tvEmptyTip == null) {
                break missingId;
            }
            return new FragmentPhotoTextBinding((LinearLayout) rootView, refreshLayout, recyclerView, ivEmptyIcon, btnEmpty, emptyView, tvEmptyTip);
        }
        // Only reached by a break, with id still holding the failed id; for example, tv_empty_tip
        // when every other view exists but the tip text does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
