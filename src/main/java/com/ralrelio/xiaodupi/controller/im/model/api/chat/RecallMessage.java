/*
 * Shapes for recalling one message by id; the response has no fields.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import com.google.gson.annotations.SerializedName;

public class RecallMessage {

    public static class Req{
        @SerializedName("message_id") public String messageId;

        public Req(String messageId) {
            this.messageId = messageId;
        }
    }

    public static class Resp{}
}
