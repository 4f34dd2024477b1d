/*
 * Gson-mapped result of sending a verification code; is_success starts at 1, so a reply without
 * that key reads as success.
 */
package com.ralrelio.login.model;

import com.google.gson.annotations.SerializedName;

public class SendCaptchaVerifyPhoneModel {

    @SerializedName("is_success")
    private int isSuccess = 1;
    @SerializedName("left_time")
    private int leftTime;

    public int getLeftTime() {
        return leftTime;
    }

    public boolean isSuccess() {
        return isSuccess == 1;
    }

}
