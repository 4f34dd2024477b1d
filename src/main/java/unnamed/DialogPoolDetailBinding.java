/*
 * Wraps the pool detail dialog's layout, which holds both a ViewPager2 and a ViewPager together
 * with an indicator, a ConstraintLayout and a plain View. bind requires all five ids and checks
 * them in declaration order. The inflate overloads only create the tree and pass it on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for layout/dialog_pool_detail.xml: its root and one field per view with an id.
 */
public final class DialogPoolDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A ViewPager2; the vpPoolDetail field below is the older ViewPager type, and both must be in
     * the layout.
     */
    public final ViewPager2 viewPager;

    public final MagicIndicator indicator;

    /**
     * Bound as a ConstraintLayout, so the element under close_button must be one, even though its
     * id names a button.
     */
    public final ConstraintLayout closeButton;

    public final ViewPager vpPoolDetail;

    /**
     * Plain View with no cast, so any element under mi_tabs passes.
     */
    public final View miTabs;

    private DialogPoolDetailBinding(LinearLayout rootView, ViewPager2 viewPager, MagicIndicator indicator, ConstraintLayout closeButton, ViewPager vpPoolDetail, View miTabs) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.closeButton = closeButton;
        this.vpPoolDetail = vpPoolDetail;
        this.miTabs = miTabs;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPoolDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPoolDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; when attachToParent is set, the addView below attaches it
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pool_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPoolDetailBinding bind(View rootView) {
        // After a break, id still names the first lookup that returned null.
        int id;
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.indicator;
            MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.close_button;
            ConstraintLayout closeButton = (ConstraintLayout) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.vp_pool_detail;
            // Each cast throws a ClassCastException when the found view has a different type,
            // before the null check is reached.
            ViewPager vpPoolDetail = (ViewPager) rootView.findViewById(id);
            if (vpPoolDetail == null) {
                break missingId;
            }
            id = R.id.mi_tabs;
            View miTabs = rootView.findViewById(id);
            if (miTabs == null) {
                break missingId;
            }
            // Runs only when all five lookups found views.
            return new DialogPoolDetailBinding((LinearLayout) rootView, viewPager, indicator, closeButton, vpPoolDetail, miTabs);
        }
        // Example: if only mi_tabs is missing, the four earlier lookups pass and the message ends
        // with a name such as package:id/mi_tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
