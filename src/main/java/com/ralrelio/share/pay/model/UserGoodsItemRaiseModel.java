/*
 * Gson model holding the image and link of a user's goods raise item.
 */
package com.ralrelio.share.pay.model;

import com.google.gson.annotations.SerializedName;

public class UserGoodsItemRaiseModel {

    /**
     * Stays an empty string when the image key is absent, because Gson keeps field initializers
     * for classes with a no-argument constructor.
     */
    @SerializedName("image")
    private String image = "";
    @SerializedName("url")
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
