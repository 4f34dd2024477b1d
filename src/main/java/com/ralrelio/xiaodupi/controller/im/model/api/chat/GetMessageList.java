package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.List;

import unnamed.b31;

public class GetMessageList {
    /**
     * Sends only a search_id, with no conversation id, unlike GetHistoryMessageList.
     */
    public static class Req{
        @b31("search_id")
        public String chatSearchId;

        public Req(String chatSearchId) {
            this.chatSearchId = chatSearchId;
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
             * Same JSON shape as GetHistoryMessageList's Pages, but a separate type.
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
