package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import com.ralrelio.xiaodupi.model.chat.ChsIntelligentInputAssociateModel;

import java.util.List;

import unnamed.b31;

public class SearchLangPageList {

    public static class Req{
        @b31("search_id") public String searchId;
        @b31("key_word") public String keyWord;
        @b31("limit") public int limit;

        public Req(String searchId, String word){
            this.searchId = searchId;
            this.keyWord = word;
            // Page size is fixed at 10, and this constructor gives no way to change it.
            this.limit = 10;
        }
    }

    public static class Resp{
        @b31("lang_list")
        public LangList langList;

        public class LangList{
            @b31("result")
            public List<ChsIntelligentInputAssociateModel> result;
            /**
             * Typed as GetMessageList's Pages, not the nested Pages below. Both map search_id and
             * is_finish.
             */
            @b31("pages")
            public GetMessageList.Resp.MessageList.Pages pages;

            public class Pages{
                @b31("search_id")
                public String searchId;
                @b31("is_finish")
                public boolean isFinish;
            }
        }
    }
}
