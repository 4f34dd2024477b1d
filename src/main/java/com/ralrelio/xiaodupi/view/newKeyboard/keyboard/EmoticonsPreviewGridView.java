/*
 * Grid of emoticons that shows a floating preview of the item under the finger after a long press,
 * once attached to a ViewPager, and follows the finger across items. A press starts a timer in
 * onInterceptTouchEvent. When the timer fires, it marks the long press and replays the copied down
 * event as a move through onInterceptTouchEvent and onTouchEvent, which stops the pager from
 * intercepting and previews the child under the touch. Later moves keep selecting children, and
 * lifting or cancelling stops the timer and dismisses the popup. Without a ViewPager, both touch
 * methods fall back to plain GridView behavior.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import unnamed.PreviewPopupWindow;

public class EmoticonsPreviewGridView extends GridView {

    /**
     * Built on the first preview and reused after that; while it stays visible it is moved rather
     * than shown again.
     */
    public PreviewPopupWindow popupWindow;
    /**
     * The child now previewed, so repeated moves over the same child skip work; it is cleared on
     * dismiss so that child can be shown again.
     */
    public View currentView;
    public ViewPager viewPager;
    public Handler longPressHandler;
    public Runnable longPressRunnable;
    /**
     * Set only by the timer's runnable and reset on each down; while true, moves are intercepted
     * and kept away from the pager.
     */
    public boolean longPressTriggered = false;

    public EmoticonsPreviewGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmoticonsPreviewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void dismissPopup() {
        currentView = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Compares the finger's screen coordinates with each child's on-screen visible rectangle, so
     * both are in the same space, and previews the first match, passing the child index as the
     * position.
     */
    public final boolean selectChildUnderTouch(MotionEvent ev) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);

            final Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                showPreviewForItem(v, i);
                return true;
            }
        }
        return false;
    }

    public final void startLongPressTimer(final MotionEvent event) {
        longPressTriggered = false;
        if (longPressHandler == null) {
            longPressHandler = new Handler();
        }

        // The runnable is created once per timer cycle, so it keeps the event it was built with
        // until cancelLongPressTimer clears it.
        if (longPressRunnable == null) {
            longPressRunnable = new Runnable() {
                @Override
                public void run() {
                    // after the long-press timeout, replay the event as a move to start previewing
                    longPressTriggered = true;
                    event.setAction(MotionEvent.ACTION_MOVE);
                    // Going through onInterceptTouchEvent first lets it see longPressTriggered and
                    // block the pager, then onTouchEvent selects the child under the finger.
                    onInterceptTouchEvent(event);
                    onTouchEvent(event);
                }
            };
        }

        longPressHandler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
    }

    public final void cancelLongPressTimer() {
        if (longPressHandler != null && longPressRunnable != null) {
            longPressHandler.removeCallbacks(longPressRunnable);
        }
        // Nulling both fields means the next press builds a new handler and a runnable bound to
        // that press's event.
        longPressHandler = null;
        longPressRunnable = null;
    }

    public final void showPreviewForItem(View child, int position) {
        // Moving within one child does nothing, so the popup is not refreshed on every move event.
        if (child == currentView) {
            return;
        }

        Adapter adapter = getAdapter();
        Object object = adapter.getItem(position);
        // The add-button entry gets no preview and hides any preview already shown.
        if (object instanceof CustomEmoticonEntity && ((CustomEmoticonEntity) object).isAddBtn()) {
            dismissPopup();
            return;
        }

        currentView = child;

        if (popupWindow == null) {
            popupWindow = new PreviewPopupWindow(getContext());
        }

        if (object instanceof EmoticonEntity) {
            popupWindow.setEmoticon((EmoticonEntity) object);
            popupWindow.refresh();
            View icon = child.findViewById(R.id.iv_emoticon);
            if (popupWindow.isShowing()) {
                popupWindow.moveTo(icon);
            } else {
                popupWindow.showAt(icon);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewPager == null) {
            return super.onInterceptTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressTriggered = false;
                // MotionEvent.obtain copies the event, because the framework may recycle the
                // original after dispatch while the timer still needs it; returning false
                // afterwards lets children still see the press.
                startLongPressTimer(MotionEvent.obtain(ev));
                break;

            case MotionEvent.ACTION_UP:
                cancelLongPressTimer();
                dismissPopup();
                break;

            case MotionEvent.ACTION_MOVE:
                // Before the long press fires, moves are left alone so the pager can still swipe;
                // after it fires, the grid keeps the gesture.
                if (longPressTriggered) {
                    viewPager.requestDisallowInterceptTouchEvent(true);
                } else {
                    break;
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                cancelLongPressTimer();
                return true;

            // Any other action, including those that carry a pointer index, is intercepted.
            default:
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (viewPager == null) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A move that is off every child falls into the release branch below.
                if (selectChildUnderTouch(ev)) {
                    break;
                }
                // no child under the touch: fall through and dismiss

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a real up or cancel stops the timer; a move that fell through just hides
                // the popup.
                if (ev.getAction() != MotionEvent.ACTION_MOVE) {
                    cancelLongPressTimer();
                }
                dismissPopup();
                break;

            case MotionEvent.ACTION_DOWN:
                selectChildUnderTouch(ev);
                break;

            default:
                break;
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Must be called for any of the preview handling to run.
     */
    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
