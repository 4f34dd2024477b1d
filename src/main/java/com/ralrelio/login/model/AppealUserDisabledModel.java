/*
 * Gson-mapped reply to an appeal, with text and an int is_success flag where only 1 counts as
 * success.
 */
package com.ralrelio.login.model;

import com.google.gson.annotations.SerializedName;

public class AppealUserDisabledModel {

    @SerializedName("text")
    private String text;
    @SerializedName("is_success")
    private int isSuccess;

    public String getText() {
        return text;
    }

    public boolean isSuccess() {
        return isSuccess == 1;
    }

}
