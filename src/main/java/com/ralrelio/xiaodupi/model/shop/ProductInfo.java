/*
 * Describes one shop product and offers three ways to fill it: Gson field names, a JSONObject
 * constructor and Android Parcel serialization. The Parcel constructor and writeToParcel must read
 * and write the fields in the same order for a product to pass between components intact. The
 * product can also be reported under the type "store_item", with its id as the report id.
 */
package com.ralrelio.xiaodupi.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.IModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Reportable;
import com.google.gson.annotations.SerializedName;

/**
 * SOLD and SOLD_OUT are the two values of status.
 */
public class ProductInfo extends IModel implements Reportable, Parcelable {

    /**
     * 在售
     */
    public static final String SOLD = "sold";
    /**
     * 已售罄
     */
    public static final String SOLD_OUT = "sold_out";

    @SerializedName("id")
    public String id;// 商品ID
    @SerializedName("store_id")
    public String storeId;//商店ID
    @SerializedName("name")
    public String name;//名称
    @SerializedName("name_word")
    public String nameWord;//词性
    @SerializedName("first_image_url")
    public String firstImageUrl;//商品主图
    @SerializedName("price")
    public String price;//单价
    @SerializedName("num")
    public String num;//总数量
    @SerializedName("sold_num")
    public String soldNum;//已售数量
    @SerializedName("status")
    public String status;//状态 sold：在售 sold_out：已售罄
    @SerializedName("create_datetime")
    public String createDatetime;//创建时间
    @SerializedName("update_datetime")
    public String updateDatetime;//更新时间
    @SerializedName("egg")
    public String egg;        // 鸡蛋数量
    @SerializedName("flower")
    public String flower;     // 鲜花数量
    /**
     * The only numeric field besides the list. Every other scalar, including price and counts, is
     * kept as a string.
     */
    @SerializedName("score")
    public int score;         // 商品评分
    /**
     * Stays null, not empty, when the JSON constructor finds no images.
     */
    @SerializedName("image_list")
    public ArrayList<String> imageList;//图片列表

    /**
     * Android needs this field to rebuild products from a Parcel. newArray only allocates the
     * array, with every slot null.
     */
    public static final Parcelable.Creator<ProductInfo> CREATOR = new Parcelable.Creator<ProductInfo>() {

        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    /**
     * Leaves every field at its default. Gson, as used in ShopInfo, creates instances through
     * this constructor when one is present.
     */
    public ProductInfo() {
    }

    /**
     * Copies each scalar by its JSON key through the inherited helpers. Only image_list needs
     * extra work, because it holds objects rather than strings.
     */
    public ProductInfo(JSONObject object) {
        id = optString(object, "id");
        storeId = optString(object, "store_id");
        name = optString(object, "name");
        nameWord = optString(object, "name_word");
        firstImageUrl = optString(object, "first_image_url");
        price = optString(object, "price");
        num = optString(object, "num");
        soldNum = optString(object, "sold_num");
        status = optString(object, "status");
        createDatetime = optString(object, "create_datetime");
        updateDatetime = optString(object, "update_datetime");
        egg = optString(object, "egg");
        flower = optString(object, "flower");
        score = optInt(object, "score");
        JSONArray array = optJSONArray(object, "image_list");
        // A missing or empty image_list skips list creation, so callers of getImageList must
        // handle null.
        if (array != null && array.length() > 0) {
            imageList = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                // Each entry is expected to be an object with a "url" key. For example,
                // [{"url":"a"},{"url":"b"}] gives ["a","b"].
                JSONObject itemObj = optJSONObject(array, i);
                imageList.add(optString(itemObj, "url"));
            }
        }
    }

    /**
     * Reads 13 strings, then score, then the image list, matching writeToParcel step for step.
     * Adding a field means adding it at the same place in both methods.
     */
    public ProductInfo(Parcel in) {
        id = in.readString();
        storeId = in.readString();
        name = in.readString();
        nameWord = in.readString();
        firstImageUrl = in.readString();
        price = in.readString();
        num = in.readString();
        soldNum = in.readString();
        status = in.readString();
        createDatetime = in.readString();
        updateDatetime = in.readString();
        egg = in.readString();
        flower = in.readString();
        score = in.readInt();
        // A null list written by writeStringList comes back as null.
        imageList = in.createStringArrayList();
    }

    @Override
    public String getReportType() {
        return "store_item";
    }

    @Override
    public String getReportId() {
        return id;
    }

    /**
     * 0 means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here decides the order the Parcel constructor must read in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(storeId);
        dest.writeString(name);
        dest.writeString(nameWord);
        dest.writeString(firstImageUrl);
        dest.writeString(price);
        dest.writeString(num);
        dest.writeString(soldNum);
        dest.writeString(status);
        dest.writeString(createDatetime);
        dest.writeString(updateDatetime);
        dest.writeString(egg);
        dest.writeString(flower);
        dest.writeInt(score);
        dest.writeStringList(imageList);
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getEgg() {
        return egg;
    }

    public String getFirstImageUrl() {
        return firstImageUrl;
    }

    public String getFlower() {
        return flower;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public ArrayList<String> getImageList() {
        return imageList;
    }

    public String getName() {
        return name;
    }

    public String getNameWord() {
        return nameWord;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getSoldNum() {
        return soldNum;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }


    /**
     * Joins every field, imageList included, into one line of text for debugging.
     */
    @Override
    public String toString() {
        return "ProductInfo{" +
                ", id=" + id +
                ", storeId=" + storeId +
                ", name='" + name + '\'' +
                ", nameWord='" + nameWord + '\'' +
                ", firstImageUrl='" + firstImageUrl + '\'' +
                ", price=" + price +
                ", num=" + num +
                ", soldNum=" + soldNum +
                ", status='" + status + '\'' +
                ", createDatetime='" + createDatetime + '\'' +
                ", updateDatetime='" + updateDatetime + '\'' +
                ", egg=" + egg +
                ", flower=" + flower +
                ", score=" + score +
                ", imageList=" + imageList +
                '}';
    }
}
