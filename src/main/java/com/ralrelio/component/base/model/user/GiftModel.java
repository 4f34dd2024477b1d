/*
 * Describes a purchasable gift as Gson reads it, with most numeric and flag values kept as
 * strings, plus a price object and a selection count. It implements IDPPaySuccessUrlModel,
 * supplying the name, image and zip that the payment-success contract asks for. It is Cloneable,
 * so callers can copy an entry. Only crowd-funding count, user number, remaining purchases and the
 * new flag can change after loading.
 */
package com.ralrelio.component.base.model.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GiftModel implements Cloneable, IDPPaySuccessUrlModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("zip")
    private String zipUrl;

    @SerializedName("small_image")
    private String smallImage;

    @SerializedName("begin_datetime")
    private String beginDatetime;

    @SerializedName("remain_buy_num")
    private int remainBuyNum;

    @SerializedName("status")
    private String status;

    @SerializedName("is_finish")
    private boolean isFinish;

    @SerializedName("order_num")
    private String orderNum;

    @SerializedName("disabled")
    private String disabled;

    @SerializedName("is_new")
    private boolean isNew;

    @SerializedName("is_rmb_pay")
    private String isRmbPay;

    @SerializedName("crowd_funding_num")
    private int crowdFundingNum;

    @SerializedName("user_number")
    private String userNumber;

    @SerializedName("level")
    private String level;

    @SerializedName("create_datetime")
    private String createDatetime;

    @SerializedName("price_info")
    private PriceInfo priceInfo;

    @SerializedName("rmb_price")
    private String rmbPrice;

    @SerializedName("expire_time")
    private long expireTime;

    /**
     * Has no JSON key and starts at 0; a clone copies its current value.
     */
    public int selectedCount = 0;



    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Falls back to the full image when smallImage is null or empty, so the result is non-empty
     * whenever image is.
     */
    public String getSmallImage() {
        if (TextUtils.isEmpty(smallImage)){
            return image;
        }else {
            return smallImage;
        }
    }

    public String getBeginDatetime() {
        return beginDatetime;
    }

    public int getRemainBuyNum() {
        return remainBuyNum;
    }

    public String getStatus() {
        return status;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getDisabled() {
        return disabled;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getIsRmbPay() {
        return isRmbPay;
    }

    public int getCrowdFundingNum() {
        return crowdFundingNum;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getLevel() {
        return level;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public String getRmbPrice() {
        return rmbPrice;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setCrowdFundingNum(int crowdFundingNum) {
        this.crowdFundingNum = crowdFundingNum;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public void setRemainBuyNum(int remainBuyNum) {
        this.remainBuyNum = remainBuyNum;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Object.clone gives a shallow copy: the clone shares the same PriceInfo instance, so changing
     * that object affects both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getZipUrl() {
        return zipUrl;
    }

    @Override
    public String getExtraTips() {
        return null;
    }

    @Override
    public String getDPPayImage() {
        return image;
    }

    @Override
    public boolean showSureBtn() {
        return true;
    }

    @Override
    public String getDPPayName() {
        // Joins a fixed label and the gift name with a middle dot; a null name yields the text
        // "null" after the dot.
        return "礼物" + "·" + name;
    }

    @Override
    public String getDPPayLottie() {
        // Reuses the zip URL as the payment animation source.
        return zipUrl;
    }
}
