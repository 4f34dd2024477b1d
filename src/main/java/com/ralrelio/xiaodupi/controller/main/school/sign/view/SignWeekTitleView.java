/*
 * Inflates layout J6 into itself and keeps no state. Both constructors end in the three-argument
 * one. No views are bound, so its content is fixed entirely by the layout.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.R;

public class SignWeekTitleView extends RelativeLayout {
    public SignWeekTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignWeekTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.J6, this, true);
    }
}
