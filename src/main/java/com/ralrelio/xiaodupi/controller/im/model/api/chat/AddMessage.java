package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import unnamed.b31;

/**
 * Request and response shapes for sending one chat message.
 */
public class AddMessage {
    /**
     * The setters allow syncId, createDatetime and legalStatus to be overwritten after parsing.
     * message, id and sendFail have getters only.
     */
    public static class Resp {
        @b31("message") private DPMessage message;
        @b31("legal_status") private int legalStatus;
        /**
         * Carries a type and a message describing why the send failed.
         */
        @b31("send_fail") private SendFail sendFail;
        @b31("sync_id") private String syncId;

        @b31("id") private String id;
        @b31("create_datetime") private String createDatetime;

        public String getCreateDatetime() {
            return createDatetime;
        }

        public String getId() {
            return id;
        }

        public int getLegalStatus() {
            return legalStatus;
        }

        public SendFail getSendFail() {
            return sendFail;
        }

        public String getSyncId() {
            return syncId;
        }

        public DPMessage getMessage() {
            return message;
        }

        public void setSyncId(String syncId) {
            this.syncId = syncId;
        }

        public void setCreateDatetime(String createDatetime) {
            this.createDatetime = createDatetime;
        }

        public void setLegalStatus(int legalStatus) {
            this.legalStatus = legalStatus;
        }
    }

    public static class SendFail{
        @b31("type") private String type;
        @b31("message") private String message;

        public String getMessage() {
            return message;
        }

        public String getType() {
            return type;
        }
    }

    public static class Req {
        /**
         * Serialised under the JSON key message.
         */
        @b31("message") public DPMessage DPMessage;

        public Req(DPMessage message) {
            this.DPMessage = message;
        }
    }
}
