package unnamed;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerBinder {
    public static void bindIndicator(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Forwards all three page-change callbacks to the indicator unchanged. This class keeps no
        // reference to the listener, so it cannot remove it later.
        viewPager.f(new ViewPager.j() {
            @Override
            public void a(int position) {
                magicIndicator.a(position);
            }

            @Override
            public void b(int position) {
                magicIndicator.c(position);
            }

            @Override
            public void c(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.b(position, positionOffset, positionOffsetPixels);
            }
        });
    }
}
