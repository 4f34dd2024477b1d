/*
 * A GridView that measures its full height instead of scrolling: onMeasure replaces the height
 * spec with a very large AT_MOST spec and passes the width spec through unchanged.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 测量整个View的大小
         * 参数说明
         * widthMeasureSpec:GridView宽的测量规格
         * heightMeasureSpec:GridView高的测量规格
         * MeasureSpec.makeMeasureSpec():根据提供的大小值和模式创建一个测量值
         * int size:大小尺寸
         * int model:测量模式
         * MeasureSpec.AT_MOST: atmost(最大值)直接给出了一个最大值的规定
         * MeasureSpec.EXACTLY: exactly(精准的) 表示设置的是精准地值或者是MATCH_PARENT
         * MeasureSpec.UNSPECIFIED unspecified(未指定的) 不指定大小测量模式，父容器完全依赖子View的大小。
         * 用Integer.MAX_VALUE>> 2 用整个整型最大值移位的方式来做到一个最大值
         */
        int expandSpec =
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Under AT_MOST, GridView adds up the heights of its rows up to the bound. The shift by 2
        // keeps the size within the 30 bits that MeasureSpec leaves below its two mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
