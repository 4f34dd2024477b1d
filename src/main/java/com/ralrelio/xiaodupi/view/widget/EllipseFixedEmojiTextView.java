/*
 * Forces spannable text and, when ellipsize is END, trims overflow itself. After layout, it keeps
 * the lines before the last allowed one and ellipsizes the rest to one view width. It then sets
 * the joined text again.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

/* 文字超过最大行数时，在最后一行末尾加省略号 */
public class EllipseFixedEmojiTextView extends TextViewEllipseEndFixed {
    public EllipseFixedEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipseFixedEmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setText(CharSequence) goes back through the override below, so the trimmed text is checked
     * again once it is laid out.
     */
    public static void applySuperSetText(EllipseFixedEmojiTextView textView, CharSequence text) {
        textView.setText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The requested buffer type is ignored; SPANNABLE keeps the spans in the text.
        super.setText(text, BufferType.SPANNABLE);
        if (getEllipsize() == TextUtils.TruncateAt.END) {
            ellipsizeToMaxLines();
        }
    }

    public final void ellipsizeToMaxLines() {
        // Posted so that the line count and layout reflect the new text.
        post(new Runnable() {
            @Override
            public void run() {
                int maxLines = getMaxLines();
                // getMaxLines returns -1 when the limit was set in pixels rather than lines.
                if (maxLines <= 0)
                    return;
                if (getLineCount() > maxLines) {
                    // With maxLines 3, lastChar is the start offset of the third line. Everything
                    // from there is ellipsized to the view width and appended to the first two
                    // lines.
                    int lastChar = getLayout().getLineStart(maxLines - 1);
                    //添加省略号
                    CharSequence cut = TextUtils.ellipsize(
                            getText().subSequence(lastChar, getText().length()),
                            getPaint(),
                            getWidth(),
                            TextUtils.TruncateAt.END
                    );
                    SpannableStringBuilder ssb = new SpannableStringBuilder(getText().subSequence(0, lastChar)).append(cut);
                    applySuperSetText(EllipseFixedEmojiTextView.this, ssb);
                }
            }
        });
    }
}
