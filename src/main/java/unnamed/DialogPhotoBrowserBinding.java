/*
 * Wraps the photo browser dialog's layout, a LinearLayout root holding a LoopingViewPager and one
 * further view, in typed fields. inflate creates the tree, and bind looks up both ids in order and
 * throws on the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/dialog_photo_browser.xml: its root and one field per view with an id.
 */
public final class DialogPhotoBrowserBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LoopingViewPager viewPager;

    /**
     * Plain View, so bind accepts any widget under this id without casting.
     */
    public final View extraView;

    private DialogPhotoBrowserBinding(LinearLayout rootView, LoopingViewPager viewPager, View extraView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.extraView = extraView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPhotoBrowserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPhotoBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView below attaches it only when asked, and then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_photo_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPhotoBrowserBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_pager;
            // The view under view_pager must be a LoopingViewPager or a subclass of it, or this
            // cast throws.
            LoopingViewPager viewPager = (LoopingViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.extra_view;
            View extraView = rootView.findViewById(id);
            if (extraView == null) {
                break missingId;
            }
            // Only reached when both lookups found views.
            return new DialogPhotoBrowserBinding((LinearLayout) rootView, viewPager, extraView);
        }
        // id holds view_pager or extra_view, whichever lookup returned null first, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
