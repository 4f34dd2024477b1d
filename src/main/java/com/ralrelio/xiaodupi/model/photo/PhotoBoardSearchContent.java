/*
 * Result of a recommendation search: the matched content id, the search id, and a flag marking the
 * end of results. The two ids map from content_id and search_id. isFinish has no SerializedName,
 * so it binds to a JSON key spelled like the field itself.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐语搜索结果
 */

public class PhotoBoardSearchContent {

    /**
     * 推荐结果id
     */
    @SerializedName(value = "content_id")
    private String contentId;

    /**
     * 推荐搜索结果id
     */
    @SerializedName(value = "search_id")
    private String searchId;

    /**
     * 是否推荐到底
     */
    private boolean isFinish;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
