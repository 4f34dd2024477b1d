/*
 * Holds typed references to one inflated activity_gallery_list tree: a LinearLayout root and
 * twelve child views. Both inflate calls build the tree and pass it to bind. bind finds each
 * required id under the root, casts it and hands every view to the private constructor. Callers
 * then read views straight from the public final fields and display the tree through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.picWarehouse.GalleryPreviewPop;
import com.ralrelio.xiaodupi.controller.main.photo.photopick.PhotoPickBottomView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for layout/activity_gallery_list.xml: its root and one field per view with an id.
 */
public final class ActivityGalleryListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etSearch;

    public final GalleryPreviewPop previewPop;

    public final ViewPager2 vpGalleryList;

    public final MagicIndicator tabIndicator;

    public final View focusView;

    public final View viewClick;

    public final ScaleButton btnMine;

    public final PhotoPickBottomView confirmBar;

    public final ScaleButton btnBack;

    public final ScaleButton btnSearch;

    public final View viewClearSearch;

    public final FrameLayout flSearchContainer;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The final fields keep these references for the binding's whole life.
     */
    private ActivityGalleryListBinding(LinearLayout rootView, EditText etSearch, GalleryPreviewPop previewPop, ViewPager2 vpGalleryList, MagicIndicator tabIndicator, View focusView, View viewClick, ScaleButton btnMine, PhotoPickBottomView confirmBar, ScaleButton btnBack, ScaleButton btnSearch, View viewClearSearch, FrameLayout flSearchContainer) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.previewPop = previewPop;
        this.vpGalleryList = vpGalleryList;
        this.tabIndicator = tabIndicator;
        this.focusView = focusView;
        this.viewClick = viewClick;
        this.btnMine = btnMine;
        this.confirmBar = confirmBar;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.viewClearSearch = viewClearSearch;
        this.flSearchContainer = flSearchContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root stays detached and the inflater creates no layout params for it
     * from a parent.
     */
    public static ActivityGalleryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the view afterwards, so bind gets the inflated
     * root rather than the parent that an attaching inflate would return. A non-null parent still
     * supplies the root's layout params. attachToParent true with a null parent fails at addView
     * with a NullPointerException.
     */
    public static ActivityGalleryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gallery_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also matches the root itself. A found view of the wrong class fails its cast
     * with ClassCastException. So does a root that is not a LinearLayout, though that cast runs
     * only after every lookup succeeds.
     */
    public static ActivityGalleryListBinding bind(View rootView) {
        // Declared outside the labeled block so it still holds the failing id after a break.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the first missing view and
        // later ids go unchecked. If et_search is found but preview_pop is not, the block exits
        // with id equal to R.id.preview_pop.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = (EditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.preview_pop;
            GalleryPreviewPop previewPop = (GalleryPreviewPop) rootView.findViewById(id);
            if (previewPop == null) {
                break missingId;
            }
            id = R.id.vp_gallery_list;
            ViewPager2 vpGalleryList = (ViewPager2) rootView.findViewById(id);
            if (vpGalleryList == null) {
                break missingId;
            }
            id = R.id.tab_indicator;
            MagicIndicator tabIndicator = (MagicIndicator) rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }
            id = R.id.focus_view;
            View focusView = rootView.findViewById(id);
            if (focusView == null) {
                break missingId;
            }
            id = R.id.view_click;
            View viewClick = rootView.findViewById(id);
            if (viewClick == null) {
                break missingId;
            }
            id = R.id.btn_mine;
            ScaleButton btnMine = (ScaleButton) rootView.findViewById(id);
            if (btnMine == null) {
                break missingId;
            }
            id = R.id.confirm_bar;
            PhotoPickBottomView confirmBar = (PhotoPickBottomView) rootView.findViewById(id);
            if (confirmBar == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_search;
            ScaleButton btnSearch = (ScaleButton) rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.view_clear_search;
            View viewClearSearch = rootView.findViewById(id);
            if (viewClearSearch == null) {
                break missingId;
            }
            id = R.id.fl_search_container;
            FrameLayout flSearchContainer = (FrameLayout) rootView.findViewById(id);
            if (flSearchContainer == null) {
                break missingId;
            }
            return new ActivityGalleryListBinding((LinearLayout) rootView, etSearch, previewPop, vpGalleryList, tabIndicator, focusView, viewClick, btnMine, confirmBar, btnBack, btnSearch, viewClearSearch, flSearchContainer);
        }
        // getResourceName turns the int into its package:type/entry name, so the message ends in
        // something like ":id/preview_pop" rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
