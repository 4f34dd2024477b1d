/*
 * A notification item parsed from JSON. It holds the sender's user info, the time, a
 * system-or-user kind and the text, plus the referenced post's id, text, image and link, the
 * sender uid and a url. The block comment above message maps each field to its JSON key.
 */
package com.ralrelio.xiaodupi.model.base;

import android.content.Context;
import android.text.TextUtils;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;

import java.util.Date;

import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.JsonUtils;

public class Message extends IModel {
    public Date time;
    public String parentText;
    public String contentImg;
    public String contentUrl;
    public MessageType messageType;
    public String fromUid;
    public String url;
    public UserInfo user;
    /*
创建时间 create_datetime
用户 user_info
类型 type.system.user
信息 message
对应帖子id	parent_id
对应帖子内容	parent_text
对应帖子图片	image
对应帖子链接	parent_url
对应用户的uid	from_uid
     */
    public String message;
    public String contentId;

    public enum MessageType {
        User,
        SYSTEM
    }

    public Message(Context context, JSONObject object) {
        super(context, object);
        // user_info must be present as an object, since it is serialized to a string and mapped to
        // UserInfo.
        this.user = JsonUtils.getInstance().fromJson(object.optJSONObject("user_info").toString(), UserInfo.class);
        this.time = DateFormatter.parseDate(object.optString("create_datetime"), true, true);
        // Only the exact type "system" yields SYSTEM; any other or missing value becomes User.
        this.messageType = TextUtils.equals(object.optString("type"), "system") ? MessageType.SYSTEM : MessageType.User;
        this.message = object.optString("message");
        this.contentId = object.optString("parent_id");
        this.parentText = object.optString("parent_text");
        this.contentImg = object.optString("image");
        this.contentUrl = object.optString("parent_url");
        this.fromUid = object.optString("from_uid");
        // The url goes through IModel's optString helper, unlike the fields above, which read the
        // object directly.
        this.url = optString(object, "url");
    }
}
