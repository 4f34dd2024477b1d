/*
 * Keeps only the origin_url JSON value as url, with a getter and no setter.
 */
package com.ralrelio.xiaodupi.model.chat;

import com.google.gson.annotations.SerializedName;

public class UploadChatGroupAvatarImageModel {

    @SerializedName("origin_url")
    private String url;

    public String getUrl() {
        return url;
    }
}
