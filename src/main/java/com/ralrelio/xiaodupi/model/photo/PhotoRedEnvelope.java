/*
 * Holds the gold, num and is_friend values of a red envelope as mapped by Gson; they default to 0,
 * 0 and false.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.google.gson.annotations.SerializedName;

public class PhotoRedEnvelope {

    @SerializedName("gold")
    public int gold = 0;

    @SerializedName("num")
    public int count = 0;

    @SerializedName("is_friend")
    public boolean isFriend = false;
}
