/*
 * Gson model of a product bought with coins: id, name, image, description entries and a price. The
 * price is kept as the server's string and parsed on read.
 */
package com.ralrelio.xiaodupi.model.xdpcoin;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class XdpCoinProductInfo {

    @SerializedName("id")
    private String id;

    /**
     * Kept as the server's integer. getIsNew treats only 1 as new.
     */
    @SerializedName("is_new")
    private int isNew;

    @SerializedName("name")
    private String name;

    /**
     * Mapped from the JSON key "coin". getOriginPrice parses it with Float.valueOf, which throws
     * on a non-numeric or absent value.
     */
    @SerializedName("coin")
    private String originPrice;

    @SerializedName("image")
    private String image;

    @SerializedName("describe")
    private ArrayList<XdpCoinProductDescribe> describes;

    public ArrayList<XdpCoinProductDescribe> getDescribes() {
        return describes;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsNew() {
        return isNew == 1;
    }

    public String getName() {
        return name;
    }

    public float getOriginPrice() {
        return Float.valueOf(originPrice);
    }

    public void setDescribes(ArrayList<XdpCoinProductDescribe> describes) {
        this.describes = describes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }
}
