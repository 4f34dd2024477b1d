/*
 * Holds typed references to the views of the text_search layout: a LinearLayout root with a
 * ViewPager2, a MagicIndicator, back and search ScaleButtons, an EditText, a clear view, a focus
 * holder view and a FrameLayout. Both inflate methods build the layout and pass its root to bind.
 * bind looks up each view by id and either returns a fully filled binding or throws, naming the
 * first id it could not find.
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
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for layout/text_search.xml: its root and one field per view with an id.
 */
public final class TextSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ViewPager2 vpGalleryList;

    public final MagicIndicator tabIndicator;

    public final View focusHolder;

    public final ScaleButton btnBack;

    public final ScaleButton btnSearch;

    public final EditText etSearch;

    public final View viewClearSearch;

    public final FrameLayout flSearchContainer;

    /**
     * Private, so instances come only from bind, and bind calls it only after every lookup
     * succeeded; no field is ever null.
     */
    private TextSearchBinding(LinearLayout rootView, ViewPager2 vpGalleryList, MagicIndicator tabIndicator, View focusHolder, ScaleButton btnBack, ScaleButton btnSearch, EditText etSearch, View viewClearSearch, FrameLayout flSearchContainer) {
        this.rootView = rootView;
        this.vpGalleryList = vpGalleryList;
        this.tabIndicator = tabIndicator;
        this.focusHolder = focusHolder;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.viewClearSearch = viewClearSearch;
        this.flSearchContainer = flSearchContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextSearchBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_* attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static TextSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater can build layout params from it without
        // attaching; the root is added by hand below only when asked. Passing attachToParent true
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.text_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextSearchBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the missing view's
        // resource and the throw below names it. Lookups stop at the first gap, so only one
        // missing id is reported even if several are absent.
        missingId: {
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
            id = R.id.focus_holder;
            View focusHolder = rootView.findViewById(id);
            if (focusHolder == null) {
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
            id = R.id.et_search;
            EditText etSearch = (EditText) rootView.findViewById(id);
            if (etSearch == null) {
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
            // The cast needs the given root to be a LinearLayout; any other root type fails here
            // with a ClassCastException after all the lookups succeeded.
            return new TextSearchBinding((LinearLayout) rootView, vpGalleryList, tabIndicator, focusHolder, btnBack, btnSearch, etSearch, viewClearSearch, flSearchContainer);
        }
        // getResourceName gives the package:type/entry form. For example, if et_search is absent,
        // id still holds R.id.et_search and the message ends in id/et_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
