/*
 * Read-only Gson mapping of a decoration list response: paging info, a decoration id nested under
 * mine_item, and the list of decoration items under result.
 */
package com.ralrelio.xiaodupi.model.mine;

import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.component.base.model.user.HomeDecorationItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DecorationListModel {
    @SerializedName("pages")
    private Pages pages;

    @SerializedName("mine_item")
    private MineItem mineItem;

    @SerializedName("result")
    private List<HomeDecorationItem> result;

    public Pages getPages() {
        return pages;
    }

    public MineItem getMineItem() {
        return mineItem;
    }

    public List<HomeDecorationItem> getResult() {
        return result;
    }


    /**
     * Wraps only the decoration_id value read from mine_item.
     */
    public class MineItem{
        @SerializedName("decoration_id")
        private String decorationId;

        public String getDecorationId() {
            return decorationId;
        }
    }
}
