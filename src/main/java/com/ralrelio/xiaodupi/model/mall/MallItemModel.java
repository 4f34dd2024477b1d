/*
 * Gson-mapped shape of one mall section: a section id, type and name plus its wardrobe entries,
 * each with price, purchase flags and a nested display record holding image URLs.
 */
package com.ralrelio.xiaodupi.model.mall;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MallItemModel {

    public String id;
    public String type;
    public String name;

    /**
     * Gson fills this list from either a wardrobes key or a result key, so both response shapes
     * land in the same field.
     */
    @SerializedName(value = "wardrobes",alternate = "result")
    public List<WardrobesEntity> wardrobes;

    public static class WardrobesEntity {
        public static final String TYPE_NEW = "1";
        /**
         * Holds the JSON type on parse, but MallModel overwrites it with its section key before
         * adding the entry to its flat list.
         */
        @SerializedName("type")
        public String type;

        public static final String TYPE_SOLD_OUT = "0";

        public String id;
        public String price;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("is_bought")
        public int isBought;
        @SerializedName("wardrobe_id")
        public String wardrobeId;
        @SerializedName("original_price")
        public String originalPrice;
        @SerializedName("wardrobe_info")
        public WardrobeInfoEntity wardrobeInfo;
        @SerializedName("is_new")
        public String isNew;

        public static class WardrobeInfoEntity {
            public String id;
            @SerializedName("show_name")
            public String showName;
            @SerializedName("image_large")
            public String imageLarge;
            public String image;
        }
    }
}
