// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib.SwipeBackLayout): a layout that wraps an
// activity's content (attachToActivity) and lets a drag from the left edge slide the content away;
// released past the threshold it finishes the activity, otherwise the content slides back.
// Listeners hear the drag state, the edge touch and the crossing of the threshold.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {
    /**
     * Only the left edge exists in this stub, unlike SwipeBackLayout, which also has right, bottom
     * and all-edge flags and lets setEdgeTrackingEnabled choose among them.
     */
    public static final int EDGE_LEFT = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    private static final float DEFAULT_SCROLL_THRESHOLD = 0.3f;
    private static final int EDGE_SIZE_DP = 20;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    public interface SwipeListenerEx extends SwipeListener {
        void onContentViewSwipedBack();
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private View contentView;
    private boolean enable = true;
    private float scrollThreshold = DEFAULT_SCROLL_THRESHOLD;
    private boolean dragging;
    private boolean overThreshold;
    private float downX;
    private final ViewDragHelper dragHelper = new ViewDragHelper(this);

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void setScrollThresHold(float threshold) {
        if (threshold >= 1.0f || threshold <= 0) {
            throw new IllegalArgumentException("Threshold value should be between 0 and 1.0");
        }
        scrollThreshold = threshold;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public void setContentView(View view) {
        contentView = view;
    }

    /** Puts the activity's content inside this layout, and this layout into the window's decor. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // Unlike SwipeBackLayout, which gives the moved content the theme's window background,
        // this stub leaves the content's background as it was.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        setContentView(decorChild);
        decor.addView(this);
    }

    public ViewDragHelper getDragHelper() {
        return dragHelper;
    }

    /** Cancels the drag under way, if any, and puts the content back in place. */
    void abortDrag() {
        if (!dragging) {
            return;
        }
        dragging = false;
        overThreshold = false;
        if (contentView != null) {
            contentView.setTranslationX(0);
        }
        notifyState(STATE_IDLE, 0f);
    }

    public void scrollToFinishActivity() {
        finishBySwipe();
    }

    private int edgeSize() {
        return (int) (EDGE_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enable || contentView == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() <= edgeSize()) {
            downX = event.getX();
            dragging = true;
            overThreshold = false;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onEdgeTouch(EDGE_LEFT);
            }
            // A listener may have aborted the drag; the touch then goes to the content.
            if (!dragging) {
                return false;
            }
            notifyState(STATE_DRAGGING, 0f);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        float dx = Math.max(0, event.getX() - downX);
        float percent = getWidth() == 0 ? 0 : Math.min(1f, dx / getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                contentView.setTranslationX(dx);
                notifyState(STATE_DRAGGING, percent);
                if (percent >= scrollThreshold && !overThreshold) {
                    overThreshold = true;
                    for (SwipeListener listener : new ArrayList<>(listeners)) {
                        listener.onScrollOverThreshold();
                    }
                } else if (percent < scrollThreshold) {
                    overThreshold = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && percent >= scrollThreshold) {
                    finishBySwipe();
                } else {
                    notifyState(STATE_SETTLING, percent);
                    contentView.animate().translationX(0).withEndAction(() -> notifyState(STATE_IDLE, 0f)).start();
                }
                return true;
            default:
                return true;
        }
    }

    private void finishBySwipe() {
        // Jumps the content straight off-screen and finishes the activity at once, unlike
        // SwipeBackLayout, which slides the content away through its ViewDragHelper and finishes
        // the activity only when the content is fully out.
        if (contentView != null) {
            contentView.setTranslationX(getWidth());
        }
        notifyState(STATE_IDLE, 1f);
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            if (listener instanceof SwipeListenerEx) {
                ((SwipeListenerEx) listener).onContentViewSwipedBack();
            }
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    private void notifyState(int state, float percent) {
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onScrollStateChange(state, percent);
        }
    }
}
