package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import java.util.List;

import unnamed.b31;

public class UpdateMessageReceivedStatus {
    public static class Req{

        /**
         * Serialised as sync_ids despite the field name. The list is stored as passed, not copied.
         */
        @b31("sync_ids")
        public List<String> messageIds;

        @b31("received_status")
        public int status;

        public Req(List<String> messageIds, int status) {
            this.messageIds = messageIds;
            this.status = status;
        }
    }

    public static class Resp{

    }
}
