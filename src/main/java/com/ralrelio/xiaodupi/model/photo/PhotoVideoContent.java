package com.ralrelio.xiaodupi.model.photo;

import com.google.gson.annotations.SerializedName;

/**
 * A video of a post being published, sent as JSON in "video_content": how it is given (e.g.
 * "url") and where it is.
 */
public class PhotoVideoContent {
    @SerializedName("type")
    public String type;
    @SerializedName("url")
    public String url;

    public PhotoVideoContent(String type, String url) {
        this.type = type;
        this.url = url;
    }
}
