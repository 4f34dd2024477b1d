/*
 * Keeps a MagicIndicator in step with a ViewPager by forwarding every page-change callback with
 * unchanged arguments.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerBinder {
    public static void bindIndicator(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Adds a listener on each call and never removes it, so binding the same pair twice
        // delivers every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
                magicIndicator.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }
}
