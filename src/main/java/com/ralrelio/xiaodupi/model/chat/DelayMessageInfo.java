/*
 * Holds one delayed message. The SerializedName annotations map snake_case JSON keys onto
 * camelCase fields, while the other fields match their JSON keys by name.
 */
package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.component.base.model.IModel;

import com.google.gson.annotations.SerializedName;

public class DelayMessageInfo extends IModel {

    public String id;
    public String content;
    public String type;
    public String uid;
    @SerializedName("create_datetime")
    public String createDatetime;
    @SerializedName("arrive_datetime")
    public String arriveDatetime;
    @SerializedName("is_arrived")
    public String isArrived;
    @SerializedName("from_uid")
    public String fromUid;
}
