package com.ralrelio.xiaodupi.model.chat;

import unnamed.b31;

/**
 * Read-only holder for the origin_url value of an avatar upload.
 */
public class UploadChatGroupAvatarImageModel {

    @b31("origin_url")
    private String url;

    public String getUrl() {
        return url;
    }
}
