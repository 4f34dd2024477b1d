/*
 * Request and response shapes for sending one chat message, both keyed by "message" in JSON.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import com.google.gson.annotations.SerializedName;

public class AddMessage {
    /**
     * Server reply to a send: the stored message, a legal status, an optional failure detail and
     * sync id, message id and creation time. The setters let callers overwrite syncId,
     * createDatetime and legalStatus after parsing.
     */
    public static class Resp {
        @SerializedName("message") private DPMessage message;
        @SerializedName("legal_status") private int legalStatus;
        @SerializedName("send_fail") private SendFail sendFail;
        @SerializedName("sync_id") private String syncId;

        @SerializedName("id") private String id;
        @SerializedName("create_datetime") private String createDatetime;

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

    /**
     * Failure detail nested in Resp as "send_fail", a type string and a message string.
     */
    public static class SendFail{
        @SerializedName("type") private String type;
        @SerializedName("message") private String message;

        public String getMessage() {
            return message;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The public field shares its name with the DPMessage type, yet it serializes under the key
     * "message".
     */
    public static class Req {
        @SerializedName("message") public DPMessage DPMessage;

        public Req(DPMessage message) {
            this.DPMessage = message;
        }
    }
}
