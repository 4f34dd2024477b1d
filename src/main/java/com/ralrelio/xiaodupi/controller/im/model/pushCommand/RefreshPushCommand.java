/*
 * Carries only the type string from a refresh push payload.
 */
package com.ralrelio.xiaodupi.controller.im.model.pushCommand;

import com.google.gson.annotations.SerializedName;

public class RefreshPushCommand {
    @SerializedName("type")
    public String type;
}
