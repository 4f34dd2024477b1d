// Stand-in for com.google.android.material.appbar.AppBarLayout (material): a vertical LinearLayout for the top of
// a CoordinatorLayout; its children with the scroll flag scroll away with the nested scroll of the content
// (AppBarLayout.Behavior), the content below follows it (ScrollingViewBehavior), and offset listeners hear each change.
package com.google.android.material.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    private final List<BaseOnOffsetChangedListener> listeners = new ArrayList<>();
    private int currentOffset;
    private Boolean pendingExpanded;
    private boolean pendingAnimate;
    private boolean liftOnScroll;

    public interface BaseOnOffsetChangedListener<T extends AppBarLayout> {
        void onOffsetChanged(T appBarLayout, int verticalOffset);
    }

    public interface OnOffsetChangedListener extends BaseOnOffsetChangedListener<AppBarLayout> {
        @Override
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        return new Behavior();
    }

    @SuppressWarnings("rawtypes")
    public void addOnOffsetChangedListener(BaseOnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        addOnOffsetChangedListener((BaseOnOffsetChangedListener) listener);
    }

    @SuppressWarnings("rawtypes")
    public void removeOnOffsetChangedListener(BaseOnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        removeOnOffsetChangedListener((BaseOnOffsetChangedListener) listener);
    }

    @SuppressWarnings("unchecked")
    void onOffsetChanged(int offset) {
        currentOffset = offset;
        for (BaseOnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childHeight = child.getMeasuredHeight();
            int flags = lp.scrollFlags;
            if ((flags & LayoutParams.SCROLL_FLAG_SCROLL) != 0) {
                range += childHeight + lp.topMargin + lp.bottomMargin;
                if ((flags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                    range -= child.getMinimumHeight();
                    break;
                }
            } else {
                break;
            }
        }
        return Math.max(0, range);
    }

    boolean hasScrollableChildren() {
        return getTotalScrollRange() != 0;
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, isLaidOut());
    }

    public void setExpanded(boolean expanded, boolean animate) {
        pendingExpanded = expanded;
        pendingAnimate = animate;
        requestLayout();
    }

    Boolean takePendingExpanded() {
        Boolean value = pendingExpanded;
        pendingExpanded = null;
        return value;
    }

    boolean isPendingAnimate() {
        return pendingAnimate;
    }

    public boolean isLiftOnScroll() {
        return liftOnScroll;
    }

    /**
     * Only stores the flag here; material's AppBarLayout also lifts the bar, raising its
     * elevation, when content scrolls beneath it.
     */
    public void setLiftOnScroll(boolean liftOnScroll) {
        this.liftOnScroll = liftOnScroll;
    }

    public int getCurrentOffset() {
        return currentOffset;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LinearLayout.LayoutParams) {
            return new LayoutParams((LinearLayout.LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_NO_SCROLL = 0x0;
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 1 << 1;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 1 << 2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 1 << 3;
        public static final int SCROLL_FLAG_SNAP = 1 << 4;
        public static final int SCROLL_FLAG_SNAP_MARGINS = 1 << 5;

        int scrollFlags = SCROLL_FLAG_SCROLL;

        /**
         * Reads layout_scrollFlags only from attributes written on the child's own tag; material
         * reads it through obtainStyledAttributes, so a style can supply it too.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            scrollFlags = SCROLL_FLAG_NO_SCROLL;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_scrollFlags".equals(attrs.getAttributeName(i))) {
                    scrollFlags = parseFlags(attrs.getAttributeValue(i), attrs.getAttributeIntValue(i, 0));
                }
            }
        }

        /**
         * Takes a 0x hex string, names joined by '|', or a number for Integer.decode:
         * "scroll|snap" gives 0x11 and "0x3" gives 3. Unknown names are skipped, and a text such
         * as "foo" with no known name gives the fallback; the resource compiler rejects unknown
         * flag names for material.
         */
        private static int parseFlags(String value, int fallback) {
            if (value == null) {
                return fallback;
            }
            if (value.startsWith("0x")) {
                try {
                    return Integer.parseInt(value.substring(2), 16);
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
            int flags = 0;
            boolean named = false;
            for (String part : value.split("\\|")) {
                switch (part.trim()) {
                    case "scroll": flags |= SCROLL_FLAG_SCROLL; named = true; break;
                    case "exitUntilCollapsed": flags |= SCROLL_FLAG_EXIT_UNTIL_COLLAPSED; named = true; break;
                    case "enterAlways": flags |= SCROLL_FLAG_ENTER_ALWAYS; named = true; break;
                    case "enterAlwaysCollapsed": flags |= SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED; named = true; break;
                    case "snap": flags |= SCROLL_FLAG_SNAP; named = true; break;
                    case "snapMargins": flags |= SCROLL_FLAG_SNAP_MARGINS; named = true; break;
                    case "noScroll": named = true; break;
                    default: break;
                }
            }
            if (named) {
                return flags;
            }
            try {
                return Integer.decode(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, float weight) {
            super(width, height, weight);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            scrollFlags = source.scrollFlags;
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }

        public int getScrollFlags() {
            return scrollFlags;
        }
    }

    /** Moves the AppBarLayout up (collapsing it) and down with the nested scrolls of the scrolling content. */
    public static class BaseBehavior<T extends AppBarLayout> extends CoordinatorLayout.Behavior<T> {
        private int topAndBottomOffset;
        private int layoutTop;
        private ValueAnimator offsetAnimator;

        public BaseBehavior() {
        }

        public BaseBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public int getTopAndBottomOffset() {
            return topAndBottomOffset;
        }

        public boolean setTopAndBottomOffset(int offset) {
            // After layout, material moves the bar at once; here only the field changes, so the
            // view stays where it is until the next onLayoutChild applies the stored offset.
            return setHeaderTopBottomOffset(null, null, offset);
        }

        int getTopBottomOffsetForScrollingSibling() {
            return topAndBottomOffset;
        }

        boolean setHeaderTopBottomOffset(CoordinatorLayout parent, T header, int newOffset) {
            View view = header;
            if (newOffset == topAndBottomOffset) {
                return false;
            }
            int delta = newOffset - topAndBottomOffset;
            topAndBottomOffset = newOffset;
            if (view != null) {
                view.offsetTopAndBottom(delta);
                header.onOffsetChanged(newOffset);
                if (parent != null) {
                    parent.dispatchDependentViewsChanged(header);
                }
            }
            return true;
        }

        private int clampOffset(T child, int offset) {
            return Math.max(-child.getTotalScrollRange(), Math.min(0, offset));
        }

        /**
         * This behavior keeps no saved state, so after the activity is recreated the bar lays out
         * expanded; material restores the previous offset.
         */
        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, T child, int layoutDirection) {
            parent.onLayoutChild(child, layoutDirection);
            layoutTop = child.getTop();
            int offset = clampOffset(child, topAndBottomOffset);
            topAndBottomOffset = 0;
            Boolean expand = child.takePendingExpanded();
            if (expand != null) {
                int target = expand ? 0 : -child.getTotalScrollRange();
                if (child.isPendingAnimate() && child.isLaidOut()) {
                    topAndBottomOffset = 0;
                    child.offsetTopAndBottom(offset);
                    topAndBottomOffset = offset;
                    animateOffsetTo(parent, child, target);
                    return true;
                }
                offset = target;
            }
            child.offsetTopAndBottom(offset);
            topAndBottomOffset = offset;
            child.onOffsetChanged(offset);
            return true;
        }

        void animateOffsetTo(CoordinatorLayout parent, T child, int offset) {
            if (offsetAnimator != null) {
                offsetAnimator.cancel();
            }
            offsetAnimator = ValueAnimator.ofInt(topAndBottomOffset, offset);
            // Duration starts at 150 ms and adds 2 ms per pixel, capped at 600: moving 200 px
            // takes 550 ms. Material derives it from the fling velocity, or from the distance
            // relative to the bar's height.
            offsetAnimator.setDuration(Math.min(600, Math.abs(offset - topAndBottomOffset) * 2 + 150));
            offsetAnimator.addUpdateListener(animation -> setHeaderTopBottomOffset(parent, child, (Integer) animation.getAnimatedValue()));
            offsetAnimator.start();
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout parent, T child, View directTargetChild, View target, int nestedScrollAxes, int type) {
            boolean started = (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0 && child.hasScrollableChildren()
                    && parent.getHeight() - directTargetChild.getHeight() <= child.getHeight();
            if (started && offsetAnimator != null) {
                offsetAnimator.cancel();
            }
            return started;
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, T child, View target, int dx, int dy, int[] consumed) {
            // Only upward scrolls (dy > 0) are taken before the content, so
            // SCROLL_FLAG_ENTER_ALWAYS has no effect, and the bar comes back only through
            // onNestedScroll once the content reaches its top. Material also expands enterAlways
            // children at this point. With a range of 168 at offset -50, dy 200 gives offset -168
            // and consumes 118, leaving 82 for the content.
            if (dy > 0) {
                int min = -child.getTotalScrollRange();
                int current = topAndBottomOffset;
                int newOffset = Math.max(min, current - dy);
                consumed[1] = current - newOffset;
                setHeaderTopBottomOffset(coordinatorLayout, child, newOffset);
            }
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, T child, View target, int dxConsumed, int dyConsumed,
                                   int dxUnconsumed, int dyUnconsumed) {
            if (dyUnconsumed < 0) {
                int current = topAndBottomOffset;
                int newOffset = Math.min(0, current - dyUnconsumed);
                setHeaderTopBottomOffset(coordinatorLayout, child, newOffset);
            }
        }

        /**
         * Empty here, so SCROLL_FLAG_SNAP and snapMargins do nothing; material snaps the bar fully
         * open or shut when the scroll stops.
         */
        @Override
        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, T child, View target) {
        }

        @Override
        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, T child, View target, float velocityX, float velocityY, boolean consumed) {
            if (!consumed) {
                animateOffsetTo(coordinatorLayout, child, velocityY > 0 ? -child.getTotalScrollRange() : 0);
                return true;
            }
            if (velocityY > 0) {
                animateOffsetTo(coordinatorLayout, child, -child.getTotalScrollRange());
                return true;
            }
            return false;
        }

        @Override
        public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, T child, View target, float velocityX, float velocityY) {
            return false;
        }
    }

    public static class Behavior extends BaseBehavior<AppBarLayout> {
        public Behavior() {
            super();
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /** Lays the scrolling content out below the AppBarLayout and keeps it there as the bar moves. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private static AppBarLayout findAppBar(List<View> views) {
            for (View v : views) {
                if (v instanceof AppBarLayout) {
                    return (AppBarLayout) v;
                }
            }
            return null;
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                      int parentHeightMeasureSpec, int heightUsed) {
            int childLpHeight = child.getLayoutParams().height;
            if (childLpHeight != ViewGroup.LayoutParams.MATCH_PARENT && childLpHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                return false;
            }
            AppBarLayout header = findAppBar(parent.getDependencies(child));
            if (header == null) {
                return false;
            }
            int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            if (availableHeight == 0) {
                availableHeight = parent.getHeight();
            }
            int height = availableHeight - header.getMeasuredHeight() + header.getTotalScrollRange();
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, height),
                    childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
            return true;
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            AppBarLayout header = findAppBar(parent.getDependencies(child));
            if (header == null) {
                return false;
            }
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int left = parent.getPaddingLeft() + lp.leftMargin;
            // Ignores any overlap; material's ScrollingViewBehavior can take behavior_overlapTop
            // to tuck the content under the bar's bottom edge.
            int top = header.getBottom() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            return true;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int wanted = dependency.getBottom() + lp.topMargin;
            int delta = wanted - child.getTop();
            if (delta != 0) {
                child.offsetTopAndBottom(delta);
                return true;
            }
            return false;
        }
    }
}
