/*
 * Text view that enlarges or shrinks its font on particular screens by wrapping the text in a
 * RelativeSizeSpan on each setText. Two XML attributes pick the mode. shouldResize applies
 * DeviceUtils.padScale on tablets, and resizeSmallScreen applies DeviceUtils.smallScreenScale when
 * DeviceUtils reports a screen width below 720. The tablet case is checked first and wins when
 * both apply.
 */
package com.ralrelio.component.base.widget.textView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralrelio.component.base.R;

import unnamed.DeviceUtils;

/**
 * 用于大屏设备字体调整的textView
 */

public class XDPTextView extends TextView {
    public boolean shouldResize = false;
    public Context context;
    public boolean resizeSmallScreen = false;

    public XDPTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XDPTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // In the layout editor the attributes and DeviceUtils are skipped, so the text shows
        // unscaled.
        if (isInEditMode()) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XDPTextView);
        shouldResize = typedArray.getBoolean(R.styleable.XDPTextView_shouldResize, false);
        resizeSmallScreen = typedArray.getBoolean(R.styleable.XDPTextView_resizeSmallScreen, false);

        // XML text went through setText inside the superclass constructor while both flags were
        // still false, so it is set again here to get the span. toString drops any spans it
        // already had.
        if (shouldResize && DeviceUtils.isTablet(context)) {
            setText(getText().toString());
        }

        if (resizeSmallScreen && DeviceUtils.getScreenWidth(context) < 720) {
            setText(getText().toString());
        }

        typedArray.recycle();
    }

    /**
     * 外部设置是否需要动态调整textView的字号
     */
    public void setShouldResize(boolean shouldResize) {
        // Affects only later setText calls; text already shown keeps its current size.
        this.shouldResize = shouldResize;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty or null text falls through to the small-screen check, which requires only that the
        // text is non-null.
        if (shouldResize && DeviceUtils.isTablet(context) && !TextUtils.isEmpty(text)) {
            SpannableString sStr = new SpannableString(text);
            // The span covers the whole text and scales it against the view's text size, so a
            // factor f draws 20sp text at 20×f sp.
            sStr.setSpan(new RelativeSizeSpan(DeviceUtils.padScale), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setText(sStr, type);
        } else if (resizeSmallScreen && DeviceUtils.getScreenWidth(context) < 720 && text != null) {                // 小屏字号由resizeSmallScreen控制
            SpannableString sStr = new SpannableString(text);
            sStr.setSpan(new RelativeSizeSpan(DeviceUtils.smallScreenScale), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setText(sStr, type);
        } else {
            super.setText(text, type);
        }
    }

}
