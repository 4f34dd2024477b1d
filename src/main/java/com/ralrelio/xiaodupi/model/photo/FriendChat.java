/*
 * FriendChat turns a chat-summary JSON object into a list row: preview content, unread count,
 * parsed update date, id, status, type and the other user's info. For any type other than text,
 * the preview is replaced by a localized placeholder. For red_packet_received the preview depends
 * on whether the current user is that userInfo. The current user's uid is captured at construction
 * and combined with the peer uid as the item id. compareTo sorts newest chats first.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.xiaodupi.R;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.CacheListObject;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;

import java.util.Date;

import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.UserInfoManager;

public class FriendChat extends IModel implements CacheListObject, Comparable<FriendChat> {
    public Date chatDate;
    public String content;
    public String id;
    public int newChatNum;
    private String selfId;
    public String status;
    public String type;
    public UserInfo userInfo;

    public FriendChat(Context context) {
        // Gives "" when no user info is available.
        this.selfId = getUserId(context);
    }

    public FriendChat(JSONObject object, Context context) {
        this.content = object.optString("content");
        this.newChatNum = object.optInt("new_chat_num");
        // compareTo and getDateStr both rely on chatDate parsed here.
        this.chatDate = DateFormatter.parseDate(object.optString("update_datetime"), true, true);
        this.id = object.optString("id");
        this.status = object.optString("status");
        JSONObject userObject = object.optJSONObject("userInfo");
        if (userObject != null) {
            this.userInfo = new UserInfo(userObject);
        }
        this.selfId = getUserId(context);
        this.type = object.optString("type");
        // org.json optString returns "" for a missing type, so that case passes the null check and
        // reaches the final branch (chatContentOther).
        String str = this.type;
        if (str != null) {
            // Non-text messages are shown by a placeholder text for their type
            if (str.equals("text")) {
                this.content = object.optString("content");
            } else if (this.type.equals("image")) {
                // These placeholders use the application context, while the final branch uses the
                // context argument.
                this.content = SampleApplicationLike.getAppContext().getString(R.string.chatContentImage);
            } else if (this.type.equals("gif") || this.type.equals("custom_expression")) {
                this.content = SampleApplicationLike.getAppContext().getString(R.string.chatContentExpression);
            } else if (this.type.equals("voice")) {
                this.content = SampleApplicationLike.getAppContext().getString(R.string.chatContentVoice);
            } else if (this.type.equals("red_packet")) {
                this.content = SampleApplicationLike.getAppContext().getString(R.string.chatContentRedPacket);
            } else if (this.type.equals("red_packet_received") && this.userInfo != null) {
                // The first argument is true when the current user is the userInfo in this record.
                this.content = FriendChatItem.getPacketReceivedStr(this.selfId.equals(this.userInfo.uid), this.userInfo.nickName);
            } else {
                this.content = context.getString(R.string.chatContentOther);
            }
        }
    }

    /**
     * Returns the current user's uid from UserInfoManager, or "" when none is set.
     */
    private String getUserId(Context context) {
        UserInfo userInfo = UserInfoManager.instance.getUserInfo();
        if (userInfo != null) {
            return userInfo.getUid();
        }
        return "";
    }

    @Override
    public int compareTo(FriendChat friendChat) {
        // The operands are reversed, so later dates sort first. If this is day 1 and the other is
        // day 2, the result is positive and this goes after. Both chatDate values must be
        // non-null.
        return friendChat.chatDate.compareTo(this.chatDate);
    }

    public String getDateStr() {
        return DateFormatter.formatDate(this.chatDate);
    }

    @Override
    public String getItemId() {
        // Example: selfId "u1" with peer uid "u2" gives "u1_u2". Without userInfo it gives "u1_".
        return this.selfId + "_" + (this.userInfo != null ? this.userInfo.uid : "");
    }
}
