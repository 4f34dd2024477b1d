/*
 * View binding for the page view layout: bind fetches the button, page control and pager from a
 * RelativeLayout root, and inflate creates that root first and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.widget.DPViewPager;
import com.ralrelio.xiaodupi.view.widget.PageControl;

public final class PageViewBinding implements RootViewHolder {
    public final RelativeLayout root;

    public final ScaleButton button;

    public final PageControl pageControl;

    public final DPViewPager pager;

    public PageViewBinding(RelativeLayout root, ScaleButton button, PageControl pageControl,
            DPViewPager pager) {
        this.root = root;
        this.button = button;
        this.pageControl = pageControl;
        this.pager = pager;
    }

    public static PageViewBinding bind(View rootView) {
        int id;
        // Each ID is recorded before its lookup, so the first missing view, checked in the order
        // button, page control, pager, is the one named in the exception thrown after the labeled
        // block.
        missingId: {
            id = R.id.page_button;
            ScaleButton button = (ScaleButton) rootView.findViewById(id);
            if (button != null) {
                id = R.id.page_control;
                PageControl pageControl = (PageControl) rootView.findViewById(id);
                if (pageControl != null) {
                    id = R.id.pager;
                    DPViewPager pager = (DPViewPager) rootView.findViewById(id);
                    if (pager != null) {
                        // rootView itself becomes root without a lookup, so it must be a
                        // RelativeLayout.
                        return new PageViewBinding((RelativeLayout) rootView, button, pageControl, pager);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent for its layout parameters but is not attached; with
        // attachToParent true it is added manually, which needs a non-null parent.
        View root = inflater.inflate(R.layout.page_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
