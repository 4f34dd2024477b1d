/*
 * Gson-annotated holder for recommended search keywords. It has two groups, under the "shop" and
 * "item" keys, and each group carries a show_award string and a word list. There is no
 * constructor, so any key missing from the JSON leaves its field null.
 */
package com.ralrelio.xiaodupi.model.shop;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShopRecommendKeyWord {

    @SerializedName("shop")
    private TagInfo shop;

    @SerializedName("item")
    private TagInfo item;

    public ShopRecommendKeyWord.TagInfo getItem() {
        return item;
    }

    public ShopRecommendKeyWord.TagInfo getShop() {
        return shop;
    }

    public void setItem(ShopRecommendKeyWord.TagInfo item) {
        this.item = item;
    }

    public void setShop(ShopRecommendKeyWord.TagInfo shop) {
        this.shop = shop;
    }

    /**
     * Static, so Gson can create it without an enclosing ShopRecommendKeyWord. The shop and item
     * groups use the same shape.
     */
    static public class TagInfo {
        @SerializedName("show_award")
        private String showAward;
        @SerializedName("word_list")
        private List<String> wordList;

        public String getShowAward() {
            return showAward;
        }

        public List<String> getWordList() {
            return wordList;
        }

        public void setShowAward(String showAward) {
            this.showAward = showAward;
        }

        public void setWordList(List<String> wordList) {
            this.wordList = wordList;
        }
    }
}
