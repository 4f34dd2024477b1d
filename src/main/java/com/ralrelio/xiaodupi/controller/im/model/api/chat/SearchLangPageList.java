/*
 * Request and response shapes for a keyword search returning ChsIntelligentInputAssociateModel
 * results, paged by search_id.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.chat;

import com.ralrelio.xiaodupi.model.chat.ChsIntelligentInputAssociateModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchLangPageList {

    public static class Req{
        @SerializedName("search_id") public String searchId;
        @SerializedName("key_word") public String keyWord;
        @SerializedName("limit") public int limit;

        /**
         * limit is always 10 for requests built through this constructor.
         */
        public Req(String searchId, String word){
            this.searchId = searchId;
            this.keyWord = word;
            this.limit = 10;
        }
    }

    /**
     * The reply nests result and pages under "lang_list".
     */
    public static class Resp{
        @SerializedName("lang_list")
        public LangList langList;

        public class LangList{
            @SerializedName("result")
            public List<ChsIntelligentInputAssociateModel> result;
            /**
             * Typed as GetMessageList's Pages, so it parses the same search_id and is_finish keys.
             */
            @SerializedName("pages")
            public GetMessageList.Resp.MessageList.Pages pages;

            public class Pages{
                @SerializedName("search_id")
                public String searchId;
                @SerializedName("is_finish")
                public boolean isFinish;
            }
        }
    }
}
