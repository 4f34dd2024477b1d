/*
 * Turns emoji in text into drawable spans. The static parseEmojis scans a string for bracketed
 * names such as [smile] and resolves each through TextEmojiUtils. It returns span descriptions and
 * does not change any text. As a change watcher, onTextChanged clears EmojiSpans from the edit
 * point to the end of the field, then re-adds a span for each system emoji found there.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.widget.EditText;

import com.ralrelio.xiaodupi.model.emoji.TextEmoji;
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextWatcher extends EditTextChangeWatcher {
    public boolean enabled = true;
    public static final Pattern emojiPattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5-!]+\\]");

    public static ArrayList<EmojiSpanInfo> parseEmojis(String text, int emojiWidth, int emojiHeight, Context context) {
        ArrayList<EmojiSpanInfo> spans = new ArrayList<>();
        Matcher matcher = emojiPattern.matcher(text);
        if (matcher != null) {
            while (matcher.find()) {
                String match = matcher.group();
                int start = matcher.start();

                //不合法的表情名称
                if (match.indexOf("[") != 0 || match.indexOf("]") != match.length() - 1) {
                    continue;
                }

                // Strips the brackets: a match "[smile]" at offset 3 yields the name "smile",
                // start 3 and length 7.
                String txtEmotionName = match.subSequence(1, match.length() - 1).toString();
                TextEmoji textEmoji = TextEmojiUtils.INSTANCE.getTextEmojiByName(txtEmotionName);

                //不合法的表情名称
                if (textEmoji == null) {
                    // Names unknown to TextEmojiUtils are skipped, and so are emoji whose drawable
                    // fails to load below.
                    continue;
                }
                Drawable drawable = new DrawableLoader(context).loadDrawable(textEmoji.getPath());

                if (drawable != null) {
                    drawable.setBounds(0, 0, emojiWidth, emojiHeight);
                    EmojiSpan emotionSpan = new EmojiSpan(drawable, false);
                    EmojiSpanInfo spanInfo = new EmojiSpanInfo();
                    spanInfo.start = start;
                    spanInfo.length = match.length();
                    spanInfo.drawable = emotionSpan;

                    spans.add(spanInfo);
                }
            }
        }
        return spans;
    }

    public int defaultSize = -1;

    @Override
    public void onTextChanged(EditText view, CharSequence textContent, int textIndex, int lengthBefore, int lengthAfter) {
        if (!enabled) {
            return;
        }

        // -1 marks the size as not yet measured, so KeyboardUtils is asked only on the first
        // change and the value is reused after that.
        defaultSize = defaultSize == -1 ? KeyboardUtils.getEmojiSize(view) : defaultSize;

        // Clears old spans before re-scanning, so edited or deleted emoji lose their image; the
        // range runs to the end of the text, not just over the changed part.
        removeSpans(view.getText(), textIndex, textContent.toString().length());
        String content = textContent.toString().substring(textIndex, textContent.toString().length());
        Matcher matcher = SystemEmojiUtils.getMatcher(content);
        if (matcher != null) {
            while (matcher.find()) {
                int codePoint = Character.codePointAt(matcher.group(), 0);
                String codePointString = Integer.toHexString(codePoint);
                // Matcher offsets are relative to the substring, so textIndex is added back: a
                // match at 1..3 after an edit at 5 covers 6..8 in the full text.
                SystemEmojiUtils.addEmojiSpan(view.getContext(), view.getText(), codePointString, defaultSize, textIndex + matcher.start(), textIndex + matcher.end());
            }
        }
    }

    public final void removeSpans(Spannable spanText, int start, int end) {
        // An empty range is skipped, so an edit at the very end of the text removes no spans.
        if (start == end) {
            return;
        }

        EmojiSpan[] spans = spanText.getSpans(start, end, EmojiSpan.class);
        for (int i = 0; i < spans.length; i++) {
            spanText.removeSpan(spans[i]);
        }
    }

    public static class EmojiSpanInfo {
        public int start = 0;
        public int length = 0;
        public EmojiSpan drawable = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
