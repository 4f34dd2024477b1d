/*
 * Wraps the gallery layout's refresh layout, recycler view, empty view and btnEmpty button behind
 * typed fields. inflate creates the view tree, optionally adds it to a parent, then bind resolves
 * all four ids; if any is absent, no binding is made and a NullPointerException names the first
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for layout/fragment_gallery.xml: its root and one field per view with an id.
 */
public final class FragmentGalleryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final CommonEmptyView emptyView;

    public final ScaleButton btnEmpty;

    private FragmentGalleryBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, CommonEmptyView emptyView, ScaleButton btnEmpty) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.btnEmpty = btnEmpty;
    }

    /**
     * Narrows ViewBinding.getRoot's View return to LinearLayout, which bind guarantees by its cast
     * of the root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adding after inflation, instead of letting the inflater attach, keeps the returned root as
     * the inflated layout itself; if the inflater attached, it would return the parent instead.
     */
    public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGalleryBinding bind(View rootView) {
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
            id = R.id.empty_view;
            CommonEmptyView emptyView = (CommonEmptyView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.btn_empty;
            ScaleButton btnEmpty = (ScaleButton) rootView.findViewById(id);
            if (btnEmpty == null) {
                break missingId;
            }
            // Reached only when all four lookups found a view. Ids such as refresh_layout also
            // appear in other layouts here, but findViewById only searches this root's own tree,
            // so they do not clash.
            return new FragmentGalleryBinding((LinearLayout) rootView, refreshLayout, recyclerView, emptyView, btnEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
