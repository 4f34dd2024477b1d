/*
 * Holds one gift-bag entry read from JSON by Gson, each field filled from the key named in its
 * SerializedName annotation, with plain getters and setters and a toString that prints every
 * field.
 */
package com.ralrelio.xiaodupi.model.sign;

import com.google.gson.annotations.SerializedName;

public class GiftBag {
    /**
     * Fixed type string that callers can compare with getType to spot a paid gift bag; nothing in
     * this class compares it itself.
     */
    public static final String TYPE_PAY = "pay_gift_bag";

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    /**
     * Kept as the raw integer from is_finished rather than a boolean, so any value the server
     * sends passes through unchanged.
     */
    @SerializedName("is_finished")
    private int isFinished;

    @SerializedName("type")
    private String type;

    @SerializedName("is_red")
    private boolean isRed;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public String getType() {
        return type;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setRed(boolean red) {
        isRed = red;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GiftBag{" +
                "id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", isFinished=" + isFinished +
                ", type='" + type + '\'' +
                ", isRed=" + isRed +
                '}';
    }
}
