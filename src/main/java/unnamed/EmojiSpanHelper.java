/*
 * Finds emoji and bracketed codes in message text and marks them with image spans sized to the
 * text's line height. applyEmoji matches a pattern, looks each match up by code in a lazily loaded
 * static list and sets a VerticalCenterImageSpan. applySpans instead takes finished spans from
 * EmojiTextWatcher.parseEmojis. measureTextHeight supplies the line height from a TextView's text
 * size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 给文本中的表情加上ImageSpan
 *
 */

public class EmojiSpanHelper {

    /**
     * Filled on the first match and then shared by all later calls.
     */
    public static ArrayList<ChildItem> emojiList;



    public static void applyEmoji(Context context, TextView tvView, String msgText, Object mutableSpannableString, float heightRate) {
        // -2 marks a missing TextView; any negative value makes the icons use the drawable's
        // intrinsic height.
        int lineHeight = -2;
        if (tvView != null) {
            lineHeight = measureTextHeight(tvView);
        }

        // Matches one surrogate-pair emoji, one character from U+2600 to U+27FF, or a bracketed
        // code of letters, digits or Chinese characters such as "[smile]".
        Pattern pattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]|\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher matcher = pattern.matcher(msgText);
        if (null != matcher) {
            while (matcher.find()) {

                if (emojiList == null) {
                    emojiList = EmojiData.getEmojiList();
                }

                int start = matcher.start();
                int end = matcher.end();
                String text = msgText.substring(start, end);
                // Every list item whose code equals the match gets a span, each with a newly
                // loaded drawable.
                for (ChildItem item : emojiList) {
                    if (!TextUtils.isEmpty(item.getCode()) && item.getCode().equals(text)) {
                        Drawable dr = new DrawableLoader(context).loadDrawable(item.getImage());
                        if (dr != null) {
                            // The icon is a square of line height times heightRate, e.g. 40 px ×
                            // 1.2 gives 48 px, or of the drawable's own height when no TextView is given.
                            int offSet = lineHeight < 0 ? dr.getIntrinsicHeight() : (int) (lineHeight * heightRate);//修改表情高度

                            dr.setBounds(0, 0, offSet, offSet);
                            VerticalCenterImageSpan span = new VerticalCenterImageSpan(dr);
                            // Only SpannableString and SpannableStringBuilder targets receive the
                            // span; any other object passes through unchanged.
                            if (mutableSpannableString instanceof SpannableString) {
                                ((SpannableString) mutableSpannableString).setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            }
                            if (mutableSpannableString instanceof SpannableStringBuilder) {
                                ((SpannableStringBuilder) mutableSpannableString).setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                        }
                    }
                }
            }
        }


    }

    public static int measureTextHeight(TextView textView) {
        Paint mPaint = new Paint();
        mPaint.setTextSize(textView.getTextSize());

        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Bottom minus top covers the full glyph extent and is rounded up, e.g. 39.2 px gives 40.
        return (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
    }

    public static boolean applySpans(Context context, TextView tvView, String msgText, SpannableStringBuilder spannableStringBuilder, int width, int height, float heightFactor) {

        // The measured line height replaces height only when width is -2 and a view exists; height
        // is then passed as both sizes to parseEmojis, so width has no other effect.
        if (width == -2 && tvView != null) {
            height = measureTextHeight(tvView);
        }

        ArrayList<EmojiTextWatcher.EmojiSpanInfo> list = EmojiTextWatcher.parseEmojis(msgText, height, height, context);
        boolean found = false;
        for (int i = 0; i < list.size(); i++) {
            if (!found) {
                found = true;
            }

            EmojiTextWatcher.EmojiSpanInfo span = list.get(i);
            spannableStringBuilder.setSpan(span.drawable, span.start, span.length + span.start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return found;
    }
}
