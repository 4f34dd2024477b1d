package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.List;

import unnamed.b31;

public class GetHistoryMessageList {
    /**
     * Identifies one conversation by id and type. searchId is sent as search_id.
     */
    public static class Req{
        @b31("conv_id") private String convId;
        @b31("conv_type") private int convType;
        @b31("search_id") private String searchId;

        public Req(String convId, int convType, String searchId) {
            this.convId = convId;
            this.convType = convType;
            this.searchId = searchId;
        }
    }

    public static class Resp{
        @b31("message_list")
        public MessageList messageList;

        public class MessageList{
            @b31("result")
            public List<DPMessage> result;
            @b31("pages")
            public Pages pages;

            /**
             * Returned with each page. is_finish marks whether more pages remain.
             */
            public class Pages{
                @b31("search_id")
                public String searchId;
                @b31("is_finish")
                public boolean isFinish;
            }
        }
    }
}
