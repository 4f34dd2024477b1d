/*
 * Helpers that link a ViewPager2 to a magic-indicator navigator and reach into a CommonNavigator's
 * children. bindPageCallbacks forwards each page event from the pager to the navigator, so the
 * indicator follows swipes. disableOverScroll relies on getScrollView to find the navigator's
 * HorizontalScrollView and turns off its over-scroll effect.
 */
package unnamed;

import androidx.core.view.ViewGroupKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.Iterator;

public final class ViewExtKt {

    /**
     * 绑定 page callback
     * @param pageCallbacks page callback bind entity
     * @param viewPager2 view pager 2
     */
    public static final void bindPageCallbacks(IPagerNavigator pageCallbacks, ViewPager2 viewPager2) {
        // The label "$this$bind" only names the argument in the null-check error message.
        Intrinsics.checkNotNullParameter(pageCallbacks, "$this$bind");
        Intrinsics.checkNotNullParameter(viewPager2, "viewPager2");
        // Each call registers a new callback and none is removed here, so binding the same pair
        // twice forwards every event twice.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int position) {
                // Super runs first, then the same arguments go unchanged to the navigator; the
                // other two overrides follow this pattern.
                super.onPageSelected(position);
                pageCallbacks.onPageSelected(position);
            }

            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                pageCallbacks.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageScrollStateChanged(int state) {
                // state is passed through as ViewPager2's SCROLL_STATE value without any mapping.
                super.onPageScrollStateChanged(state);
                pageCallbacks.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 关闭 HorizontalScrollView 的越界滚动
     * @param scrollHost 具体 parent view，这里传的就是一个带 HorizontalScrollView 的基础布局
     */
    public static final void disableOverScroll(CommonNavigator scrollHost) {
        Intrinsics.checkNotNullParameter(scrollHost, "$this$closeOverScroll");
        HorizontalScrollView getScrollView = getScrollView(scrollHost);
        if (getScrollView != null) {
            // Without a HorizontalScrollView this does nothing.
            getScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * 获取 ScrollHost 的 HorizontalScrollView
     * @param scrollHost 具体 parent view，这里传的就是一个带 HorizontalScrollView 的基础布局
     * @return 第一个 HorizontalScrollView 子 view，没有时为 null
     */
    public static final HorizontalScrollView getScrollView(CommonNavigator scrollHost) {
        Intrinsics.checkNotNullParameter(scrollHost, "$this$getScrollView");
        // Walks only the navigator's direct children, in child order, not deeper descendants.
        Iterator it = SequencesKt.asIterable(ViewGroupKt.getChildren(scrollHost)).iterator();
        Object scrollView = null;
        while (true) {
            if (!it.hasNext()) {
                scrollView = null;
                break;
            }
            Object next = it.next();
            // The first HorizontalScrollView found wins; later ones are ignored.
            if (((View) next) instanceof HorizontalScrollView) {
                scrollView = next;
                break;
            }
        }
        // Holds only when a match was found, since scrollView is otherwise null.
        if (scrollView instanceof HorizontalScrollView) {
            return (HorizontalScrollView) scrollView;
        }
        return null;
    }
}
