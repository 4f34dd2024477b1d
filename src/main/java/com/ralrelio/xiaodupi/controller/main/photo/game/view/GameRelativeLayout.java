/*
 * Detects a vertical swipe on this layout and reports it to an optional OnSwipeListener, while
 * leaving the touch unconsumed so normal click handling still runs. Clicks are forwarded to
 * ClickInvoker.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import unnamed.ClickInvoker;

public class GameRelativeLayout extends RelativeLayout implements View.OnTouchListener, View.OnClickListener {

    public OnSwipeListener moveListener;
    public int touchSlop;
    public float downY;

    public GameRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // The platform touch slop is the smallest movement that counts as a swipe rather than a
        // tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnTouchListener(this);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickInvoker.onClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (moveListener != null) {
                    // A positive distance means the finger ended lower on the screen. Example with
                    // a slop of 24: down at 100 and up at 150 gives 50 and calls onSwipeUp, while
                    // up at 90 gives -10, which is within the slop, so neither method is called.
                    if (event.getY() - downY > touchSlop) {
                        moveListener.onSwipeUp();
                    } else if (event.getY() - downY < -touchSlop) {
                        moveListener.onSwipeDown();
                    }
                }
                break;
        }
        // Returning false lets the view's own touch handling continue, and that handling is what
        // delivers onClick.
        return false;
    }

    public void setOnTouchMoveListener(OnSwipeListener moveListener) {
        this.moveListener = moveListener;
    }

    public interface OnSwipeListener {

        void onSwipeUp();

        void onSwipeDown();
    }
}
