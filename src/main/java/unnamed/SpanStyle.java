/*
 * Describes one styled, tappable span used in text link matching. It holds what to match (a regex
 * pattern, or a fixed text that clears the pattern), tap and long-press listeners, offsets, line
 * spacing, bold and typeface settings, and an enabled switch. Setters return this so that a style
 * can be set up in a chain. The copy constructor copies every field from another style.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.regex.Pattern;

public class SpanStyle {

    public int startOffset = 0;
    public int endOffset = 0;

    public float lineSpacing = 0.2f;
    public Pattern pattern;
    public boolean enabled = true;


    /**
     * Despite its name, this field holds the long-press listener; the tap listener is held in
     * listener.
     */
    public OnSpanLongPressListener clickListener;
    public Typeface typeface;

    /**
     * Copies field by field; the pattern, listeners and typeface are shared references with the
     * source, not duplicated.
     */
    public SpanStyle(SpanStyle spanStyle) {
        text = spanStyle.getText();
        prefix = spanStyle.getPrefix();
        suffix = spanStyle.getSuffix();
        pattern = spanStyle.getPattern();
        listener = spanStyle.getListener();
        clickListener = spanStyle.getClickListener();
        startOffset = spanStyle.getStartOffset();
        endOffset = spanStyle.getEndOffset();
        lineSpacing = spanStyle.getLineSpacing();
        enabled = spanStyle.isEnabled();
        bold = spanStyle.isBold();
        typeface = spanStyle.getTypeface();
    }

    public String getSuffix() {
        return suffix;
    }

    public OnSpanTapListener getListener() {
        return listener;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public OnSpanLongPressListener getClickListener() {
        return clickListener;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getText() {
        return text;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }


    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public String text;
    public String prefix;
    public String suffix;
    /**
     * One shared default color, parsed once when the class loads.
     */
    public static final int defaultColor = Color.parseColor("#33B5E5");
    public OnSpanTapListener listener;
    public boolean bold = false;

    /**
     * Starts in pattern mode with no fixed text; all other fields keep their declared defaults:
     * enabled, not bold, line spacing 0.2 and zero offsets.
     */
    public SpanStyle(Pattern pattern) {
        this.pattern = pattern;
        text = null;
    }

    public SpanStyle setListener(OnSpanTapListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Setting fixed text drops the pattern, so after this call the style matches by text alone.
     */
    public SpanStyle setText(String text) {
        this.text = text;
        this.pattern = null;
        return this;
    }


    public SpanStyle setStartOffset(int offset) {
        startOffset = offset;
        return this;
    }


    public SpanStyle setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }


    public interface OnSpanLongPressListener {
        void onLongPress(String text);
    }

    public interface OnSpanTapListener {
        void onTap(String text);
    }
}
