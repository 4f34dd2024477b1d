/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to TextView, so it
 * is built and inflated exactly as TextView.
 */
package com.ralrelio.xiaodupi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text shown as a button.
 */
public class ButtonTextView extends TextView {
    public ButtonTextView(Context context) {
        super(context);
    }

    public ButtonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
