/*
 * Models a gift with public fields that can be filled three ways: by Gson through the annotated
 * keys, by hand from a JSONObject, or by copying from a GiftModel. The JSON constructor uses opt
 * lookups, so missing keys give empty strings and zero ints rather than exceptions. The GiftModel
 * copy takes only id, name, both images, level and zip. Order number, status and user count keep
 * their defaults.
 */
package com.ralrelio.component.base.model.user;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class Gift extends IModel {

    public Gift() {

    }

    public Gift(Context context, JSONObject jObject) {
        this.id = jObject.optString("id");
        this.name = jObject.optString("name");
        this.image = jObject.optString("image");
        this.smallImage = jObject.optString("small_image");
        this.orderNum = jObject.optInt("order_num");
        this.status = jObject.optString("status");
        // Prefers "num", falls back to "user_number", then to 0: {"user_number":5} gives 5, while
        // {"num":3,"user_number":5} gives 3.
        this.userNumber = jObject.optInt("num", jObject.optInt("user_number"));
        this.level = jObject.optInt("level");
        this.zipUrl = jObject.optString("zip");
    }

    public Gift(GiftModel giftModel){
        this.id = giftModel.getId();
        this.name = giftModel.getName();
        this.image = giftModel.getImage();
        // getSmallImage returns the large image when the model has no small one, so this may equal
        // image.
        this.smallImage = giftModel.getSmallImage();
        // Integer.valueOf throws NumberFormatException when the level string is null or not a
        // whole number, so the model's level must be numeric.
        this.level = Integer.valueOf(giftModel.getLevel());
        this.zipUrl = giftModel.getZipUrl();
    }

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("small_image")
    public String smallImage;
    @SerializedName("order_num")
    public int orderNum;
    @SerializedName("status")
    public String status;
    @SerializedName("num")
    public int userNumber;
    @SerializedName("level")
    public int level;
    @SerializedName("zip")
    public String zipUrl;
    /**
     * Has no JSON key and starts false; neither constructor touches it.
     */
    public boolean isGray = false;

    @Override
    public String toString() {
        return "Gift{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", smallImage='" + smallImage + '\'' +
                ", orderNum=" + orderNum +
                ", status='" + status + '\'' +
                ", userNumber=" + userNumber +
                ", level=" + level +
                ", isGray=" + isGray +
                ", zip=" + zipUrl +
                '}';
    }
}
