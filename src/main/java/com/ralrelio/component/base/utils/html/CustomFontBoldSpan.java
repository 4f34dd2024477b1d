/*
 * Draws spanned text filled and outlined with a 1-pixel stroke, thickening the glyphs of whatever
 * typeface the paint already holds.
 */
package com.ralrelio.component.base.utils.html;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * @description
 * 自定义字体加粗
 */
public final class CustomFontBoldSpan extends StyleSpan {

    public CustomFontBoldSpan() {
        super(Typeface.BOLD);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setStrokeWidth(1.0f);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
    }

}
