/*
 * Gson model for one message board entry: its text, a numeric content id, a paged list of users
 * and a user count.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.base.pages.PageModel;

import com.google.gson.annotations.SerializedName;

public class BoardContent {
    @SerializedName("content")
    private String content;
    @SerializedName("content_id")
    private long contentId;
    /**
     * A PageModel page of users rather than a plain list. Its element type is UserInfo, so it maps
     * users only, not other objects.
     */
    @SerializedName("user_list")
    private PageModel<UserInfo> userList;
    /**
     * Read directly from user_num; nothing here derives it from userList.
     */
    @SerializedName("user_num")
    private int userNum;

    public String getContent() {
        return this.content;
    }

    public long getContentId() {
        return this.contentId;
    }

    public PageModel<UserInfo> getUserList() {
        return this.userList;
    }

    public int getUserNum() {
        return this.userNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setUserList(PageModel<UserInfo> userList) {
        this.userList = userList;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }
}
