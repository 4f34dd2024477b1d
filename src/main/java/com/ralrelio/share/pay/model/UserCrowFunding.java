/*
 * Gson model for a user's crowd-funding link and completion state, Serializable so it can travel
 * inside the Serializable raise model.
 */
package com.ralrelio.share.pay.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserCrowFunding implements Serializable {

    @SerializedName("url")
    private       String url;
    @SerializedName("is_finished")
    private       int    isFinished;

    public String getUrl() {
        return url;
    }

    /**
     * Only 1 counts as finished; 0, a missing key (default 0) and any other value read as false.
     */
    public boolean isFinished() {
        return isFinished == 1;
    }
}
