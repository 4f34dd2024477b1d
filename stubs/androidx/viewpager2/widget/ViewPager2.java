// Stand-in for androidx.viewpager2.widget.ViewPager2 (viewpager2): shows one full-size page at a time from a
// RecyclerView.Adapter, using an inner RecyclerView with a LinearLayoutManager; a drag or fling settles on a
// page, setCurrentItem jumps or scrolls to one, and OnPageChangeCallbacks hear scrolls and selections.
package androidx.viewpager2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private int currentItem;
    private int pendingCurrentItem = RecyclerView.NO_POSITION;
    private boolean userInputEnabled = true;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private PageTransformer pageTransformer;
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean settlingToTarget;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            clampCurrentItem();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new PagerRecyclerView(context);
        recyclerView.setId(View.generateViewId());
        recyclerView.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        if (attrs != null) {
            String o = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation");
            if ("vertical".equals(o) || "1".equals(o)) {
                layoutManager.setOrientation(RecyclerView.VERTICAL);
            }
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT || lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    throw new IllegalStateException("Pages must fill the whole ViewPager2 (use match_parent)");
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int velocity = isHorizontal() ? velocityX : velocityY;
                int target = velocity > 0 ? pageAtStart() + 1 : pageAtStart();
                if (velocity > 0 && firstPageOffset() == 0) {
                    target = currentItem + 1;
                }
                smoothScrollToPage(target);
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    settlingToTarget = false;
                    dispatchScrollState(SCROLL_STATE_DRAGGING);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrollState == SCROLL_STATE_DRAGGING && !settlingToTarget) {
                        // released without a fling: settle on the nearest page
                        int nearest = nearestPage();
                        if (pageOffsetOf(nearest) != 0) {
                            smoothScrollToPage(nearest);
                            return;
                        }
                        selectPage(nearest);
                    } else {
                        selectPage(nearestPage());
                    }
                    settlingToTarget = false;
                    dispatchScrollState(SCROLL_STATE_IDLE);
                } else {
                    dispatchScrollState(SCROLL_STATE_SETTLING);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                dispatchScrolled();
            }
        });
        attachViewToParent(recyclerView, 0, recyclerView.getLayoutParams());
    }

    private boolean isHorizontal() {
        return layoutManager.getOrientation() == ORIENTATION_HORIZONTAL;
    }

    private int pageSize() {
        return isHorizontal() ? recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()
                : recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
    }

    private int pageAtStart() {
        int first = layoutManager.findFirstVisibleItemPosition();
        return first == RecyclerView.NO_POSITION ? currentItem : first;
    }

    private int firstPageOffset() {
        return pageOffsetOf(pageAtStart());
    }

    private int pageOffsetOf(int position) {
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return Integer.MAX_VALUE;
        }
        return isHorizontal() ? view.getLeft() - recyclerView.getPaddingLeft() : view.getTop() - recyclerView.getPaddingTop();
    }

    private int nearestPage() {
        int first = pageAtStart();
        int offset = pageOffsetOf(first);
        int size = pageSize();
        if (offset != Integer.MAX_VALUE && size > 0 && -offset > size / 2) {
            return first + 1;
        }
        return first;
    }

    private void smoothScrollToPage(int target) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        target = Math.max(0, Math.min(target, adapter.getItemCount() - 1));
        int offset = pageOffsetOf(target);
        settlingToTarget = true;
        if (offset == Integer.MAX_VALUE) {
            // A far-off target is reached with one smooth scroll across every page in between.
            // When the gap exceeds three pages, the real ViewPager2 first jumps to within three
            // pages of the target and then smooth-scrolls.
            recyclerView.smoothScrollToPosition(target);
        } else if (offset != 0) {
            if (isHorizontal()) {
                recyclerView.smoothScrollBy(offset, 0);
            } else {
                recyclerView.smoothScrollBy(0, offset);
            }
        } else {
            selectPage(target);
            dispatchScrollState(SCROLL_STATE_IDLE);
        }
        if (target != currentItem) {
            selectPage(target);
        }
    }

    private void selectPage(int position) {
        if (position != currentItem && position >= 0) {
            currentItem = position;
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(position);
            }
        }
    }

    private void dispatchScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrollStateChanged(state);
        }
    }

    private void dispatchScrolled() {
        int first = pageAtStart();
        int offset = pageOffsetOf(first);
        int size = pageSize();
        if (offset == Integer.MAX_VALUE || size <= 0) {
            return;
        }
        int pixels = -offset;
        float fraction = (float) pixels / size;
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrolled(first, fraction, pixels);
        }
        if (pageTransformer != null) {
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                View view = layoutManager.getChildAt(i);
                int pos = layoutManager.getPosition(view);
                pageTransformer.transformPage(view, (pos - first) - fraction);
            }
        }
    }

    private void clampCurrentItem() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        int clamped = Math.max(0, Math.min(currentItem, count - 1));
        if (count > 0 && clamped != currentItem) {
            currentItem = clamped;
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(clamped);
            }
        }
    }

    // ------------------------------------------------------------ public API

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> current = recyclerView.getAdapter();
        if (current != null) {
            current.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        currentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            if (pendingCurrentItem != RecyclerView.NO_POSITION && adapter.getItemCount() > 0) {
                int item = Math.max(0, Math.min(pendingCurrentItem, adapter.getItemCount() - 1));
                pendingCurrentItem = RecyclerView.NO_POSITION;
                currentItem = item;
                recyclerView.scrollToPosition(item);
            }
            if (adapter.getItemCount() > 0) {
                for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageSelected(currentItem);
                }
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return layoutManager.getOrientation();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null) {
            // The real ViewPager2 keeps an item set before any adapter only when restored state is
            // already pending. This stub also remembers any positive item and applies it in
            // setAdapter.
            if (pendingCurrentItem != RecyclerView.NO_POSITION || item > 0) {
                pendingCurrentItem = Math.max(item, 0);
            }
            return;
        }
        if (adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(item, 0);
        item = Math.min(item, adapter.getItemCount() - 1);
        if (item == currentItem && scrollState == SCROLL_STATE_IDLE) {
            return;
        }
        if (!smoothScroll || !isLaidOut()) {
            recyclerView.scrollToPosition(item);
            selectPage(item);
            if (isLaidOut()) {
                post(this::dispatchScrolled);
            }
            return;
        }
        smoothScrollToPage(item);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        // The limit is stored and returned, but this stub lays out no extra pages; the real
        // ViewPager2 keeps that many pages laid out on each side of the current one.
        offscreenPageLimit = limit;
        recyclerView.requestLayout();
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    public void setPageTransformer(PageTransformer transformer) {
        // The RecyclerView's item animator stays in place. The real ViewPager2 removes it while a
        // transformer is set and restores it when the transformer is cleared.
        pageTransformer = transformer;
        requestTransform();
    }

    public void requestTransform() {
        if (pageTransformer != null && isLaidOut()) {
            // This also calls every OnPageChangeCallback's onPageScrolled, whereas the real
            // requestTransform runs only the page transformer.
            dispatchScrolled();
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor, int index) {
        recyclerView.addItemDecoration(decor, index);
    }

    public RecyclerView.ItemDecoration getItemDecorationAt(int index) {
        return recyclerView.getItemDecorationAt(index);
    }

    public int getItemDecorationCount() {
        return recyclerView.getItemDecorationCount();
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.removeItemDecoration(decor);
    }

    public void invalidateItemDecorations() {
        recyclerView.invalidateItemDecorations();
    }

    public boolean isFakeDragging() {
        // Always false, because this stub has no fake drag; the real ViewPager2 returns true
        // between beginFakeDrag and endFakeDrag.
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return recyclerView.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView.canScrollVertically(direction);
    }

    @Override
    public void setLayoutDirection(int layoutDirection) {
        super.setLayoutDirection(layoutDirection);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only the pager's own view state is restored, and its children are skipped. This stub
        // saves neither the current item nor the adapter's state. The real ViewPager2 saves both
        // and reapplies them once an adapter is set.
        dispatchThawSelfOnly(container);
    }

    // ------------------------------------------------------------ layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(recyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = recyclerView.getMeasuredWidth();
        int height = recyclerView.getMeasuredHeight();
        int childState = recyclerView.getMeasuredState();
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, childState),
                resolveSizeAndState(height, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = recyclerView.getMeasuredWidth();
        int height = recyclerView.getMeasuredHeight();
        Rect container = new Rect(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        Rect child = new Rect();
        Gravity.apply(Gravity.TOP | Gravity.START, width, height, container, child);
        recyclerView.layout(child.left, child.top, child.right, child.bottom);
    }

    private final class PagerRecyclerView extends RecyclerView {
        PagerRecyclerView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return isUserInputEnabled() && super.onTouchEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return isUserInputEnabled() && super.onInterceptTouchEvent(ev);
        }
    }
}
