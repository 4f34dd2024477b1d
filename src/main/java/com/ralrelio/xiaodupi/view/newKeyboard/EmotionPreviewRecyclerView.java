/*
 * Shows a popup preview of the emoticon under the finger while the user drags across a grid of
 * emoticons. A gesture starts as a normal list gesture, and onInterceptTouchEvent keeps a copy of
 * the latest DOWN or MOVE. When replayLastEvent is called and nothing has scrolled since the DOWN,
 * it turns on forwarding and feeds that copy back in as a MOVE. From then on, the sticky layouts
 * given to setUp are told not to take events, and onTouchEvent maps each touch to a child and
 * shows, moves or hides the popup. UP hides the preview, and the next DOWN resets both flags.
 */
package com.ralrelio.xiaodupi.view.newKeyboard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.EmotionPickerFragment;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.sticklayout.NRStickyLayout;

import unnamed.DeviceUtils;
import unnamed.PreviewPopupWindow;

public class EmotionPreviewRecyclerView extends RecyclerView {
    /**
     * A private copy of the latest DOWN or MOVE, made with obtain because the framework reuses the
     * event it passes in; replayLastEvent depends on it.
     */
    public MotionEvent lastEvent;
    public ViewGroup[] stickyLayouts;
    /**
     * Set by any non-idle scroll state or by a sticky layout moving; while true, replayLastEvent
     * does nothing.
     */
    public boolean scrolled;
    public boolean forwarding = false;
    public Runnable pendingTask;
    public Handler handler;
    /**
     * The child whose preview is showing, so repeated moves inside one cell do not refresh the
     * popup.
     */
    public View currentView;
    public PreviewPopupWindow previewPopup;

    public EmotionPreviewRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionPreviewRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Any scroll that leaves the idle state marks the gesture as scrolled, so a later replay will
     * not start a preview in the middle of a scroll.
     */
    public final void init() {
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE) {
                    scrolled = true;
                }
            }
        });
    }


    /**
     * Without sticky layouts from setUp, this intercepts like a plain RecyclerView and the preview
     * path never applies.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (stickyLayouts == null || stickyLayouts.length == 0) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                scrolled = false;
                this.forwarding = false;
                this.lastEvent = MotionEvent.obtain(event);
                return super.onInterceptTouchEvent(event);
            }
            // Lifting the finger ends the gesture: it drops the saved event and any pending task
            // and hides the popup, without intercepting.
            case MotionEvent.ACTION_UP: {
                clearPendingState();
                dismissPreview();
                return false;
            }
            // After clearing, this falls through to default, so CANCEL is intercepted like the
            // other unlisted actions.
            case MotionEvent.ACTION_CANCEL: {
                clearPendingState();
            }
            default:{
                return true;
            }
            // Before a replay, moves reach the normal scroll logic; once forwarding, each sticky
            // layout stops dispatching and intercepting, so the drag stays here.
            case MotionEvent.ACTION_MOVE: {
                this.lastEvent = MotionEvent.obtain(event);
                if (!forwarding) {
                    return super.onInterceptTouchEvent(event);
                }
                for (ViewGroup stickyLayout : stickyLayouts) {
                    if (stickyLayout instanceof NRStickyLayout) {
                        ((NRStickyLayout) stickyLayout).setDispatchTouchEvent(false);
                    }
                    stickyLayout.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stickyLayouts == null || stickyLayouts.length == 0) {
            return super.onTouchEvent(event);
        }
        if (!forwarding) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                previewAtTouch(event);
                break;
            }
            // A move that lands on no child falls through to the UP branch and hides the preview.
            case MotionEvent.ACTION_MOVE: {
                if (previewAtTouch(event)) {
                    return true;
                }
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dismissPreview();
                break;
            }
            default:
                return true;
        }
        return true;
    }

    public final void dismissPreview() {
        currentView = null;
        if (previewPopup != null) {
            previewPopup.dismiss();
        }
    }

    /**
     * Returns true after previewing the first child whose bounds contain the raw screen point. A
     * child's adapter position is its index plus the first visible position; for example, first
     * visible 8 and child index 3 give 11. The layout manager must be a GridLayoutManager, or the
     * cast fails.
     */
    public final boolean previewAtTouch(MotionEvent event) {
        int count = getChildCount();
        int offset = ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        for (int i = 0; i < count; i++) {
            View child;
            Rect rect = new Rect();
            child = getChildAt(i);
            if (DeviceUtils.isTouchInView(child, (int) event.getRawX(), (int) event.getRawY())) {
                showPreview(child, i + offset);
                return true;
            }
        }

        return false;
    }

    // 以 MOVE 事件重放最近一次触摸，进入预览拖动模式
    public void replayLastEvent() {
        if (lastEvent == null) {
            return;
        }
        // A scroll since the last DOWN means the gesture is a scroll, so no preview starts.
        if (scrolled) {
            return;
        }
        forwarding = true;
        // The saved event is relabelled MOVE so the intercept step, now forwarding, locks the
        // sticky layouts, and onTouchEvent then shows the preview.
        lastEvent.setAction(MotionEvent.ACTION_MOVE);
        onInterceptTouchEvent(lastEvent);
        onTouchEvent(lastEvent);


    }

    /**
     * Sticky layouts switch the preview path on; NRStickyLayout instances also report their own
     * moves as scrolling.
     */
    public void setUp(ViewGroup... stickyLayouts) {
        this.stickyLayouts = stickyLayouts;
        for (ViewGroup stickyLayout : stickyLayouts) {
            if (stickyLayout instanceof NRStickyLayout) {
                ((NRStickyLayout) stickyLayout).setOnMoveListener(new NRStickyLayout.OnMoveListener() {
                    @Override
                    public void onMove() {
                        scrolled = true;
                    }
                });
            }
        }
    }

    public final void clearPendingState() {
        lastEvent = null;
        if (handler != null && pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        handler = null;
        pendingTask = null;
    }

    /**
     * Skips the cell already previewed, adapters other than EmotionPickerAdapter, and entities
     * with ASCII text, which leave any open popup as it is; the add button hides the popup
     * instead.
     */
    public final void showPreview(View view, int position) {
        if (view == currentView) {
            return;
        }
        if (!(getAdapter() instanceof EmotionPickerFragment.EmotionPickerAdapter)) {
            return;
        }
        EmoticonEntity entity = ((EmotionPickerFragment.EmotionPickerAdapter) getAdapter()).getEmoticonAt(position);
        if (entity != null && !TextUtils.isEmpty(entity.getAsciiText())) {
            return;
        }
        if (entity instanceof CustomEmoticonEntity) {
            if (((CustomEmoticonEntity) entity).isAddBtn()) {
                dismissPreview();
                return;
            }
        }
        currentView = view;
        // One popup is created lazily and reused; an open popup moves to the new anchor instead of
        // being shown again.
        if (previewPopup == null) {
            previewPopup = new PreviewPopupWindow(getContext());
        }
        previewPopup.setEmoticon(entity);
        previewPopup.refresh();
        View anchor = view.findViewById(R.id.ge);
        if (previewPopup.isShowing()) {
            previewPopup.moveTo(anchor);
        } else {
            previewPopup.showAt(anchor);
        }

    }
}
