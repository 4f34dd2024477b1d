package com.ralrelio.xiaodupi.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.component.base.widget.textView.XDPTextView;

/**
 * A name or last-message line: an XDPTextView that resizes its text on tablets and small
 * screens as its layout attributes say.
 */
public class XdpAutoTextView extends XDPTextView {
    public XdpAutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XdpAutoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
