package com.ralrelio.xiaodupi.view.PhotoBrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the photo browsers. Dragging past the first or last photo stretches the pager a
 * little (with damping on) and springs back on release; the end of every drag is reported with
 * the page it ended on and its direction (1 towards the next page, -1 towards the previous, 0
 * for none).
 */
public class MyViewPager extends ViewPager {
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public interface OnDragFinishListener {
        void onDragFinish(int currentPosition, int direction);
    }

    /**
     * How much of a drag past an end shows as stretch.
     */
    public static final float DAMPING = 0.3f;

    public boolean supportDamping;
    public OnDragFinishListener dragFinishListener;
    public float minPageOffset;
    public float downX;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportDamping(boolean supportDamping) {
        this.supportDamping = supportDamping;
    }

    public void setOnDragFinishListner(OnDragFinishListener listener) {
        this.dragFinishListener = listener;
    }

    public void setMinPageOffset(float minPageOffset) {
        this.minPageOffset = minPageOffset;
    }

    public boolean atFirstPage() {
        return getCurrentItem() == 0;
    }

    public boolean atLastPage() {
        return getAdapter() == null || getCurrentItem() >= getAdapter().getCount() - 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (supportDamping) {
                    float dx = x - downX;
                    if ((dx > 0 && atFirstPage()) || (dx < 0 && atLastPage())) {
                        setTranslationX(dx * DAMPING);
                    } else {
                        setTranslationX(0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean handled = super.onTouchEvent(ev);
                if (getTranslationX() != 0) {
                    animate().translationX(0).setDuration(200).start();
                }
                int direction = x < downX ? 1 : (x > downX ? -1 : 0);
                if (dragFinishListener != null) {
                    dragFinishListener.onDragFinish(getCurrentItem(), direction);
                }
                return handled;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
