package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.component.base.model.IModel;

import unnamed.b31;

/**
 * Every field, including isArrived and the datetimes, is kept as a string.
 */
public class DelayMessageInfo extends IModel {

    public String id;
    public String content;
    public String type;
    public String uid;
    @b31("create_datetime")
    public String createDatetime;
    @b31("arrive_datetime")
    public String arriveDatetime;
    @b31("is_arrived")
    public String isArrived;
    @b31("from_uid")
    public String fromUid;
}
