// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (recyclerview): drag and swipe of a
// RecyclerView's items, driven by a Callback. Attached to a list it watches the list's touches: a
// long press (when the callback allows it) or startDrag(holder) picks an item up, and moving the
// finger drags it over the others (onMove for each item it passes); moving across an item in a
// swipe direction the callback allows swipes it. On release a dragged item settles back, and a
// swipe past the callback's threshold flies out and reports onSwiped, any other swipe settles back;
// the settling runs as an animation for the callback's getAnimationDuration. Every frame goes
// through the callback's onChildDraw/onChildDrawOver, whose default moves the item view by
// translation and lifts it while it is held; clearView resets it.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.util.Log;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the library's select, swipe-threshold and drag-over flow but offers less: unlike the
 * recyclerview ItemTouchHelper, there is no public startSwipe, no velocity tracking (so a fling
 * never counts as a swipe), no auto-scroll when a dragged item nears the list's edge, and no child
 * drawing-order callback for platforms without elevation.
 */
public class ItemTouchHelper extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {
    private static final String TAG = "ItemTouchHelper";

    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;

    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    public static final int ANIMATION_TYPE_SWIPE_SUCCESS = 1 << 1;
    public static final int ANIMATION_TYPE_SWIPE_CANCEL = 1 << 2;
    public static final int ANIMATION_TYPE_DRAG = 1 << 3;

    static final int DIRECTION_FLAG_COUNT = 8;
    private static final int ACTION_MODE_IDLE_MASK = (1 << DIRECTION_FLAG_COUNT) - 1;
    static final int ACTION_MODE_SWIPE_MASK = ACTION_MODE_IDLE_MASK << DIRECTION_FLAG_COUNT;
    static final int ACTION_MODE_DRAG_MASK = ACTION_MODE_SWIPE_MASK << DIRECTION_FLAG_COUNT;

    private static final int ACTIVE_POINTER_ID_NONE = -1;

    final Callback mCallback;
    RecyclerView mRecyclerView;
    RecyclerView.ViewHolder mSelected;
    int mActionState = ACTION_STATE_IDLE;
    int mSelectedFlags;
    int mActivePointerId = ACTIVE_POINTER_ID_NONE;
    float mInitialTouchX;
    float mInitialTouchY;
    float mDx;
    float mDy;
    float mSelectedStartX;
    float mSelectedStartY;
    private int mSlop;
    private GestureDetector mGestureDetector;
    final List<RecoverAnimation> mRecoverAnimations = new ArrayList<>();
    final List<View> mPendingCleanup = new ArrayList<>();
    private final float[] mTmpPosition = new float[2];

    private final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mActivePointerId = event.getPointerId(0);
                mInitialTouchX = event.getX();
                mInitialTouchY = event.getY();
                if (mSelected == null) {
                    // Catching an item that is still settling picks it up where it is.
                    RecoverAnimation animation = findAnimation(event);
                    if (animation != null) {
                        mInitialTouchX -= animation.mX;
                        mInitialTouchY -= animation.mY;
                        endRecoverAnimation(animation.mViewHolder, true);
                        if (mPendingCleanup.remove(animation.mViewHolder.itemView)) {
                            mCallback.clearView(mRecyclerView, animation.mViewHolder);
                        }
                        select(animation.mViewHolder, animation.mActionState);
                        updateDxDy(event, mSelectedFlags, 0);
                    }
                }
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                mActivePointerId = ACTIVE_POINTER_ID_NONE;
                select(null, ACTION_STATE_IDLE);
            } else if (mActivePointerId != ACTIVE_POINTER_ID_NONE) {
                int index = event.findPointerIndex(mActivePointerId);
                if (index >= 0) {
                    checkSelectForSwipe(action, event, index);
                }
            }
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
            if (mActivePointerId == ACTIVE_POINTER_ID_NONE) {
                return;
            }
            int action = event.getActionMasked();
            int index = event.findPointerIndex(mActivePointerId);
            if (index >= 0) {
                checkSelectForSwipe(action, event, index);
            }
            RecyclerView.ViewHolder viewHolder = mSelected;
            if (viewHolder == null) {
                return;
            }
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    if (index >= 0) {
                        updateDxDy(event, mSelectedFlags, index);
                        moveIfNecessary(viewHolder);
                        // The library also scrolls the list while a dragged item is held near its
                        // edge; this stub only redraws, so an item can be dragged no further than
                        // the visible children.
                        mRecyclerView.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    select(null, ACTION_STATE_IDLE);
                    mActivePointerId = ACTIVE_POINTER_ID_NONE;
                    break;
                case MotionEvent.ACTION_POINTER_UP: {
                    int pointerIndex = event.getActionIndex();
                    if (event.getPointerId(pointerIndex) == mActivePointerId) {
                        // Another finger takes over the held item.
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        mActivePointerId = event.getPointerId(newPointerIndex);
                        updateDxDy(event, mSelectedFlags, pointerIndex);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (disallowIntercept) {
                select(null, ACTION_STATE_IDLE);
            }
        }
    };

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            destroyCallbacks();
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            mSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            mRecyclerView.addItemDecoration(this);
            mRecyclerView.addOnItemTouchListener(mOnItemTouchListener);
            mRecyclerView.addOnChildAttachStateChangeListener(this);
            mGestureDetector = new GestureDetector(recyclerView.getContext(), new LongPressListener());
        }
    }

    private void destroyCallbacks() {
        mRecyclerView.removeItemDecoration(this);
        mRecyclerView.removeOnItemTouchListener(mOnItemTouchListener);
        mRecyclerView.removeOnChildAttachStateChangeListener(this);
        for (int i = mRecoverAnimations.size() - 1; i >= 0; i--) {
            RecoverAnimation animation = mRecoverAnimations.get(i);
            animation.cancel();
            mCallback.clearView(mRecyclerView, animation.mViewHolder);
        }
        mRecoverAnimations.clear();
        mPendingCleanup.clear();
        mSelected = null;
        mActionState = ACTION_STATE_IDLE;
        mGestureDetector = null;
    }

    /** Picks the item up for dragging; the drag follows the touch that is going on. */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (!mCallback.hasDragFlag(mRecyclerView, viewHolder)) {
            Log.e(TAG, "Start drag has been called but dragging is not enabled");
            return;
        }
        if (viewHolder.itemView.getParent() != mRecyclerView) {
            Log.e(TAG, "Start drag has been called with a view holder which is not a child of "
                    + "the RecyclerView which is controlled by this ItemTouchHelper.");
            return;
        }
        mDx = mDy = 0f;
        select(viewHolder, ACTION_STATE_DRAG);
    }

    /** Starts, ends or hands over a drag or swipe; the item let go settles in an animation. */
    void select(RecyclerView.ViewHolder selected, int actionState) {
        if (selected == mSelected && actionState == mActionState) {
            return;
        }
        int prevActionState = mActionState;
        endRecoverAnimation(selected, true);
        mActionState = actionState;
        int actionStateMask = (1 << (DIRECTION_FLAG_COUNT + DIRECTION_FLAG_COUNT * actionState)) - 1;
        if (mSelected != null) {
            final RecyclerView.ViewHolder prevSelected = mSelected;
            if (prevSelected.itemView.getParent() != null) {
                final int swipeDir = prevActionState == ACTION_STATE_DRAG ? 0 : swipeIfNecessary(prevSelected);
                float targetTranslateX;
                float targetTranslateY;
                switch (swipeDir) {
                    case LEFT:
                    case RIGHT:
                    case START:
                    case END:
                        targetTranslateY = 0;
                        targetTranslateX = Math.signum(mDx) * mRecyclerView.getWidth();
                        break;
                    case UP:
                    case DOWN:
                        targetTranslateX = 0;
                        targetTranslateY = Math.signum(mDy) * mRecyclerView.getHeight();
                        break;
                    default:
                        targetTranslateX = 0;
                        targetTranslateY = 0;
                }
                int animationType;
                if (prevActionState == ACTION_STATE_DRAG) {
                    animationType = ANIMATION_TYPE_DRAG;
                } else if (swipeDir > 0) {
                    animationType = ANIMATION_TYPE_SWIPE_SUCCESS;
                } else {
                    animationType = ANIMATION_TYPE_SWIPE_CANCEL;
                }
                getSelectedDxDy(mTmpPosition);
                float currentTranslateX = mTmpPosition[0];
                float currentTranslateY = mTmpPosition[1];
                RecoverAnimation animation = new RecoverAnimation(prevSelected, prevActionState,
                        currentTranslateX, currentTranslateY, targetTranslateX, targetTranslateY) {
                    @Override
                    void onEnd() {
                        if (mOverridden) {
                            return;
                        }
                        if (swipeDir <= 0) {
                            mCallback.clearView(mRecyclerView, prevSelected);
                        } else {
                            // The swiped view stays out until the adapter removes or rebinds it.
                            mPendingCleanup.add(prevSelected.itemView);
                            // onSwiped is called as soon as the settle animation ends, whereas the
                            // library waits until the list has no pending layout and no running
                            // item or recover animations before dispatching the swipe.
                            mCallback.onSwiped(prevSelected, swipeDir);
                        }
                        mRecyclerView.invalidate();
                    }
                };
                long duration = mCallback.getAnimationDuration(mRecyclerView, animationType,
                        targetTranslateX - currentTranslateX, targetTranslateY - currentTranslateY);
                animation.setDuration(duration);
                mRecoverAnimations.add(animation);
                animation.start();
            } else {
                mCallback.clearView(mRecyclerView, prevSelected);
            }
            mSelected = null;
        }
        if (selected != null) {
            mSelectedFlags = (mCallback.getAbsoluteMovementFlags(mRecyclerView, selected) & actionStateMask)
                    >> (mActionState * DIRECTION_FLAG_COUNT);
            mSelectedStartX = selected.itemView.getLeft();
            mSelectedStartY = selected.itemView.getTop();
            mSelected = selected;
            if (actionState == ACTION_STATE_DRAG) {
                mSelected.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
        ViewParent parent = mRecyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(mSelected != null);
        }
        mCallback.onSelectedChanged(mSelected, mActionState);
        mRecyclerView.invalidate();
    }

    void endRecoverAnimation(RecyclerView.ViewHolder viewHolder, boolean override) {
        for (int i = mRecoverAnimations.size() - 1; i >= 0; i--) {
            RecoverAnimation animation = mRecoverAnimations.get(i);
            if (animation.mViewHolder == viewHolder) {
                animation.mOverridden |= override;
                if (!animation.mEnded) {
                    animation.cancel();
                }
                mRecoverAnimations.remove(i);
                return;
            }
        }
    }

    RecoverAnimation findAnimation(MotionEvent event) {
        if (mRecoverAnimations.isEmpty()) {
            return null;
        }
        View target = mRecyclerView.findChildViewUnder(event.getX(), event.getY());
        for (int i = mRecoverAnimations.size() - 1; i >= 0; i--) {
            RecoverAnimation animation = mRecoverAnimations.get(i);
            if (animation.mViewHolder.itemView == target) {
                return animation;
            }
        }
        return null;
    }

    void updateDxDy(MotionEvent event, int directionFlags, int pointerIndex) {
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        mDx = x - mInitialTouchX;
        mDy = y - mInitialTouchY;
        if ((directionFlags & LEFT) == 0) {
            mDx = Math.max(0, mDx);
        }
        if ((directionFlags & RIGHT) == 0) {
            mDx = Math.min(0, mDx);
        }
        if ((directionFlags & UP) == 0) {
            mDy = Math.max(0, mDy);
        }
        if ((directionFlags & DOWN) == 0) {
            mDy = Math.min(0, mDy);
        }
    }

    private void getSelectedDxDy(float[] outPosition) {
        if ((mSelectedFlags & (LEFT | RIGHT)) != 0) {
            outPosition[0] = mSelectedStartX + mDx - mSelected.itemView.getLeft();
        } else {
            outPosition[0] = mSelected.itemView.getTranslationX();
        }
        if ((mSelectedFlags & (UP | DOWN)) != 0) {
            outPosition[1] = mSelectedStartY + mDy - mSelected.itemView.getTop();
        } else {
            outPosition[1] = mSelected.itemView.getTranslationY();
        }
    }

    /** Starts a swipe once the finger has moved past the touch slop in a direction the item allows. */
    boolean checkSelectForSwipe(int action, MotionEvent event, int pointerIndex) {
        if (mSelected != null || action != MotionEvent.ACTION_MOVE || mActionState == ACTION_STATE_DRAG
                || !mCallback.isItemViewSwipeEnabled()) {
            return false;
        }
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            return false;
        }
        RecyclerView.ViewHolder viewHolder = findSwipedView(event);
        if (viewHolder == null) {
            return false;
        }
        int movementFlags = mCallback.getAbsoluteMovementFlags(mRecyclerView, viewHolder);
        int swipeFlags = (movementFlags & ACTION_MODE_SWIPE_MASK) >> (DIRECTION_FLAG_COUNT * ACTION_STATE_SWIPE);
        if (swipeFlags == 0) {
            return false;
        }
        float dx = event.getX(pointerIndex) - mInitialTouchX;
        float dy = event.getY(pointerIndex) - mInitialTouchY;
        float absDx = Math.abs(dx);
        float absDy = Math.abs(dy);
        if (absDx < mSlop && absDy < mSlop) {
            return false;
        }
        if (absDx > absDy) {
            if (dx < 0 && (swipeFlags & LEFT) == 0) {
                return false;
            }
            if (dx > 0 && (swipeFlags & RIGHT) == 0) {
                return false;
            }
        } else {
            if (dy < 0 && (swipeFlags & UP) == 0) {
                return false;
            }
            if (dy > 0 && (swipeFlags & DOWN) == 0) {
                return false;
            }
        }
        mDx = mDy = 0f;
        mActivePointerId = event.getPointerId(0);
        select(viewHolder, ACTION_STATE_SWIPE);
        return true;
    }

    private RecyclerView.ViewHolder findSwipedView(MotionEvent event) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (mActivePointerId == ACTIVE_POINTER_ID_NONE || layoutManager == null) {
            return null;
        }
        int pointerIndex = event.findPointerIndex(mActivePointerId);
        if (pointerIndex < 0) {
            return null;
        }
        float absDx = Math.abs(event.getX(pointerIndex) - mInitialTouchX);
        float absDy = Math.abs(event.getY(pointerIndex) - mInitialTouchY);
        if (absDx < mSlop && absDy < mSlop) {
            return null;
        }
        // A move along the list's own scroll axis scrolls the list instead.
        if (absDx > absDy && layoutManager.canScrollHorizontally()) {
            return null;
        } else if (absDy > absDx && layoutManager.canScrollVertically()) {
            return null;
        }
        View child = mRecyclerView.findChildViewUnder(mInitialTouchX, mInitialTouchY);
        return child == null ? null : mRecyclerView.getChildViewHolder(child);
    }

    /** The direction the released item was swiped in, or 0 when it did not go past the threshold. */
    private int swipeIfNecessary(RecyclerView.ViewHolder viewHolder) {
        if (mActionState == ACTION_STATE_DRAG) {
            return 0;
        }
        int originalMovementFlags = mCallback.getMovementFlags(mRecyclerView, viewHolder);
        int layoutDirection = mRecyclerView.getLayoutDirection();
        int absoluteMovementFlags = Callback.convertToAbsoluteDirection(originalMovementFlags, layoutDirection);
        int flags = (absoluteMovementFlags & ACTION_MODE_SWIPE_MASK) >> (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT);
        if (flags == 0) {
            return 0;
        }
        int originalFlags = (originalMovementFlags & ACTION_MODE_SWIPE_MASK) >> (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT);
        int swipeDir;
        if (Math.abs(mDx) > Math.abs(mDy)) {
            if ((swipeDir = checkHorizontalSwipe(viewHolder, flags)) > 0) {
                // An item that allows START/END is told the relative direction.
                if ((originalFlags & swipeDir) == 0) {
                    return Callback.convertToRelativeDirection(swipeDir, layoutDirection);
                }
                return swipeDir;
            }
            if ((swipeDir = checkVerticalSwipe(viewHolder, flags)) > 0) {
                return swipeDir;
            }
        } else {
            if ((swipeDir = checkVerticalSwipe(viewHolder, flags)) > 0) {
                return swipeDir;
            }
            if ((swipeDir = checkHorizontalSwipe(viewHolder, flags)) > 0) {
                if ((originalFlags & swipeDir) == 0) {
                    return Callback.convertToRelativeDirection(swipeDir, layoutDirection);
                }
                return swipeDir;
            }
        }
        return 0;
    }

    private int checkHorizontalSwipe(RecyclerView.ViewHolder viewHolder, int flags) {
        if ((flags & (LEFT | RIGHT)) != 0) {
            int dirFlag = mDx > 0 ? RIGHT : LEFT;
            // Only distance decides a swipe here, and checkVerticalSwipe does the same; the
            // library also accepts a shorter swipe whose fling velocity passes
            // getSwipeEscapeVelocity and getSwipeVelocityThreshold.
            float threshold = mRecyclerView.getWidth() * mCallback.getSwipeThreshold(viewHolder);
            if ((flags & dirFlag) != 0 && mDx != 0 && Math.abs(mDx) > threshold) {
                return dirFlag;
            }
        }
        return 0;
    }

    private int checkVerticalSwipe(RecyclerView.ViewHolder viewHolder, int flags) {
        if ((flags & (UP | DOWN)) != 0) {
            int dirFlag = mDy > 0 ? DOWN : UP;
            float threshold = mRecyclerView.getHeight() * mCallback.getSwipeThreshold(viewHolder);
            if ((flags & dirFlag) != 0 && mDy != 0 && Math.abs(mDy) > threshold) {
                return dirFlag;
            }
        }
        return 0;
    }

    /** While dragging, moves the item over the first other item that its dragged bounds cover half of. */
    void moveIfNecessary(RecyclerView.ViewHolder viewHolder) {
        if (mRecyclerView.isLayoutRequested() || mActionState != ACTION_STATE_DRAG) {
            return;
        }
        View itemView = viewHolder.itemView;
        float threshold = mCallback.getMoveThreshold(viewHolder);
        int x = (int) (mSelectedStartX + mDx);
        int y = (int) (mSelectedStartY + mDy);
        if (Math.abs(y - itemView.getTop()) < itemView.getHeight() * threshold
                && Math.abs(x - itemView.getLeft()) < itemView.getWidth() * threshold) {
            return;
        }
        int centerX = x + itemView.getWidth() / 2;
        int centerY = y + itemView.getHeight() / 2;
        RecyclerView.ViewHolder target = null;
        // The first other child that contains the dragged item's center is taken; the library
        // gathers every child the dragged bounds overlap, widened by getBoundingBoxMargin, and
        // lets chooseDropTarget pick among them.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View other = mRecyclerView.getChildAt(i);
            if (other == itemView) {
                continue;
            }
            if (centerX >= other.getLeft() && centerX < other.getRight()
                    && centerY >= other.getTop() && centerY < other.getBottom()) {
                RecyclerView.ViewHolder otherHolder = mRecyclerView.getChildViewHolder(other);
                if (mCallback.canDropOver(mRecyclerView, viewHolder, otherHolder)) {
                    target = otherHolder;
                    break;
                }
            }
        }
        if (target != null) {
            // The result of onMove is ignored and nothing follows it; in the library a true result
            // leads to onMoved, whose default keeps the dragged item in view as the adapter moves
            // it.
            mCallback.onMove(mRecyclerView, viewHolder, target);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
        if (holder == null) {
            return;
        }
        if (mSelected != null && holder == mSelected) {
            select(null, ACTION_STATE_IDLE);
        } else {
            endRecoverAnimation(holder, false);
            if (mPendingCleanup.remove(holder.itemView)) {
                mCallback.clearView(mRecyclerView, holder);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float dx = 0;
        float dy = 0;
        if (mSelected != null) {
            getSelectedDxDy(mTmpPosition);
            dx = mTmpPosition[0];
            dy = mTmpPosition[1];
        }
        mCallback.onDraw(c, parent, mSelected, mRecoverAnimations, mActionState, dx, dy);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float dx = 0;
        float dy = 0;
        if (mSelected != null) {
            getSelectedDxDy(mTmpPosition);
            dx = mTmpPosition[0];
            dy = mTmpPosition[1];
        }
        mCallback.onDrawOver(c, parent, mSelected, mRecoverAnimations, mActionState, dx, dy);
    }

    private class LongPressListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (!mCallback.isLongPressDragEnabled()) {
                return;
            }
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child == null) {
                return;
            }
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(child);
            if (viewHolder == null || !mCallback.hasDragFlag(mRecyclerView, viewHolder)) {
                return;
            }
            if (e.getPointerId(0) == mActivePointerId) {
                int index = e.findPointerIndex(mActivePointerId);
                mInitialTouchX = e.getX(index);
                mInitialTouchY = e.getY(index);
                mDx = mDy = 0f;
                select(viewHolder, ACTION_STATE_DRAG);
            }
        }
    }

    /** An item let go of, moving from where it was held to where it settles. */
    static class RecoverAnimation {
        final RecyclerView.ViewHolder mViewHolder;
        final int mActionState;
        final float mStartDx;
        final float mStartDy;
        final float mTargetX;
        final float mTargetY;
        private final ValueAnimator mValueAnimator;
        float mX;
        float mY;
        boolean mOverridden = false;
        boolean mEnded = false;
        private float mFraction;

        RecoverAnimation(RecyclerView.ViewHolder viewHolder, int actionState,
                         float startDx, float startDy, float targetX, float targetY) {
            mViewHolder = viewHolder;
            mActionState = actionState;
            mStartDx = startDx;
            mStartDy = startDy;
            mTargetX = targetX;
            mTargetY = targetY;
            mX = startDx;
            mY = startDy;
            mValueAnimator = ValueAnimator.ofFloat(0f, 1f);
            mValueAnimator.addUpdateListener(animation -> mFraction = animation.getAnimatedFraction());
            mValueAnimator.setTarget(viewHolder.itemView);
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mEnded) {
                        mFraction = 1f;
                        update();
                        onEnd();
                    }
                    mEnded = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mFraction = 1f;
                }
            });
            mViewHolder.setIsRecyclable(false);
        }

        void setDuration(long duration) {
            mValueAnimator.setDuration(duration);
        }

        void start() {
            mViewHolder.setIsRecyclable(false);
            mValueAnimator.start();
        }

        void cancel() {
            mEnded = true;
            mValueAnimator.cancel();
            mViewHolder.setIsRecyclable(true);
        }

        void update() {
            mX = mStartDx == mTargetX ? mViewHolder.itemView.getTranslationX() : mStartDx + mFraction * (mTargetX - mStartDx);
            mY = mStartDy == mTargetY ? mViewHolder.itemView.getTranslationY() : mStartDy + mFraction * (mTargetY - mStartDy);
        }

        void onEnd() {
        }
    }

    /**
     * Unlike the library's Callback, this one has no onMoved, chooseDropTarget,
     * getBoundingBoxMargin, getSwipeEscapeVelocity, getSwipeVelocityThreshold or
     * interpolateOutOfBoundsScroll to override.
     */
    public abstract static class Callback {
        public static final int DEFAULT_DRAG_ANIMATION_DURATION = 200;
        public static final int DEFAULT_SWIPE_ANIMATION_DURATION = 250;
        private static final int RELATIVE_DIR_FLAGS = START | END
                | ((START | END) << DIRECTION_FLAG_COUNT)
                | ((START | END) << (2 * DIRECTION_FLAG_COUNT));
        private static final int ABS_HORIZONTAL_DIR_FLAGS = LEFT | RIGHT
                | ((LEFT | RIGHT) << DIRECTION_FLAG_COUNT)
                | ((LEFT | RIGHT) << (2 * DIRECTION_FLAG_COUNT));
        /** The elevation each lifted view had before it was picked up. */
        private static final Map<View, Float> sPreviousElevation = new WeakHashMap<>();

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public static int convertToRelativeDirection(int flags, int layoutDirection) {
            int masked = flags & ABS_HORIZONTAL_DIR_FLAGS;
            if (masked == 0) {
                return flags;
            }
            flags &= ~masked;
            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                flags |= masked << 2;
                return flags;
            } else {
                flags |= ((masked << 1) & ~ABS_HORIZONTAL_DIR_FLAGS);
                flags |= ((masked << 1) & ABS_HORIZONTAL_DIR_FLAGS) << 2;
            }
            return flags;
        }

        static int convertToAbsoluteDirection(int flags, int layoutDirection) {
            int masked = flags & RELATIVE_DIR_FLAGS;
            if (masked == 0) {
                return flags;
            }
            flags &= ~masked;
            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                flags |= masked >> 2;
                return flags;
            } else {
                flags |= ((masked >> 1) & ~RELATIVE_DIR_FLAGS);
                flags |= ((masked >> 1) & RELATIVE_DIR_FLAGS) >> 2;
            }
            return flags;
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        final int getAbsoluteMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int flags = getMovementFlags(recyclerView, viewHolder);
            return convertToAbsoluteDirection(flags, recyclerView.getLayoutDirection());
        }

        boolean hasDragFlag(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int flags = getAbsoluteMovementFlags(recyclerView, viewHolder);
            return (flags & ACTION_MODE_DRAG_MASK) != 0;
        }

        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                                   RecyclerView.ViewHolder target) {
            return true;
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
            return .5f;
        }

        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return .5f;
        }

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            View view = viewHolder.itemView;
            Float elevation = sPreviousElevation.remove(view);
            if (elevation != null) {
                view.setElevation(elevation);
            }
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }

        /** Moves the item view by dX/dY; while held it is lifted above the other items. */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            View view = viewHolder.itemView;
            if (isCurrentlyActive && !sPreviousElevation.containsKey(view)) {
                sPreviousElevation.put(view, view.getElevation());
                float max = 0f;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child != view) {
                        max = Math.max(max, child.getElevation());
                    }
                }
                view.setElevation(max + 1f);
            }
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }

        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx,
                                         float animateDy) {
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator == null) {
                return animationType == ANIMATION_TYPE_DRAG ? DEFAULT_DRAG_ANIMATION_DURATION
                        : DEFAULT_SWIPE_ANIMATION_DURATION;
            }
            return animationType == ANIMATION_TYPE_DRAG ? itemAnimator.getMoveDuration()
                    : itemAnimator.getRemoveDuration();
        }

        void onDraw(Canvas c, RecyclerView parent, RecyclerView.ViewHolder selected,
                    List<RecoverAnimation> recoverAnimations, int actionState, float dX, float dY) {
            for (int i = 0; i < recoverAnimations.size(); i++) {
                RecoverAnimation animation = recoverAnimations.get(i);
                animation.update();
                int count = c.save();
                onChildDraw(c, parent, animation.mViewHolder, animation.mX, animation.mY,
                        animation.mActionState, false);
                c.restoreToCount(count);
            }
            if (selected != null) {
                int count = c.save();
                onChildDraw(c, parent, selected, dX, dY, actionState, true);
                c.restoreToCount(count);
            }
        }

        void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.ViewHolder selected,
                        List<RecoverAnimation> recoverAnimations, int actionState, float dX, float dY) {
            for (int i = 0; i < recoverAnimations.size(); i++) {
                RecoverAnimation animation = recoverAnimations.get(i);
                int count = c.save();
                onChildDrawOver(c, parent, animation.mViewHolder, animation.mX, animation.mY,
                        animation.mActionState, false);
                c.restoreToCount(count);
            }
            if (selected != null) {
                int count = c.save();
                onChildDrawOver(c, parent, selected, dX, dY, actionState, true);
                c.restoreToCount(count);
            }
            boolean hasRunningAnimation = false;
            for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                RecoverAnimation animation = recoverAnimations.get(i);
                // Every ended animation is dropped here, including a successful swipe; the library
                // keeps a swiped item's animation in the list until its view is cleaned up, so it
                // is still drawn at its target offset.
                if (animation.mEnded) {
                    animation.mViewHolder.setIsRecyclable(true);
                    recoverAnimations.remove(i);
                } else {
                    hasRunningAnimation = true;
                }
            }
            if (hasRunningAnimation) {
                parent.invalidate();
            }
        }
    }
}
