/*
 * A GridView that measures all of its rows when its height is wrap_content, so it can sit inside a
 * scrolling parent. It also reports touches that land on no item to an optional listener.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class CustomGridView extends GridView {

    public interface OnTouchInvalidPositionListener {

        /**
         * Return true if the event is consumed, else false
         */
        boolean onInvalidPositionTouch(int motionEvent);
    }

    public CustomGridView.OnTouchInvalidPositionListener invalidPositionListener;

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec;
        // Integer.MAX_VALUE >> 2 keeps the size within the bits MeasureSpec leaves for size.
        // AT_MOST with that bound makes GridView measure the height of every row.
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
        } else {
            expandSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener, the stock handling runs unchanged.
        if (invalidPositionListener == null) {
            return super.onTouchEvent(ev);
        }
        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }

        // pointToPosition returns INVALID_POSITION for empty space, such as the gap after the last
        // item of a partial row.
        int motionPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (motionPosition == INVALID_POSITION) {
            // The grid still processes the event so its own touch state stays in step. Its result
            // is ignored, and the listener's return value decides whether the event is consumed.
            super.onTouchEvent(ev);
            return invalidPositionListener.onInvalidPositionTouch(ev.getActionMasked());
        }
        return super.onTouchEvent(ev);
    }

    public void setOnTouchInvalidPositionListener(CustomGridView.OnTouchInvalidPositionListener listener) {
        invalidPositionListener = listener;
    }
}
