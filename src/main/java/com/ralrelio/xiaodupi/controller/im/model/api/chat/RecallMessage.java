package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import unnamed.b31;

public class RecallMessage {

    /**
     * The message is identified by its id alone.
     */
    public static class Req{
        @b31("message_id") public String messageId;

        public Req(String messageId) {
            this.messageId = messageId;
        }
    }

    /**
     * The response has no fields.
     */
    public static class Resp{}
}
