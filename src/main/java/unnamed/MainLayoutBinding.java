/*
 * View binding for the main layout. inflate creates the view tree, and bind looks up each required
 * child by ID, casts it and stores it in a final field, failing with the resource name of the
 * first missing view. The root ConstraintLayout is stored both as root and as contentLayout, and
 * getRoot returns it for the RootViewHolder interface.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.SearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainLayoutBinding implements RootViewHolder {
    /**
     * The same object as contentLayout, since bind passes rootView for both.
     */
    public final ConstraintLayout root;

    public final ScaleButton button;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final FrameLayout frameLayout;

    public final ImageView iconImage;

    public final Space spacer;

    public final SearchView searchView;

    public final TextView subtitleText;

    public final MagicIndicator tabIndicator;

    public final TextView titleText;

    public final View divider;

    public final ViewPager2 viewPager;

    /**
     * Arguments are positional and follow this parameter list, with headerLayout before
     * footerLayout, not the field declaration order.
     */
    public MainLayoutBinding(ConstraintLayout root, ScaleButton button,
            ConstraintLayout contentLayout, ConstraintLayout headerLayout,
            ConstraintLayout footerLayout, SearchView searchView, FrameLayout frameLayout, Space spacer,
            MagicIndicator tabIndicator, TextView titleText, TextView subtitleText, ImageView iconImage,
            View divider, ViewPager2 viewPager) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.searchView = searchView;
        this.frameLayout = frameLayout;
        this.spacer = spacer;
        this.tabIndicator = tabIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    public static MainLayoutBinding bind(View rootView) {
        // id is updated before each lookup. When a lookup returns null, the code breaks out of the
        // labeled block with id still naming that view, and the exception reports it.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first missing view, so only one missing
            // ID is reported even when several are absent.
            id = R.id.main_button;
            ScaleButton button = (ScaleButton) rootView.findViewById(id);
            if (button != null) {
                // rootView becomes the content layout itself without any lookup, so it must be a
                // ConstraintLayout or the cast throws ClassCastException.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.header_layout;
                ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
                if (headerLayout != null) {
                    id = R.id.footer_layout;
                    ConstraintLayout footerLayout = (ConstraintLayout) rootView.findViewById(id);
                    if (footerLayout != null) {
                        id = R.id.search_view;
                        SearchView searchView = (SearchView) rootView.findViewById(id);
                        if (searchView != null) {
                            id = R.id.frame_layout;
                            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
                            if (frameLayout != null) {
                                id = R.id.space;
                                Space spacer = (Space) rootView.findViewById(id);
                                if (spacer != null) {
                                    id = R.id.tab_indicator;
                                    MagicIndicator tabIndicator = (MagicIndicator) rootView.findViewById(id);
                                    if (tabIndicator != null) {
                                        id = R.id.title_text;
                                        TextView titleText = (TextView) rootView.findViewById(id);
                                        if (titleText != null) {
                                            id = R.id.subtitle_text;
                                            TextView subtitleText = (TextView) rootView.findViewById(id);
                                            if (subtitleText != null) {
                                                id = R.id.icon_image;
                                                ImageView iconImage = (ImageView) rootView.findViewById(id);
                                                if (iconImage != null) {
                                                    id = R.id.divider;
                                                    View divider = rootView.findViewById(id);
                                                    if (divider != null) {
                                                        id = R.id.view_pager;
                                                        ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
                                                        if (viewPager != null) {
                                                            // All twelve looked-up children have been found at
                                                            // this point, and the binding keeps direct
                                                            // references, so later access needs no further
                                                            // lookup.
                                                            return new MainLayoutBinding(contentLayout, button, contentLayout, headerLayout, footerLayout, searchView, frameLayout, spacer, tabIndicator, titleText, subtitleText, iconImage, divider, viewPager);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MainLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static MainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root. Passing parent still lets its layout parameters
        // apply, and with attachToParent true the root is added by addView afterwards, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
