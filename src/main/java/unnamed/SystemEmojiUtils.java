package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The system (Unicode) emojis typed into a text: finds them and lays the app's own picture of
 * each over it, where the app has one (a drawable named "emoji_" and the code point in hex).
 */
public final class SystemEmojiUtils {

    /** Code points U+1F000 to U+1F7FF and the symbols U+2600 to U+27FF. */
    private static final Pattern PATTERN = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

    private SystemEmojiUtils() {
    }

    public static Matcher getMatcher(String text) {
        return text == null ? null : PATTERN.matcher(text);
    }

    /** Spans start..end of the text with the picture of the code point, size by size pixels. */
    public static void addEmojiSpan(Context context, Spannable text, String codePointHex, int size, int start, int end) {
        Drawable drawable = new DrawableLoader(context).loadDrawable(DrawableLoader.UriScheme.DRAWABLE.getScheme() + "://emoji_" + codePointHex);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, size, size);
        text.setSpan(new EmojiSpan(drawable, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
