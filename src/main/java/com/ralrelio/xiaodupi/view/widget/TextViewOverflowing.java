/*
 * Shows as much text as fits in the view's height and passes the rest to a second TextView.
 * setText lifts the line limit, keeps the full text and registers for global layout. If the text
 * is taller than the view, the first layout caps the line count at what the height holds. The next
 * layout, now with a finite limit, cuts the full text after the last visible line, sends the tail
 * to the overflow view and unregisters.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextViewOverflowing extends TextView implements ViewTreeObserver.OnGlobalLayoutListener {
    public CharSequence fullText;
    public CharSequence overflowText;
    public TextView overflowTextView;

    public TextViewOverflowing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setOverflowText(CharSequence overflowText) {
        this.overflowText = overflowText;
        updateOverflowView();
    }

    public final void updateOverflowView() {
        this.overflowTextView.setText(getOverflowText());
    }

    public CharSequence getOverflowText() {
        return this.overflowText;
    }

    public void onGlobalLayout() {
        boolean fits;

        // The overflow view must be set with setOverflowText(TextView) before this runs, since the
        // split writes to it.
        if (getMaxLines() != Integer.MAX_VALUE) {
            // Everything after the last visible line goes to the overflow view.
            setOverflowText(this.fullText.subSequence(getLayout().getLineEnd(getMaxLines() - 1), this.fullText.length()));
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        if (getLineHeight() * getLineCount() > getHeight()) {
            fits = false;
        } else {
            fits = true;
        }

        if (!fits) {
            // The division is on ints, so a 100px view with 30px lines gets 3 lines.
            setMaxLines((int) Math.ceil(getHeight() / getLineHeight()));
        }
    }

    public void setOverflowText(TextView tv) {
        this.overflowTextView = tv;
    }

    public void setText(CharSequence text, BufferType type) {
        // Drops the line limit of an earlier split, so the new text is measured in full.
        setMaxLines(Integer.MAX_VALUE);
        super.setText(text, type);
        this.fullText = text;
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
}
