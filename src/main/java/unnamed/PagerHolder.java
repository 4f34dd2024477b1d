/*
 * Bundles a ViewPager2, its aj adapter and a RecyclerView as final references fixed at
 * construction; isAdapterReady only forwards the adapter's i() result.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerHolder {
    public final ViewPager2 viewPager;
    public final aj pagerAdapter;
    public final RecyclerView recyclerView;

    public PagerHolder(ViewPager2 pager, aj adapter, RecyclerView recycler) {
        this.viewPager = pager;
        this.pagerAdapter = adapter;
        this.recyclerView = recycler;
    }

    public boolean isAdapterReady() {
        return this.pagerAdapter.i();
    }
}
