/*
 * On each click, moves the held ViewPager back one page with a smooth scroll, unless
 * ClickInvoker.onClick(view) returns true, which drops the click.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PreviousClickListener implements View.OnClickListener {
    public final ViewPager viewPager;

    public PreviousClickListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (ClickInvoker.onClick(view)) {
            return;
        }
        ViewPager viewPager = this.viewPager;
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }
}
