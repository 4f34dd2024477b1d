/*
 * Group-chat system notice, such as members added or removed, renames or info changes. Gson reads
 * and writes it only through DiscussionNotifyMessageAdapter, which picks the DisNotifyContent
 * subclass from a type key. Parceling writes that type string first, so readFromParcel can find
 * the right class loader before reading the content. getConversationStr builds the preview line
 * from the operator and the content, with separate wording when convType is 1.
 * getChatSpannableString turns member and operator nicknames in an add-member notice into links to
 * the user page. setConvType must come after setNotifyContent because it forwards the value to the
 * content.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import com.ralrelio.xiaodupi.R;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisAddMemberNotify;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisChangeInfoNotify;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisNotifyContent;

import java.util.List;

import unnamed.ClickInvoker;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * 群聊系统消息通知
 */
@JsonAdapter(DiscussionNotifyMessageAdapter.class)
public class DiscussionNotifyMessage extends MessageContent {

    /**
     * String keys compared with notifyContent.getType(); UNKNOWN is defined alongside the concrete
     * notice types.
     */
    public abstract static class Type {
        public static final String ADD_MEMBER = "add_member";
        public static final String REMOVE_MEMBER = "remove_member";
        public static final String CHANGE_ROLE = "change_role";
        public static final String RENAME = "rename";
        public static final String CHANGE_INFO = "change_info";
        public static final String RENAME_MEMBER = "rename_member";
        public static final String QUIT = "quit";
        public static final String UNKNOWN = "unknown";
    }

    @SerializedName("operator_uid")
    private long operatorUid; // 操作者的userId

    @SerializedName("operator_nickname")
    private String operatorNickname; // 操作者的昵称

    @SerializedName("notify_content")
    private DisNotifyContent notifyContent;

    /**
     * Starts at 1, which selects the operator-prefixed wording in getConversationStr. Any other
     * value switches to the content's association strings.
     */
    private int convType = 1; // 默认值是1

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // The content's type string comes first in the parcel, so it is read before everything
        // else and is available when the content itself is unparceled below.
        String currentClass = in.readString();
        this.operatorUid = in.readLong();
        this.operatorNickname = in.readString();
        // DisNotifyContent.getClass maps the stored type string to a class, and that class's
        // loader is used to rebuild the content Parcelable.
        this.notifyContent = in.readParcelable(DisNotifyContent.getClass(currentClass).getClassLoader());
        this.convType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // notifyContent is dereferenced before anything else is written, so parceling requires the
        // content to be set.
        dest.writeString(this.notifyContent.getType());
        dest.writeLong(this.operatorUid);
        dest.writeString(this.operatorNickname);
        dest.writeParcelable(this.notifyContent, flags);
        dest.writeInt(this.convType);
    }

    public long getOperatorUid() {
        return operatorUid;
    }

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public DisNotifyContent getNotifyContent() {
        return notifyContent;
    }

    public int getConvType() {
        return convType;
    }

    @Override
    public String getType() {
        return "discussion_notify";
    }

    @Override
    public String getConversationStr() {
        // Example: operator uid 42 equal to the content's current uid shows the
        // currentUserNickname resource instead of the stored nickname, followed by the content's
        // own text.
        if(convType == 1){
            String op_nickname;
            if(operatorUid == notifyContent.getCurrentUidLong()){
                op_nickname = SampleApplicationLike.getAppContext().getString(R.string.currentUserNickname);
            }else{
                op_nickname = operatorNickname;
            }
            // Only remove-member notices use a format string, with the content text as the first
            // argument and the operator name as the second; every other type plainly concatenates
            // the name and the text.
            if(notifyContent.getType().equals(Type.REMOVE_MEMBER)){
                return String.format(SampleApplicationLike.getAppContext().getString(R.string.removeMemberFormat),
                        notifyContent.getConversationStr(), op_nickname);
            }
            return op_nickname + notifyContent.getConversationStr();
        }else{
            // For other conversation types, only a change_info notice of kind theme_id keeps the
            // operator's stored nickname as a prefix. All other notices, including other
            // change_info kinds, show the association text alone.
            if(notifyContent instanceof DisChangeInfoNotify){
                DisChangeInfoNotify disChangeInfoNotify = (DisChangeInfoNotify)notifyContent;
                if(disChangeInfoNotify.getChangeInfoType().equals("theme_id")){
                    return operatorNickname + disChangeInfoNotify.getAssociationConversationStr();
                }else{
                    return notifyContent.getAssociationConversationStr();
                }
            }
            return notifyContent.getAssociationConversationStr();
        }
    }

    @Override
    public void prepareContent() {

    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }
    /**
     * Only ADD_MEMBER notices get spans. For any other type the result wraps s unchanged, so
     * callers can pass every notice's text through here.
     */
    public SpannableString getChatSpannableString(String s){
        String op_nickname;
        SpannableString span = new SpannableString( s );

            if(notifyContent.getType().equals(Type.ADD_MEMBER)){
                // The cast assumes add_member content is always a DisAddMemberNotify.
                List<DisNotifyContent.Member> memberList = ((DisAddMemberNotify)notifyContent).members;
                if(memberList != null){
                    for(int i = 0; i < memberList.size(); i++){
                        // Null entries and the current user are skipped. Each other member's
                        // nickname is matched at its first occurrence in s only, and a nickname
                        // not found (index -1) gets no span.
                        if(memberList.get(i) != null && memberList.get(i).uid != notifyContent.getCurrentUidLong()){
                            String nick = memberList.get(i).nickname;
                            // The uid is captured in a local variable so that each click handler
                            // opens the page of its own member.
                            String uid = String.valueOf(memberList.get(i).uid);
                            int startIndex = s.indexOf(nick);
                            if(startIndex >= 0){
                                ClickableSpan clickableSpan = new ClickableSpan(){
                                    @Override
                                    public void onClick(View view) {
                                        // When ClickInvoker.onClick returns true the click is
                                        // consumed and no navigation happens.
                                        if(ClickInvoker.onClick(view)){
                                            return;
                                        }
                                        ARouter.getInstance()
                                                .build("/chs/UserActivity")
                                                .withString("UserId", uid)
                                                .navigation();
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        // ClickableSpan underlines text by default; turning that
                                        // off leaves the separate color span as the only visual
                                        // cue.
                                        ds.setUnderlineText( false );
                                    }
                                };
                                span.setSpan(clickableSpan, startIndex, startIndex + nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Members and the operator share this link color; the color span
                                // covers exactly the same range as the click span.
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7FBFDE"));
                                span.setSpan(colorSpan, startIndex, startIndex + nick.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                // The operator is linked unless it is the current user, by the same
                // first-occurrence rule as the members.
                if(operatorUid != notifyContent.getCurrentUidLong()){
                    op_nickname = operatorNickname;
                    int startIndex = s.indexOf(op_nickname);
                    if(startIndex >= 0){
                        ClickableSpan clickableSpan = new ClickableSpan(){
                            @Override
                            public void onClick(View view) {
                                if(ClickInvoker.onClick(view)){
                                    return;
                                }
                                ARouter.getInstance()
                                        .build("/chs/UserActivity")
                                        .withString("UserId", String.valueOf(operatorUid))
                                        .navigation();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText( false );
                            }
                        };
                        span.setSpan(clickableSpan, startIndex, startIndex + op_nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7FBFDE"));
                        span.setSpan(colorSpan, startIndex, startIndex + op_nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        return span;
    }

    public void setOperatorUid(long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setOperatorNickname(String operatorNickname) {
        this.operatorNickname = operatorNickname;
    }

    public void setNotifyContent(DisNotifyContent notifyContent) {
        this.notifyContent = notifyContent;
    }

    /**
     * Also pushes the value into notifyContent, so the content has to be set first or this throws
     * NullPointerException.
     */
    public void setConvType(int convType) {
        this.convType = convType;
        notifyContent.setConvType(convType);
    }

    public static final Parcelable.Creator<DiscussionNotifyMessage> CREATOR = new Parcelable.Creator<DiscussionNotifyMessage>() {
        @Override
        public DiscussionNotifyMessage createFromParcel(Parcel source) {
            DiscussionNotifyMessage discussionNotifyMessage = new DiscussionNotifyMessage();
            discussionNotifyMessage.readFromParcel(source);
            return discussionNotifyMessage;
        }

        @Override
        public DiscussionNotifyMessage[] newArray(int size) {
            return new DiscussionNotifyMessage[size];
        }
    };
}
