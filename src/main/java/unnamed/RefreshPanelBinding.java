/*
 * Binds the refresh_panel layout, whose root is itself a DPSmartRefreshLayout. inflate builds the
 * tree without attaching during inflation, and bind finds eight required children by ID and wraps
 * them with the root. The first child not found ends the lookup with a NullPointerException naming
 * that ID's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.recycerview.DPSmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class RefreshPanelBinding implements RootViewHolder {
    public final DPSmartRefreshLayout root;
    public final ScaleButton backButton;
    /**
     * backButton and menuButton are cast straight from findViewById, so a different widget type
     * under those IDs throws ClassCastException.
     */
    public final ScaleButton menuButton;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    /**
     * Same object as root: bind passes the bound view for both fields instead of looking it up by
     * ID.
     */
    public final DPSmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final MagicIndicator tabIndicator;
    public final Space spacer;
    public final View divider;

    public RefreshPanelBinding(DPSmartRefreshLayout root, ScaleButton backButton,
            ScaleButton menuButton, ConstraintLayout contentLayout, ImageView imageView,
            DPSmartRefreshLayout refreshLayout, RecyclerView recyclerView,
            MagicIndicator tabIndicator, Space spacer, View divider) {
        this.root = root;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tabIndicator = tabIndicator;
        this.spacer = spacer;
        this.divider = divider;
    }

    public static RefreshPanelBinding bind(View view) {
        // id tracks the lookup in progress so that the closing throw names the ID that came back
        // null; the cast on the root does not change it.
        int id = R.id.refresh_back_button;
        ScaleButton backButton = (ScaleButton) view.findViewById(id);
        if (backButton != null) {
            id = R.id.refresh_menu_button;
            ScaleButton menuButton = (ScaleButton) view.findViewById(id);
            if (menuButton != null) {
                id = R.id.refresh_content_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) view.findViewById(id);
                if (contentLayout != null) {
                    id = R.id.refresh_image;
                    ImageView imageView = (ImageView) view.findViewById(id);
                    if (imageView != null) {
                        // The root is cast here, after the first four checks, so a root of another
                        // type throws ClassCastException before the remaining lookups run.
                        DPSmartRefreshLayout refreshLayout = (DPSmartRefreshLayout) view;
                        id = R.id.refresh_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                        if (recyclerView != null) {
                            id = R.id.refresh_tab_indicator;
                            MagicIndicator tabIndicator = (MagicIndicator) view.findViewById(id);
                            if (tabIndicator != null) {
                                id = R.id.refresh_spacer;
                                Space spacer = (Space) view.findViewById(id);
                                if (spacer != null) {
                                    id = R.id.refresh_divider;
                                    View divider = view.findViewById(id);
                                    if (divider != null) {
                                        return new RefreshPanelBinding(refreshLayout, backButton,
                                                menuButton, contentLayout, imageView, refreshLayout,
                                                recyclerView, tabIndicator, spacer, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins the fixed prefix with the resource name of the failing ID, for example
        // a name ending in id/refresh_divider when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RefreshPanelBinding inflate(LayoutInflater layoutInflater) {
        // Convenience overload with no parent: the root gets no parent-derived layout params and
        // is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static RefreshPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is always false so that bind() gets the inflated root rather than the
        // parent. When attachToParent is true the view is added by hand, and a null viewGroup throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.refresh_panel, viewGroup, false);
        if (attachToParent) {
            // Attaching after inflation still leaves the root with layout params generated from
            // viewGroup, since viewGroup was passed to inflate.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public DPSmartRefreshLayout getRoot() {
        // Returns the bound view, which is the same instance as refreshLayout.
        return root;
    }
}
