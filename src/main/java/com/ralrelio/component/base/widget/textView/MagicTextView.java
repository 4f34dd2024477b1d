package com.ralrelio.component.base.widget.textView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that item names, day numbers and gold counts are shown in, and the base of
 * {@link RunningTextView}.
 */
public class MagicTextView extends TextView {
    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
