/*
 * Builds styled, tappable text for a TextView: optional URL and email spans, @mention and #hashtag
 * spans, a red prefix, scaling and optional truncation. Each setText variant funnels into
 * applyLinkedText with fixed defaults. Text passes through TextRenderer with SpanStyle lists from
 * defaultLinkRules, cached in a static field, and mentionLinkRules, built on each call. When no
 * mention listener is given, mentions are swapped for a placeholder before link matching and put
 * back afterwards, so link rules never run over mention text. The result goes through
 * EmojiSpanHelper.applySpans, and SpanClickMovementMethod is attached when tappable spans exist.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLinkHelper {

    /**
     * Built once by defaultLinkRules and reused, so its tap listeners keep the Context that was
     * passed on the first call.
     */
    public static List<SpanStyle> linkRules;

    //<editor-fold desc="常用linkify设置">

    public static List<SpanStyle> defaultLinkRules(final Context context) {

        // Only the first call builds the list; later calls return it unchanged whatever context
        // they pass.
        if (linkRules == null) {
            linkRules = new ArrayList<>();

            SpanStyle urlStyle = new SpanStyle(Patterns.WEB_URL);
            urlStyle.setEnabled(false);
            urlStyle.setStartOffset(Color.parseColor("#00a1ff"));
            urlStyle.setListener(new SpanStyle.OnSpanTapListener() {
                @Override
                public void onTap(String text) {
                    if (!text.contains("http")) {
                        text = "http://" + text;
                    }

                    // The tapped URL is percent-encoded with Uri.encode, sent as the url parameter
                    // of a redirect path under GameHttpClient.pathPrefix, and opened through the
                    // ARouter route /chs/LevelWeb with NEW_TASK.
                    String link = GameHttpClient.pathPrefix + "act/web/redirect-to-xdp?url=" + Uri.encode(text);
                    ARouter.getInstance()
                            .build("/chs/LevelWeb")
                            .withString("url", link)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(context);
                }
            });


            SpanStyle emailStyle = new SpanStyle(Patterns.EMAIL_ADDRESS);
            emailStyle.setStartOffset(Color.parseColor("#1e90ff"));
            emailStyle.setListener(new SpanStyle.OnSpanTapListener() {
                @Override
                public void onTap(String text) {
                    // The tapped address goes in as a one-element EXTRA_EMAIL array on an
                    // ACTION_SEND intent of type text/csv.
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    String[] recipient = {text};
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, recipient);
                    emailIntent.setType("text/csv");
                    // Needed because the context can be the application context, as
                    // applyLinkedText passes. Starting an activity from outside an Activity
                    // requires NEW_TASK on the started (chooser) intent.
                    Intent chooser = Intent.createChooser(emailIntent, "EMail File");
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooser);
                }
            });


            linkRules.add(urlStyle);
            linkRules.add(emailStyle);
        }

        return linkRules;
    }

    //</editor-fold>

    //<editor-fold desc="@和#话题的Span">

    public static List<SpanStyle> mentionLinkRules(final Context context, final MentionListener mentionListener, final HashtagListener hashtagListener) {

        // Built fresh on each call because the tap listeners capture the listeners passed in.
        List<SpanStyle> spanStyleList = new ArrayList<>();

        SpanStyle spanStyle = new SpanStyle(Pattern.compile("@\\S+?\\u2005"));
        spanStyle.setStartOffset(Color.parseColor("#ff961b"));
        spanStyle.setEnabled(false);
        spanStyle.setListener(new SpanStyle.OnSpanTapListener() {
            @Override
            public void onTap(String text) {
                // The mention span is added even without a listener; a tap then does nothing.
                if (mentionListener != null) {
                    mentionListener.onMention(text.substring(1, text.length() - 1));
                }
            }
        });

        spanStyleList.add(spanStyle);

        if (hashtagListener != null) {
            // The lazy ".+?" stops at the next '#', so "#a# #b#" yields tags "a" and "b", while a
            // lone '#' matches nothing.
            SpanStyle spanStyle1 = new SpanStyle(Pattern.compile("\\#.+?\\#"));
            spanStyle1.setStartOffset(Color.parseColor("#6accc4"));
            spanStyle1.setEnabled(false);
            spanStyle1.setListener(new SpanStyle.OnSpanTapListener() {
                @Override
                public void onTap(String text) {
                    if (hashtagListener != null) {
                        hashtagListener.onHashtag(text.substring(1, text.length() - 1));
                    }
                }
            });
            spanStyleList.add(spanStyle1);
        }


        return spanStyleList;
    }

    //</editor-fold>

    //<editor-fold desc="设置TextView文字">

    /**
     * 设置TextView下的所有连接，支持@
     *
     * @param textView      TextView
     * @param text          文字
     */
    public static void setText(Context context, TextView textView, CharSequence text) {
        // With no listeners and linkify off, mentions are only shielded and restored and no
        // movement method is set, so only the emoji and scale handling apply.
        setTextScaled(context, textView, text, 1.0f);
    }

    /**
     * 设置TextView下的所有连接，支持@
     *
     * @param textView      TextView
     * @param text          文字
     */
    public static void setText(Context context, TextView textView, CharSequence text, MentionListener mentionListener, HashtagListener hashtagListener) {
        // Mention and hashtag spans are built when at least one listener is non-null; URLs are not
        // linked.
        setLinkedText(context, textView, text, 1.0f, "", false, false, mentionListener, hashtagListener);
    }

    /**
     * 设置TextView下的所有连接，支持@，可以设置缩放
     *
     * @param textView      TextView
     * @param text          文字
     * @param scale         缩放比例
     */
    public static void setTextScaled(Context context, TextView textView, CharSequence text, float scale) {
        setTextWithPrefix(context, textView, text, scale, "");
    }

    /**
     * 设置TextView下的所有连接，支持@，可以设置缩放和前缀
     *
     * @param textView      TextView
     * @param text          文字
     * @param scale         缩放比例
     * @param prefix        前缀字符串
     */
    public static void setTextWithPrefix(Context context, TextView textView, CharSequence text, float scale, String prefix) {
        // The prefix is drawn red whenever it is non-empty.
        setTextWithPrefixFlag(context, textView, text, scale, prefix, false);
    }

    /**
     * 设置TextView下的所有连接，支持@，可以设置缩放和前缀
     *
     * @param textView      TextView
     * @param text          文字
     * @param scale         缩放比例
     * @param prefix        前缀字符串
     * @param prefixColored 未使用，前缀始终为红色
     */
    public static void setTextWithPrefixFlag(Context context, TextView textView, CharSequence text, float scale, String prefix, boolean prefixColored) {
        setLinkedText(context, textView, text, scale, prefix, prefixColored, false, null, null);
    }

    /**
     * 设置TextView下的所有@和#话题连接，截断文字并可以设置偏移量
     *
     * @param textView     TextView
     * @param text         文字
     * @param offset        偏移量
     */
    public static void setTextWithLinksAndOffset(Context context, TextView textView, CharSequence text, int offset, MentionListener mentionListener, HashtagListener hashtagListener) {
        // Truncates the text: offset shifts the cut length chosen in applyLinkedText; no URL
        // linking; tappable.
        applyLinkedText(context, textView, text, 1.0f, "", false, true, offset, false, true, mentionListener, hashtagListener);
    }

    /**
     * 设置TextView下的所有连接，支持@，可以设置缩放和前缀
     *
     * @param textView      TextView
     * @param text          文字
     * @param scale         缩放比例
     * @param prefix        前缀字符串
     * @param prefixColored 未使用，前缀始终为红色
     * @param linkify       是否要linkify
     * @param mentionListener @ 回复按钮点击事件
     */
    public static void setLinkedText(Context context, TextView textView, CharSequence text, float scale, String prefix, boolean prefixColored, boolean linkify, MentionListener mentionListener, HashtagListener hashtagListener) {
        // No truncation; the TextView becomes tappable when spans are produced.
        applyLinkedText(context, textView, text, scale, prefix, prefixColored, false, 0, linkify, true, mentionListener, hashtagListener);
    }

    public static void setTextWithListeners(Context context, TextView textView, CharSequence text, boolean linkify, MentionListener mentionListener, HashtagListener hashtagListener) {
        // Passes clickable false, so spans are applied but no movement method is set on the
        // TextView here.
        applyLinkedText(context, textView, text, 1.0f, "", false, false, 0, linkify, false, mentionListener, hashtagListener);
    }

    /**
     * 设置TextView下的所有连接，支持@，可以设置缩放和前缀，还有偏移量
     *
     * @param textView     TextView
     * @param text         文字
     * @param scale        缩放比例
     * @param prefix       前缀字符串
     * @param prefixColored 未使用，前缀始终为红色
     * @param truncate     是否需要截断字符串，不显示所有文字。
     * @param offset       如果需要截断字符串，用要增加的额外偏移量
     * @param linkify      是否要linkify
     * @param clickable    是否TextView要支持点击操作，如有URL连接，或者@文字
     */
    public static void applyLinkedText(Context context, TextView textView, CharSequence text, float scale, String prefix, boolean prefixColored, boolean truncate, int offset, boolean linkify, boolean clickable, MentionListener mentionListener, HashtagListener hashtagListener) {

        // Everything below gets the application context, including the tap listeners created on
        // this call.
        context = context.getApplicationContext();

        List<String> mentions = new ArrayList<>();
        String end = "\\\\u2008";
        // singleMark is the placeholder that stands in for each mention while links are matched;
        // StringUtils.unescapeUnicode produces it from the escape text in end.
        String singleMark = StringUtils.unescapeUnicode(end);

        // 此处处理自动添加@文字
        if (mentionListener == null && !TextUtils.isEmpty(text)) {
            String regex = "@\\S+?\\u2005";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(text);
            String s = text.toString();
            while (m.find()) {
                String mention = m.group();
                mentions.add(mention);
                s = s.replace(mention, singleMark);
            }
            // Built from a plain string, so any spans on the incoming text are dropped here.
            text = new SpannableString(s);
        }

        // 处理链接 CharSequence
        if (linkify && text != null) {
            // Runs on text.toString(); if build returns null, the previous text is kept.
            TextRenderer urlTR = TextRenderer.create(context, text.toString()).withSpans(defaultLinkRules(context));
            CharSequence urlCS = urlTR.build();
            if (urlCS != null) {
                text = urlCS;
            }
        }

        // 处理mentions
        if (mentionListener == null && text != null) {
            SpannableStringBuilder mt = new SpannableStringBuilder(text);
            for (String mention : mentions) {
                if (mt.toString().contains(singleMark)) {
                    int index = mt.toString().indexOf(singleMark);
                    mt.replace(index, index + singleMark.length(), mention);
                }
            }
            text = mt;
        }

        // 更新 @ 回复按钮的颜色 CharSequence
        CharSequence mentionCS = null;
        // Runs when either listener is set; mentionCS stays null otherwise, which also governs the
        // movement method below.
        if (mentionListener != null || hashtagListener != null) {
            TextRenderer mentionTR = TextRenderer.create(context, text.toString()).withSpans(mentionLinkRules(context, mentionListener, hashtagListener));
            mentionCS = mentionTR.build();
            if (mentionCS != null) {
                text = mentionCS;
            }
        }

        // 开始处理TextView

        SpannableStringBuilder builder = new SpannableStringBuilder(prefix).append(text);

        // Receives the plain string prefix + text together with the builder and the scale; its
        // boolean result only picks the truncation length below.
        boolean fit = EmojiSpanHelper.applySpans(context, textView, prefix + text, builder, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, scale);

        //设置文字颜色
        if (!prefix.equals("")) {
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right at the end of the prefix red as
            // well.
            builder.setSpan(new ForegroundColorSpan(Color.RED), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        //截断字符串
        if (truncate) {
            // offset 5 gives a cut of 15 characters when fit is true and 30 otherwise; "..." is
            // appended only when the cut result is shorter than the full text.
            int sub = fit == true ? (offset + 10) : (offset + 25);
            SpannableStringBuilder subCS = (SpannableStringBuilder) TextEmojiUtils.INSTANCE.substringWithEmoji(sub, builder);

            if (subCS != null && subCS.length() < builder.length()) {
                textView.setText(subCS.append("..."));
            } else {
                textView.setText(builder);
            }
        } else {
            textView.setText(builder);
        }

        // Overwrites any tag set earlier on the TextView with Boolean false on every call.
        textView.setTag(false);

        // 存在链接
        if (linkify || mentionCS != null) {
            if (clickable) {
                textView.setMovementMethod(SpanClickMovementMethod.getInstance());
            }
        }

    }

    //</editor-fold>

    //<editor-fold desc="接口">

    public interface MentionListener {
        /**
         * Receives the mention name without its leading '@' and trailing U+2005.
         */
        void onMention(String name);
    }

    public interface HashtagListener {
        /**
         * Receives the hashtag text without the surrounding '#' characters.
         */
        void onHashtag(String text);
    }

    //</editor-fold>

}
