/*
 * Request and response shapes for a message list fetched by search_id alone, with no conversation
 * fields; the reply nests result and pages the same way as the history call.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetMessageList {
    public static class Req{
        @SerializedName("search_id")
        public String chatSearchId;

        public Req(String chatSearchId) {
            this.chatSearchId = chatSearchId;
        }
    }

    public static class Resp{
        @SerializedName("message_list")
        public MessageList messageList;

        public class MessageList{
            @SerializedName("result")
            public List<DPMessage> result;
            @SerializedName("pages")
            public Pages pages;

            /**
             * is_finish is a plain boolean, so it reads false when the key is absent.
             */
            public class Pages{
                @SerializedName("search_id")
                public String searchId;
                @SerializedName("is_finish")
                public boolean isFinish;
            }
        }
    }
}
