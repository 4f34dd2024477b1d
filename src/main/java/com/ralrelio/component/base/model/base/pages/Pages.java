/*
 * Gson-mapped paging state holding a search id string and an is_finish integer that is exposed as
 * a boolean.
 */
package com.ralrelio.component.base.model.base.pages;

import com.google.gson.annotations.SerializedName;

public class Pages {
    @SerializedName("is_finish")
    private int isFinish;

    @SerializedName("search_id")
    private String searchId;

    public String getSearchId() {
        return searchId;
    }

    /**
     * Only the value 1 counts as finished; 0, 2 or any other number gives false.
     */
    public boolean isFinish() {
        return isFinish == 1;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish ? 1 : 0;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /**
     * String.valueOf turns a null id into the text "null".
     */
    public String getSearchIdString() {
        return String.valueOf(searchId);
    }
}
