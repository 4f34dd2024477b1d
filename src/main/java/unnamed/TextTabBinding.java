/*
 * Holds typed references to the text_tab layout's LinearLayout root, its ViewPager2, its
 * MagicIndicator and a search ScaleButton. The inflate methods create the layout, and bind
 * resolves the three views by id or throws for the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelio.component.base.widget.button.ScaleButton;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for layout/text_tab.xml: its root and one field per view with an id.
 */
public final class TextTabBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ViewPager2 vpGalleryList;

    public final MagicIndicator tabIndicator;

    public final ScaleButton searchButton;

    private TextTabBinding(LinearLayout rootView, ViewPager2 vpGalleryList, MagicIndicator tabIndicator, ScaleButton searchButton) {
        this.rootView = rootView;
        this.vpGalleryList = vpGalleryList;
        this.tabIndicator = tabIndicator;
        this.searchButton = searchButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root joins it through addView only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.text_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextTabBinding bind(View rootView) {
        int id;
        // id is set before each search so that, after a break, it names the view that was missing.
        // For example, a layout lacking search_button gets past the first two lookups and reports
        // search_button.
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
            id = R.id.search_button;
            ScaleButton searchButton = (ScaleButton) rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }
            // Casting the root to LinearLayout fails with a ClassCastException for any other root
            // type.
            return new TextTabBinding((LinearLayout) rootView, vpGalleryList, tabIndicator, searchButton);
        }
        // The resource name has the package:type/entry form, so the exception message ends in
        // something like id/search_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
