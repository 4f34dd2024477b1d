// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (coordinatorlayout): a FrameLayout-like
// parent whose children may carry a Behavior (from app:layout_behavior, @DefaultBehavior-free AttachedBehavior or
// set in code). Behaviors measure and lay out their child, react to the views they depend on, take touch events
// and receive the nested scrolls of scrolling descendants (RecyclerView, NestedScrollView).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoordinatorLayout extends ViewGroup {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    static final String WIDGET_PACKAGE_NAME = CoordinatorLayout.class.getPackage().getName();

    private final List<View> mDependencySortedChildren = new ArrayList<>();
    private final Map<View, Rect> mLastChildRects = new HashMap<>();
    private View mBehaviorTouchView;
    private View mNestedScrollingTarget;
    private boolean mNeedsPreDrawListener;
    private boolean mIsAttachedToWindow;
    private ViewTreeObserver.OnPreDrawListener mOnPreDrawListener;
    private final int[] mTempIntPair = new int[2];

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ------------------------------------------------------------ Behavior

    public interface AttachedBehavior {
        Behavior getBehavior();
    }

    public abstract static class Behavior<V extends View> {
        private Object mTag;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public void onAttachedToLayoutParams(LayoutParams params) {
        }

        public void onDetachedFromLayoutParams() {
        }

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public int getScrimColor(CoordinatorLayout parent, V child) {
            return 0xff000000;
        }

        public float getScrimOpacity(CoordinatorLayout parent, V child) {
            return 0.f;
        }

        public boolean blocksInteractionBelow(CoordinatorLayout parent, V child) {
            return getScrimOpacity(parent, child) > 0.f;
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        }

        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                                      int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public static void setTag(View child, Object tag) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.mBehaviorTag = tag;
        }

        public static Object getTag(View child) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            return lp.mBehaviorTag;
        }

        @Deprecated
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes) {
            return false;
        }

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
            if (type == 0) {
                return onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
            }
            return false;
        }

        @Deprecated
        public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes) {
        }

        public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
            if (type == 0) {
                onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
            }
        }

        @Deprecated
        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        }

        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
            if (type == 0) {
                onStopNestedScroll(coordinatorLayout, child, target);
            }
        }

        @Deprecated
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed,
                                   int dxUnconsumed, int dyUnconsumed) {
        }

        @Deprecated
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed,
                                   int dxUnconsumed, int dyUnconsumed, int type) {
            if (type == 0) {
                onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
            }
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed,
                                   int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
            consumed[0] += dxUnconsumed;
            consumed[1] += dyUnconsumed;
            onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }

        @Deprecated
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        }

        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
            if (type == 0) {
                onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
            }
        }

        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
            return false;
        }

        public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
            return false;
        }

        /**
         * Nothing in this stub calls this hook, getInsetDodgeRect,
         * onRequestChildRectangleOnScreen, the scrim methods or the save and restore hooks, while
         * the library's CoordinatorLayout routes window insets, child rectangle requests, scrim
         * drawing and saved state through them.
         */
        public WindowInsets onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsets insets) {
            return insets;
        }

        public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, V child, Rect rectangle, boolean immediate) {
            return false;
        }

        public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        }

        public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
            return View.BaseSavedState.EMPTY_STATE;
        }

        public boolean getInsetDodgeRect(CoordinatorLayout parent, V child, Rect rect) {
            return false;
        }
    }

    // ------------------------------------------------------------ LayoutParams

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        Behavior mBehavior;
        boolean mBehaviorResolved = false;
        public int gravity = Gravity.NO_GRAVITY;
        public int anchorGravity = Gravity.NO_GRAVITY;
        public int keyline = -1;
        int mAnchorId = View.NO_ID;
        public int insetEdge = Gravity.NO_GRAVITY;
        public int dodgeInsetEdges = Gravity.NO_GRAVITY;
        View mAnchorView;
        Object mBehaviorTag;
        boolean mDidStartNestedScroll;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Attributes are matched by local name in any namespace, and layout_insetEdge and
            // layout_dodgeInsetEdges are never read, so insetEdge and dodgeInsetEdges keep
            // NO_GRAVITY unless set in code, unlike the library, which reads both from XML.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_gravity".equals(name)) {
                    gravity = attrs.getAttributeIntValue(i, Gravity.NO_GRAVITY);
                } else if ("layout_anchor".equals(name)) {
                    mAnchorId = attrs.getAttributeResourceValue(i, View.NO_ID);
                } else if ("layout_anchorGravity".equals(name)) {
                    anchorGravity = attrs.getAttributeIntValue(i, Gravity.NO_GRAVITY);
                } else if ("layout_keyline".equals(name)) {
                    keyline = attrs.getAttributeIntValue(i, -1);
                } else if ("layout_behavior".equals(name)) {
                    String behaviorName = attrs.getAttributeValue(i);
                    int ref = attrs.getAttributeResourceValue(i, 0);
                    if (ref != 0) {
                        behaviorName = context.getResources().getString(ref);
                    }
                    if (behaviorName != null) {
                        mBehaviorResolved = true;
                        mBehavior = parseBehavior(context, attrs, behaviorName);
                    }
                }
            }
            if (mBehavior != null) {
                mBehavior.onAttachedToLayoutParams(this);
            }
        }

        public LayoutParams(LayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public int getAnchorId() {
            return mAnchorId;
        }

        public void setAnchorId(int id) {
            mAnchorView = null;
            mAnchorId = id;
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            if (mBehavior != behavior) {
                if (mBehavior != null) {
                    mBehavior.onDetachedFromLayoutParams();
                }
                mBehavior = behavior;
                mBehaviorTag = null;
                mBehaviorResolved = true;
                if (behavior != null) {
                    behavior.onAttachedToLayoutParams(this);
                }
            }
        }
    }

    static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String fullName;
        if (name.startsWith(".")) {
            fullName = context.getPackageName() + name;
        } else if (name.indexOf('.') >= 0) {
            fullName = name;
        } else {
            fullName = WIDGET_PACKAGE_NAME + '.' + name;
        }
        try {
            Class<?> clazz = Class.forName(fullName, false, context.getClassLoader());
            Constructor<?> c = clazz.getConstructor(Context.class, AttributeSet.class);
            c.setAccessible(true);
            return (Behavior) c.newInstance(context, attrs);
        } catch (Exception e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + fullName, e);
        }
    }

    LayoutParams getResolvedLayoutParams(View child) {
        LayoutParams result = (LayoutParams) child.getLayoutParams();
        if (!result.mBehaviorResolved) {
            // Only the AttachedBehavior interface supplies a default Behavior here; the library
            // also looks for the deprecated DefaultBehavior annotation on the child's class and
            // its superclasses.
            if (child instanceof AttachedBehavior) {
                Behavior attachedBehavior = ((AttachedBehavior) child).getBehavior();
                result.setBehavior(attachedBehavior);
            }
            result.mBehaviorResolved = true;
        }
        return result;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    // ------------------------------------------------------------ dependencies

    private View findAnchor(LayoutParams lp) {
        if (lp.mAnchorId == View.NO_ID) {
            return null;
        }
        if (lp.mAnchorView == null || lp.mAnchorView.getId() != lp.mAnchorId) {
            // An anchor id that matches no view leaves mAnchorView null, and the child is then
            // laid out as if unanchored; the library throws IllegalStateException when it cannot
            // find the anchor view.
            lp.mAnchorView = findViewById(lp.mAnchorId);
        }
        return lp.mAnchorView;
    }

    @SuppressWarnings("unchecked")
    private boolean dependsOn(View child, View dependency) {
        if (child == dependency) {
            return false;
        }
        LayoutParams lp = getResolvedLayoutParams(child);
        // Only the anchor view itself counts as a dependency, so an anchor nested deeper makes no
        // sibling a dependency; the library also treats the anchor's direct-child ancestor and
        // views the child dodges by inset edge as dependencies.
        if (findAnchor(lp) == dependency) {
            return true;
        }
        return lp.mBehavior != null && lp.mBehavior.layoutDependsOn(this, child, dependency);
    }

    private void prepareChildren() {
        mDependencySortedChildren.clear();
        int count = getChildCount();
        ArrayList<View> pending = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            getResolvedLayoutParams(child);
            pending.add(child);
        }
        // dependencies first
        int guard = 0;
        while (!pending.isEmpty() && guard++ < count + 2) {
            for (int i = 0; i < pending.size(); i++) {
                View child = pending.get(i);
                boolean ready = true;
                for (View other : pending) {
                    if (other != child && dependsOn(child, other)) {
                        ready = false;
                        break;
                    }
                }
                if (ready) {
                    mDependencySortedChildren.add(child);
                    pending.remove(i);
                    i--;
                }
            }
        }
        // When dependencies form a cycle, the loop ends once the guard runs out, and the children
        // still pending are appended in child order; the library throws a RuntimeException for
        // cyclic dependencies instead.
        mDependencySortedChildren.addAll(pending);
    }

    public List<View> getDependencies(View child) {
        ArrayList<View> result = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other != child && dependsOn(child, other)) {
                result.add(other);
            }
        }
        return result;
    }

    public List<View> getDependents(View child) {
        ArrayList<View> result = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other != child && dependsOn(other, child)) {
                result.add(other);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public void dispatchDependentViewsChanged(View view) {
        for (View other : getDependents(view)) {
            LayoutParams lp = (LayoutParams) other.getLayoutParams();
            if (lp.mBehavior != null) {
                lp.mBehavior.onDependentViewChanged(this, other, view);
            }
        }
    }

    @SuppressWarnings("unchecked")
    final void onChildViewsChanged() {
        for (View child : new ArrayList<>(mDependencySortedChildren)) {
            if (child.getParent() != this) {
                continue;
            }
            Rect last = mLastChildRects.get(child);
            Rect now = new Rect();
            getChildRect(child, true, now);
            if (last != null && last.equals(now)) {
                continue;
            }
            mLastChildRects.put(child, now);
            // Every other child is asked, whether it comes before or after the changed child in
            // the sorted list, while the library checks only the children sorted after it and also
            // moves anchored children and applies inset dodging at this point.
            for (View other : mDependencySortedChildren) {
                if (other == child || other.getParent() != this) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) other.getLayoutParams();
                Behavior b = lp.mBehavior;
                if (b != null && b.layoutDependsOn(this, other, child)) {
                    b.onDependentViewChanged(this, other, child);
                }
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Removal only drops the bookkeeping, so Behavior.onDependentViewRemoved is never called
        // here; the library tells the dependents' behaviors when a view they depend on is removed.
        mLastChildRects.remove(child);
        mDependencySortedChildren.remove(child);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsAttachedToWindow = true;
        if (mOnPreDrawListener == null) {
            mOnPreDrawListener = () -> {
                onChildViewsChanged();
                return true;
            };
        }
        // The pre-draw listener is always registered, even when no child has an anchor or a
        // Behavior dependency, whereas the library registers it only when some child needs one.
        getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mOnPreDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);
        }
        mIsAttachedToWindow = false;
    }

    // ------------------------------------------------------------ measure / layout

    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        prepareChildren();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int widthPadding = paddingLeft + paddingRight;
        int heightPadding = paddingTop + paddingBottom;
        int widthUsed = getSuggestedMinimumWidth();
        int heightUsed = getSuggestedMinimumHeight();
        int childState = 0;
        for (View child : mDependencySortedChildren) {
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Behavior b = lp.mBehavior;
            if (b == null || !b.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0)) {
                onMeasureChild(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            widthUsed = Math.max(widthUsed, widthPadding + child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            heightUsed = Math.max(heightUsed, heightPadding + child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }
        int width = resolveSizeAndState(widthUsed, widthMeasureSpec, childState & MEASURED_STATE_MASK);
        int height = resolveSizeAndState(heightUsed, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);
        setMeasuredDimension(width, height);
    }

    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        View anchor = findAnchor(lp);
        // The keyline field is never used for placement, so an unanchored child with a keyline is
        // placed by gravity alone; the library has a separate keyline layout path and also applies
        // window insets to children that fit system windows.
        if (anchor != null) {
            layoutChildWithAnchor(child, anchor, layoutDirection);
        } else {
            layoutChild(child, layoutDirection);
        }
    }

    private void layoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect parent = new Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        Rect out = new Rect();
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
        Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), parent, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    private void layoutChildWithAnchor(View child, View anchor, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect anchorRect = new Rect();
        getDescendantRect(anchor, anchorRect);
        int anchorGravity = lp.anchorGravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.anchorGravity;
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
        int absGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        int absAnchorGravity = Gravity.getAbsoluteGravity(anchorGravity, layoutDirection);
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        int left;
        int top;
        switch (absAnchorGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.RIGHT: left = anchorRect.right; break;
            case Gravity.CENTER_HORIZONTAL: left = anchorRect.left + anchorRect.width() / 2; break;
            default: left = anchorRect.left; break;
        }
        switch (absAnchorGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM: top = anchorRect.bottom; break;
            case Gravity.CENTER_VERTICAL: top = anchorRect.top + anchorRect.height() / 2; break;
            default: top = anchorRect.top; break;
        }
        switch (absGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.RIGHT: break;
            case Gravity.CENTER_HORIZONTAL: left -= w / 2; break;
            default: left -= w; break;
        }
        switch (absGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM: break;
            case Gravity.CENTER_VERTICAL: top -= h / 2; break;
            default: top -= h; break;
        }
        left = Math.max(getPaddingLeft() + lp.leftMargin, Math.min(left, getWidth() - getPaddingRight() - w - lp.rightMargin));
        top = Math.max(getPaddingTop() + lp.topMargin, Math.min(top, getHeight() - getPaddingBottom() - h - lp.bottomMargin));
        child.layout(left, top, left + w, top + h);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutDirection = getLayoutDirection();
        for (View child : new ArrayList<>(mDependencySortedChildren)) {
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Behavior behavior = lp.mBehavior;
            if (behavior == null || !behavior.onLayoutChild(this, child, layoutDirection)) {
                onLayoutChild(child, layoutDirection);
            }
        }
        // Clearing the saved rects makes every laid-out child count as changed, so behaviors get
        // onDependentViewChanged right after each layout; the library's onLayout does not dispatch
        // these, and its pre-draw pass does so instead.
        mLastChildRects.clear();
        onChildViewsChanged();
    }

    // ------------------------------------------------------------ geometry helpers

    public void getDescendantRect(View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        offsetDescendantRectToMyCoords(descendant, out);
    }

    void getChildRect(View child, boolean transform, Rect out) {
        if (child.isLayoutRequested() || child.getVisibility() == View.GONE) {
            out.setEmpty();
            return;
        }
        if (transform) {
            getDescendantRect(child, out);
        } else {
            out.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
    }

    public boolean isPointInChildBounds(View child, int x, int y) {
        Rect r = new Rect();
        getDescendantRect(child, r);
        return r.contains(x, y);
    }

    public boolean doViewsOverlap(View first, View second) {
        if (first.getVisibility() == VISIBLE && second.getVisibility() == VISIBLE) {
            Rect firstRect = new Rect();
            getChildRect(first, first.getParent() != this, firstRect);
            Rect secondRect = new Rect();
            getChildRect(second, second.getParent() != this, secondRect);
            return !(firstRect.left > secondRect.right || firstRect.top > secondRect.bottom
                    || firstRect.right < secondRect.left || firstRect.bottom < secondRect.top);
        }
        return false;
    }

    // ------------------------------------------------------------ touch

    @Override
    @SuppressWarnings("unchecked")
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mBehaviorTouchView = null;
        }
        boolean intercepted = false;
        if (mBehaviorTouchView == null) {
            // Children are asked from the last one back, without sorting by elevation and without
            // stopping at a child whose Behavior blocks interaction below; the library does both
            // and sends ACTION_CANCEL to the behaviors it passes over.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                Behavior b = lp.mBehavior;
                if (b != null && b.onInterceptTouchEvent(this, child, ev)) {
                    mBehaviorTouchView = child;
                    intercepted = true;
                    break;
                }
            }
        } else {
            intercepted = true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (!intercepted) {
                mBehaviorTouchView = null;
            }
        }
        return intercepted;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        int action = ev.getActionMasked();
        if (mBehaviorTouchView == null && action == MotionEvent.ACTION_DOWN) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                Behavior b = lp.mBehavior;
                if (b != null && b.onTouchEvent(this, child, ev)) {
                    mBehaviorTouchView = child;
                    handled = true;
                    break;
                }
            }
        } else if (mBehaviorTouchView != null) {
            LayoutParams lp = (LayoutParams) mBehaviorTouchView.getLayoutParams();
            Behavior b = lp.mBehavior;
            if (b != null) {
                handled = b.onTouchEvent(this, mBehaviorTouchView, ev);
            }
        }
        if (!handled) {
            handled = super.onTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mBehaviorTouchView = null;
        }
        return handled;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        if (disallowIntercept) {
            // The captured view is dropped without any cancel event reaching its Behavior, unlike
            // the library, which gives the behaviors an ACTION_CANCEL on reset.
            mBehaviorTouchView = null;
        }
    }

    // ------------------------------------------------------------ nested scrolling (framework ViewParent API)

    @Override
    @SuppressWarnings("unchecked")
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean handled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            Behavior b = lp.mBehavior;
            // Only the framework's touch-driven nested-scroll calls arrive here, so every callback
            // is passed type 0; the library also implements the non-touch type used after a fling,
            // which behaviors never receive from this stub.
            boolean accepted = b != null && b.onStartNestedScroll(this, view, child, target, axes, 0);
            lp.mDidStartNestedScroll = accepted;
            handled |= accepted;
        }
        return handled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        mNestedScrollingTarget = target;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (!lp.mDidStartNestedScroll) {
                continue;
            }
            Behavior b = lp.mBehavior;
            if (b != null) {
                b.onNestedScrollAccepted(this, view, child, target, axes, 0);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (!lp.mDidStartNestedScroll) {
                continue;
            }
            Behavior b = lp.mBehavior;
            if (b != null) {
                b.onStopNestedScroll(this, view, target, 0);
            }
            lp.mDidStartNestedScroll = false;
        }
        mNestedScrollingTarget = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        boolean accepted = false;
        int[] consumed = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (!lp.mDidStartNestedScroll) {
                continue;
            }
            Behavior b = lp.mBehavior;
            if (b != null) {
                b.onNestedScroll(this, view, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0, consumed);
                accepted = true;
            }
        }
        if (accepted) {
            onChildViewsChanged();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int xConsumed = 0;
        int yConsumed = 0;
        boolean accepted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (!lp.mDidStartNestedScroll) {
                continue;
            }
            Behavior b = lp.mBehavior;
            if (b != null) {
                mTempIntPair[0] = 0;
                mTempIntPair[1] = 0;
                b.onNestedPreScroll(this, view, target, dx, dy, mTempIntPair, 0);
                xConsumed = dx > 0 ? Math.max(xConsumed, mTempIntPair[0]) : Math.min(xConsumed, mTempIntPair[0]);
                yConsumed = dy > 0 ? Math.max(yConsumed, mTempIntPair[1]) : Math.min(yConsumed, mTempIntPair[1]);
                accepted = true;
            }
        }
        consumed[0] = xConsumed;
        consumed[1] = yConsumed;
        if (accepted) {
            onChildViewsChanged();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean handled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (!lp.mDidStartNestedScroll) {
                continue;
            }
            Behavior b = lp.mBehavior;
            if (b != null) {
                handled |= b.onNestedFling(this, view, target, velocityX, velocityY, consumed);
            }
        }
        if (handled) {
            onChildViewsChanged();
        }
        return handled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean handled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (!lp.mDidStartNestedScroll) {
                continue;
            }
            Behavior b = lp.mBehavior;
            if (b != null) {
                handled |= b.onNestedPreFling(this, view, target, velocityX, velocityY);
            }
        }
        return handled;
    }
}
