/*
 * A RecyclerView whose own touch handling can be switched off with setSlide. While it is off,
 * touches that reach onTouchEvent are consumed without scrolling.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public boolean slideEnabled;

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.slideEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.slideEnabled) {
            return super.onTouchEvent(event);
        }
        // Returning true still claims the event, so it is not passed on to parent views.
        return true;
    }

    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }
}
