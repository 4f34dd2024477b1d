package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Turns plain text into text with clickable spans, one per match of each SpanStyle: a style with a
 * pattern marks every match, a style with text marks every occurrence of that text. The span is
 * drawn in the style's colour (startOffset), underlined when the style is enabled, bold or in the
 * style's typeface, and a tap passes the matched text to the style's listener.
 */
public final class TextRenderer {

    private final Context context;
    private final String text;
    private final List<SpanStyle> spanStyles = new ArrayList<>();

    private TextRenderer(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public static TextRenderer create(Context context, String text) {
        return new TextRenderer(context, text);
    }

    public TextRenderer withSpans(List<SpanStyle> styles) {
        if (styles != null) {
            spanStyles.addAll(styles);
        }
        return this;
    }

    /**
     * Null when there is no text.
     */
    public CharSequence build() {
        if (text == null) {
            return null;
        }
        SpannableString result = new SpannableString(text);
        for (SpanStyle style : spanStyles) {
            if (style.getPattern() != null) {
                Matcher matcher = style.getPattern().matcher(text);
                while (matcher.find()) {
                    addSpan(result, style, matcher.start(), matcher.end());
                }
            } else if (style.getText() != null && !style.getText().isEmpty()) {
                int start = text.indexOf(style.getText());
                while (start >= 0) {
                    int end = start + style.getText().length();
                    addSpan(result, style, start, end);
                    start = text.indexOf(style.getText(), end);
                }
            }
        }
        return result;
    }

    private void addSpan(SpannableString result, SpanStyle style, int start, int end) {
        result.setSpan(new StyleSpan(style, text.substring(start, end)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The span found by SpanClickMovementMethod; ClickSpanGuard keeps one tap from firing twice.
     */
    public static final class StyleSpan extends NoDoubleClickSpan {
        private final SpanStyle style;
        private final String matched;

        StyleSpan(SpanStyle style, String matched) {
            this.style = style;
            this.matched = matched;
        }

        @Override
        public void onClick(View widget) {
            if (ClickSpanGuard.clicking) {
                return;
            }
            ClickSpanGuard.clicking = true;
            super.onClick(widget);
            if (style.getListener() != null) {
                style.getListener().onTap(matched);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(style.getStartOffset() != 0 ? style.getStartOffset() : SpanStyle.defaultColor);
            ds.setUnderlineText(style.isEnabled());
            if (style.getTypeface() != null) {
                ds.setTypeface(style.getTypeface());
            }
            ds.setFakeBoldText(style.isBold());
        }
    }
}
