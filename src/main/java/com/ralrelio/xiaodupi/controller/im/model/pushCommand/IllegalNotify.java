package com.ralrelio.xiaodupi.controller.im.model.pushCommand;

import com.google.gson.annotations.SerializedName;

/**
 * 数据模型
 * 非法内容模型
 */
public class IllegalNotify {
    /**
     * String constants for the type field. type and typeId are read under their @SerializedName keys.
     */
    public static final String ILLEGAL_NOTIFY_PHOTO = "photo";

    public static final String ILLEGAL_NOTIFY_CUSTOM_EMOTION = "custom_emotion";
    @SerializedName("type")
    private String type;
    @SerializedName("type_id")
    private String typeId;

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }
}
