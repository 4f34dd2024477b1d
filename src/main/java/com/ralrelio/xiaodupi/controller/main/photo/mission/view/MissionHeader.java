/*
 * Builds a full-width vertical bar with 12dp padding that holds one centred 15sp TextView, whose
 * text setTitle replaces.
 */
package com.ralrelio.xiaodupi.controller.main.photo.mission.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The header above the mission list: one title line, e.g. how many missions are finished.
 */
public class MissionHeader extends LinearLayout {
    public TextView titleText;

    public MissionHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // These params give the header full width and its content's height wherever it is added
        // without params of its own.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
