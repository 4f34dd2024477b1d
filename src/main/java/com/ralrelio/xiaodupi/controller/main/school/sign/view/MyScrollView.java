/*
 * Wraps ScrollView so its own touch handling can be switched off at runtime through a public flag
 * that onTouchEvent reads on every event; other touch dispatch is inherited from ScrollView
 * unchanged.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 对ScrollView的所有触摸事件进行禁用或者恢复
 */

public class MyScrollView extends ScrollView {

    public boolean scrollable = true;//是否可用,默认可用

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        // Returning false reports the event as not consumed, so touches reaching this handler do
        // not move the scroll position.
        return false;//不处理触摸事件
    }

    /**
     * 设置是否可用
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
