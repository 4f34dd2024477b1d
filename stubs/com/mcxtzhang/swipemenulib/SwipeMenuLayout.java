// Stand-in for mcxtzhang's SwipeDelMenuLayout com.mcxtzhang.swipemenulib.SwipeMenuLayout: a row
// whose first child is the content and whose further children are menu buttons laid out past its
// right edge; a sideways swipe slides the menu into view, and smoothClose/quickClose hide it. Only
// one row is open at a time.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout mViewCache;

    private final int mTouchSlop;
    private boolean isSwipeEnable = true;
    private boolean isIos = true;
    private boolean isLeftSwipe = true;
    private int mRightMenuWidths;
    private View mContentView;
    private float mDownX;
    private float mDownY;
    private int mDownScrollX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In this stub the attribute set is only handed to the superclass, so swipeEnable, ios and
     * leftSwipe set in XML have no effect and all three stay true; the library reads them from its
     * own styleable attributes.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static SwipeMenuLayout getViewCache() {
        return mViewCache;
    }

    public boolean isSwipeEnable() {
        return isSwipeEnable;
    }

    public SwipeMenuLayout setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
        return this;
    }

    public boolean isIos() {
        return isIos;
    }

    /**
     * The flag is stored but never read in this stub, so the iOS-style blocking is missing. In the
     * library, while one row is open, a touch on another row only closes the open row and goes no
     * further. Here that touch also closes the open row, but it still reaches this row, which can
     * then be dragged or clicked.
     */
    public SwipeMenuLayout setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    public boolean isLeftSwipe() {
        return isLeftSwipe;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mRightMenuWidths = 0;
        int contentHeight = 0;
        int contentWidth = 0;
        mContentView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mContentView == null) {
                mContentView = child;
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == mContentView) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int menuWidth = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
            child.measure(menuWidth, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
            mRightMenuWidths += child.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContentView) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = getPaddingTop() + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                right = cl + child.getMeasuredWidth() + lp.rightMargin;
                left = getPaddingLeft();
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == mContentView) {
                continue;
            }
            if (isLeftSwipe) {
                child.layout(right, getPaddingTop(), right + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                right += child.getMeasuredWidth();
            } else {
                child.layout(left - child.getMeasuredWidth(), getPaddingTop(), left, getPaddingTop() + child.getMeasuredHeight());
                left -= child.getMeasuredWidth();
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int openScrollX() {
        return isLeftSwipe ? mRightMenuWidths : -mRightMenuWidths;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                mDragging = false;
                if (mViewCache != null && mViewCache != this) {
                    mViewCache.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking.
                if (!mDragging && getScrollX() != 0 && mContentView != null
                        && ev.getX() + getScrollX() < mContentView.getRight()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                mDragging = true;
                int target = mDownScrollX - (int) (ev.getX() - mDownX);
                int open = openScrollX();
                target = open >= 0 ? Math.max(0, Math.min(open, target)) : Math.min(0, Math.max(open, target));
                scrollTo(target, 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // In this stub only the distance decides. The library first checks the release
                    // velocity from a velocity tracker, so a fast fling opens or closes the row
                    // whatever its distance, and it falls back to this distance test only for slow
                    // releases.
                    if (Math.abs(getScrollX()) > mRightMenuWidths * 0.3f) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void animateTo(int scrollX) {
        cancelAnim();
        mAnimator = ValueAnimator.ofInt(getScrollX(), scrollX);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    public void smoothExpand() {
        mViewCache = this;
        animateTo(openScrollX());
    }

    public void cancelAnim() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    public void smoothClose() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        animateTo(0);
    }

    public void quickClose() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        cancelAnim();
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewCache == this) {
            mViewCache.quickClose();
            mViewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
