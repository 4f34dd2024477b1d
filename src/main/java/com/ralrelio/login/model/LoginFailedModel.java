/*
 * Gson-mapped login failure reply, with a message to show and a failure type.
 */
package com.ralrelio.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginFailedModel {

    @SerializedName("message")
    private String message;

    @SerializedName("login_fail_type")
    private String loginFailType;

    /**
     * Known values of login_fail_type; getLoginFailType returns the raw string to compare against
     * these.
     */
    public static final String TYPE_DISABLED_DEVICE = "disabled_device";
    public static final String TYPE_APPEAL = "appeal";
    public static final String TYPE_APPEAL_SUCCESS = "appeal_success";

    public String getLoginFailType() {
        return loginFailType;
    }

    public String getMessage() {
        return message;
    }

}
