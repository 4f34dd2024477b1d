/*
 * Holds a chat text message's content, library text id, content type, mention info, optional
 * translated components and a chat bubble, and moves them through Gson field names and an Android
 * Parcel. The static factories build outgoing messages. Each one sets its own type constant and
 * copies the bubble from the current user page model when one is loaded. prepareContent sets the
 * inherited isMentionMe flag from the mention info. getTextSpannableString renders the content
 * once with emoji and link spans and caches the result in a public field.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.common.MentionedInfo;
import com.ralrelio.xiaodupi.model.chat.TextComponent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountUtils;
import unnamed.ChannelUtil;
import unnamed.LinkMatcher;
import unnamed.ImClient;
import unnamed.EmojiTextWatcher;
import unnamed.UserInfoManager;
import com.google.gson.annotations.SerializedName;

public class TextMessage extends MessageContent {
    /**
     * Values stored in the type field: obtain sets Library, obtainCustomText sets Diy and
     * obtainChs sets Lang.
     */
    public static class TextType {
        // 内容从文本库取
        public static final int Library = 0;
        // 内容为自定义文本
        public static final int Diy = 1;
        // diy中文翻译内容
        public static final int Lang = 2;
    }

    @SerializedName("text_id")
    private Long textId;

    @SerializedName("content")
    private String content;

    @SerializedName("type")
    private int type;

    @SerializedName("mentioned_info")
    private MentionedInfo mentionedInfo;

    @SerializedName("lang_content")
    private List<TextComponent> langContent;

    /**
     * Cache filled by the first successful getTextSpannableString call. It is not written to the
     * parcel, so a message rebuilt from a parcel starts with it null; being public, a caller can
     * set it back to null to force a rebuild.
     */
    public SpannableString spannableString = null;

    @SerializedName("bubble")
    private Bubble bubble;


    public String getContent() {
        return content;
    }

    public Long getTextId() {
        return textId;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTextId(Long textId) {
        this.textId = textId;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public static final Parcelable.Creator<TextMessage> CREATOR = new Parcelable.Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            // Builds an empty message and fills it through readFromParcel, so the superclass
            // fields are read first, as writeToParcel writes them.
            TextMessage result = new TextMessage();
            result.readFromParcel(source);
            return result;
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };

    @Override
    public void prepareContent() {
        checkMention();
    }

    /**
     * Sets isMentionMe when the mention type is 0, or otherwise when any listed uid, turned to a
     * string, equals the current IM uid; for example uid "42" matches Long 42. With no mention
     * info or an empty current uid, the flag is left unchanged, and the loop stops at the first
     * match.
     */
    private void checkMention() {
        if (mentionedInfo != null) {
            if (mentionedInfo.getMentionedType() == 0) {
                isMentionMe = true;
            } else {
                String uid = ImClient.INSTANCE.getCurrentUid();
                if (TextUtils.isEmpty(uid))
                    return;
                List<Long> uids = mentionedInfo.getUids();
                for (Long u : uids) {
                    if (String.valueOf(u).equals(uid)) {
                        isMentionMe = true;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }

    @Override
    public String getType() {
        return "text";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        // A null textId is written as 0, so readFromParcel gives back 0 rather than null.
        dest.writeLong(this.textId != null ? this.textId : 0L);
        dest.writeInt(this.type);
        dest.writeParcelable(this.mentionedInfo, flags);
        dest.writeParcelable(this.bubble, flags);
        // writeTypedList accepts a null list, and createTypedArrayList in readFromParcel then
        // returns null, so a missing langContent survives the round trip.
        dest.writeTypedList(this.langContent);
    }


    @Override
    public void readFromParcel(Parcel source) {
        // Reads must follow the exact order of writeToParcel: content, textId, type,
        // mentionedInfo, bubble, langContent.
        super.readFromParcel(source);
        this.content = source.readString();
        this.textId = source.readLong();
        this.type = source.readInt();

        this.mentionedInfo = source.readParcelable(MentionedInfo.class.getClassLoader());
        this.bubble = source.readParcelable(Bubble.class.getClassLoader());
        this.langContent = source.createTypedArrayList(TextComponent.CREATOR);
    }

    public static TextMessage obtain(String text) {
        return obtain(text, null, 0);
    }

    public static TextMessage obtain(String text, long textId) {
        return obtain(text, null, textId);
    }

    /**
     * Reads the user page model at build time, so the bubble reflects whatever is loaded when the
     * message is created; if the live data has no value or no bubble, the message carries none.
     */
    public static TextMessage obtain(String text, MentionedInfo mentionedInfo, long textId) {
        UserPageModel userPageModel = UserInfoManager.instance.getUserPageLiveData().getValue();
        TextMessage textMessage = new TextMessage();
        textMessage.setContent(text);
        textMessage.setTextId(textId);
        textMessage.type = TextType.Library;

        if (mentionedInfo != null)
            textMessage.setMentionedInfo(mentionedInfo);

        if (userPageModel != null && userPageModel.getBubble() != null) {
            textMessage.setBubble(Bubble.obtain(userPageModel.getBubble()));
        }
        return textMessage;
    }

    /**
     * Builds a Lang-type message with textId 0 that keeps a reference to the passed list rather
     * than a copy; the bubble is taken the same way as in obtain.
     */
    public static TextMessage obtainChs(String text, List<TextComponent> langContent) {
        TextMessage textMessage = new TextMessage();
        textMessage.setContent(text);
        textMessage.setTextId(0L);
        textMessage.langContent = langContent;
        textMessage.type = TextType.Lang;

        UserPageModel userPageModel = UserInfoManager.instance.getUserPageLiveData().getValue();
        if (userPageModel != null && userPageModel.getBubble() != null) {
            textMessage.setBubble(Bubble.obtain(userPageModel.getBubble()));
        }
        return textMessage;
    }

    /**
     * Builds a Diy-type message with textId 0 and no mention info, taking the bubble as obtain
     * does.
     */
    public static TextMessage obtainCustomText(String text) {
        TextMessage textMessage = new TextMessage();
        textMessage.setContent(text);
        textMessage.setTextId(0L);
        textMessage.type = TextType.Diy;

        UserPageModel userPageModel = UserInfoManager.instance.getUserPageLiveData().getValue();
        if (userPageModel != null && userPageModel.getBubble() != null) {
            textMessage.setBubble(Bubble.obtain(userPageModel.getBubble()));
        }
        return textMessage;
    }

    /**
     * Returns the cached result when present, so later calls ignore their colour and context
     * arguments. Returns null for null or empty content, without caching.
     */
    public SpannableString getTextSpannableString(int vipTextColor, int vipStringColor, Context context) {
        if (spannableString != null)
            return spannableString;

        if (TextUtils.isEmpty(content))
            return null;

        spannableString = new SpannableString(content);
        // Emoji spans cover start to start plus length from parseEmojis; for example, start 3 and
        // length 2 spans offsets 3 to 5.
        ArrayList<EmojiTextWatcher.EmojiSpanInfo> spans = EmojiTextWatcher.parseEmojis(content, vipTextColor, vipStringColor, context);
        for (int i = 0; i < spans.size(); ++i) {
            EmojiTextWatcher.EmojiSpanInfo s = spans.get(i);
            spannableString.setSpan(s.drawable, s.start, s.start + s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Links are marked only when ChannelUtil.isCheeseFlavor() is false. Each link gets two
        // spans over the same range: the LinkSpan itself and a blue ForegroundColorSpan.
        if (!ChannelUtil.isCheeseFlavor()) {
            ArrayList<LinkMatcher.LinkSpan> mentionList = LinkMatcher.findLinks(content);
            for (int i = 0; i < mentionList.size(); ++i) {
                LinkMatcher.LinkSpan m = mentionList.get(i);
                spannableString.setSpan(m, m.start, m.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
                spannableString.setSpan(foregroundColorSpan, m.start, m.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    public void setBubble(Bubble bubble) {
        this.bubble = bubble;
    }

    public Bubble getBubble() {
        return bubble;
    }

    @Override
    public String getConversationStr() {
        // The conversation summary is the raw content, and it is null when no content was set.
        return content;
    }
}
