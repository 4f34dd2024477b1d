/*
 * A TextView that reports when its full text needs more lines than its line limit allows. Each
 * text change stores the full text, and both that change and every draw lay it out again in a
 * fresh StaticLayout at the view's content width and line spacing. The resulting line count is
 * compared with the cached line limit, and the single registered listener is called when the count
 * is higher. The limit and the spacing are kept in fields because the measuring layout must use
 * the same values the view draws with, and the overridden setters keep those fields current.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextViewEllipseEndFixed extends TextView {
    public final List<OnEllipsizeListener> listeners = new ArrayList<>();
    public int maxLines = -1;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;

    public boolean layoutDirty;
    public String originalText;
    public OnEllipsizeListener ellipsizeListener;
    public boolean skipTextChange;

    public TextViewEllipseEndFixed(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewEllipseEndFixed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Seeds the cache from the limit given by XML attributes; getMaxLines is overridden below,
        // so super is called to read the real value.
        maxLines = super.getMaxLines();
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingExtra = getLineSpacingExtra();
    }

    /**
     * Lays the text out with no line limit, so its line count is how many lines the whole text
     * needs. The width is the view width less horizontal padding, floored at 0: a 300px view with
     * 16px padding on each side gives 268px.
     */
    public final Layout createLayout(String text) {
        return new StaticLayout(
                text,
                getPaint(),
                Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()),
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra,
                false);
    }

    public final void checkEllipsize() {
        int tempMaxLines = getMaxLines();
        String tempText = originalText;
        // -1 means the view has no limit in lines (TextView reports -1 then), so nothing is
        // checked.
        if (tempMaxLines == -1) {
            return;
        }

        Layout layout = createLayout(tempText);
        int linesCount = layout.getLineCount();

        // There is no once-only guard, so the listener fires on every call that finds overflow,
        // including every draw while the text stays too long.
        if (linesCount > tempMaxLines) {
            if (ellipsizeListener != null) {
                ellipsizeListener.onEllipsize();
            }
        }
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void onDraw(Canvas canvas) {
        checkEllipsize();
        super.onDraw(canvas);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!skipTextChange) {
            originalText = text.toString();
            layoutDirty = true;
            checkEllipsize();
        }
    }

    // Scrolling is disabled.
    @Override
    public void scrollBy(int x, int y) {
    }

    @Override
    public void scrollTo(int x, int y) {
    }

    public void setEllipsizeListeners(OnEllipsizeListener listener) {
        this.ellipsizeListener = listener;
    }

    @Override
    public void setLineSpacing(float add, float multi) {
        // The fields are set first so the next measurement uses the same spacing the view will
        // draw with.
        lineSpacingExtra = add;
        lineSpacingMultiplier = multi;
        super.setLineSpacing(add, multi);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        layoutDirty = true;
    }

    public interface OnEllipsizeListener {
        void onEllipsize();
    }
}
