/*
 * Shapes for reporting a received status on a batch of messages; the response has no fields.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UpdateMessageReceivedStatus {
    public static class Req{

        /**
         * Serialized as "sync_ids", although the Java field is named messageIds.
         */
        @SerializedName("sync_ids")
        public List<String> messageIds;

        @SerializedName("received_status")
        public int status;

        public Req(List<String> messageIds, int status) {
            this.messageIds = messageIds;
            this.status = status;
        }
    }

    public static class Resp{

    }
}
