/*
 * Drives a ViewPager2 PageTransformer from scroll callbacks by walking the children currently
 * attached to the given LinearLayoutManager and giving each its offset from the page being
 * scrolled. Nothing is transformed until setPageTransformer supplies a transformer.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class CarouselPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final LinearLayoutManager layoutManager;
    public ViewPager2.PageTransformer pageTransformer;

    public CarouselPageChangeListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void a(int value) {

    }

    @Override
    public void onPageScrolled(int containedPosition, float positionOffset, int positionOffsetPixels) {
        if (pageTransformer == null) {
            return;
        }
        float offset = -positionOffset;

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            if (view == null) {
                // A null child aborts the pass with IllegalStateException naming its index and the
                // child count.
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages", i, layoutManager.getChildCount()));
            }

            // Uses the child's adapter position, not its pixel edge: offset = position −
            // containedPosition − positionOffset, so with containedPosition 2 and positionOffset
            // 0.25 the child at position 3 gets 0.75 and the one at 2 gets −0.25.
            int viewLeft = layoutManager.getPosition(view);
            float pageOffset = viewLeft - containedPosition + offset;
            pageTransformer.transformPage(view, pageOffset);
        }
    }

    @Override
    public void c(int value) {

    }

    public ViewPager2.PageTransformer getPageTransformer() {
        return pageTransformer;
    }

    public void setPageTransformer(ViewPager2.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }
}
