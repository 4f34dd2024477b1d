/*
 * Request and response shapes for paging one conversation's history, picked by conversation id and
 * type. Each response page carries its result list and a pages block holding a search_id and an
 * is_finish flag.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetHistoryMessageList {
    public static class Req{
        @SerializedName("conv_id") private String convId;
        @SerializedName("conv_type") private int convType;
        @SerializedName("search_id") private String searchId;

        /**
         * searchId is sent as "search_id", the same key the response's Pages uses.
         */
        public Req(String convId, int convType, String searchId) {
            this.convId = convId;
            this.convType = convType;
            this.searchId = searchId;
        }
    }

    /**
     * Nested non-static classes mirror the JSON nesting message_list, then result and pages.
     */
    public static class Resp{
        @SerializedName("message_list")
        public MessageList messageList;

        public class MessageList{
            @SerializedName("result")
            public List<DPMessage> result;
            @SerializedName("pages")
            public Pages pages;

            public class Pages{
                @SerializedName("search_id")
                public String searchId;
                @SerializedName("is_finish")
                public boolean isFinish;
            }
        }
    }
}
