/*
 * Holds the VIP membership page read from JSON by Gson: purchasable plans, monthly and yearly
 * expiry datetimes, VIP flags, two gift blocks and the allowed payment list. getLatestMemberDate
 * reduces the two expiry strings to one date for display. MemberShop turns a plan into PayParams
 * for payment and formats its price, and Interest compares benefit levels. The nested gift and
 * discount classes are plain field holders that the outer getters and generateDPPayModel read.
 */
package com.ralrelio.xiaodupi.model.vip;

import android.text.TextUtils;

import com.ralrelio.component.base.model.user.IDPPaySuccessModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.DateFormatter;
import unnamed.PayParams;

public class GetMemberPageInfoModel {

    @SerializedName("member_shop_list")
    private List<MemberShop> memberShopList;

    @SerializedName("member_expire_datetime")
    private String memberDatetime;

    @SerializedName("year_member_expire_datetime")
    private String yearMemberDatetime;

    /**
     * isVip and isYearVip come from the server as separate flags; nothing here derives them from
     * the expiry dates.
     */
    @SerializedName("is_vip")
    private boolean isVip;

    @SerializedName("is_year_vip")
    private boolean isYearVip;

    @SerializedName("gift_info")
    private VipGiftInfo giftInfo;

    @SerializedName("season_gift_info")
    private VipSeasonGift seasonGiftInfo;

    @SerializedName("payment_list")
    private ArrayList<String> paymentList;

    public VipGiftInfo getGiftInfo() {
        return giftInfo;
    }

    /**
     * Returns the first ten characters of the later of the two expiry datetimes, or an empty
     * string when both are empty. When both are set, their parsed values are compared and a tie
     * picks the yearly one; when only one is set, it is used as is.
     */
    public String getLatestMemberDate() {
        String latestDate = "";
        if (!TextUtils.isEmpty(yearMemberDatetime) && !TextUtils.isEmpty(memberDatetime)) {
            long monthTime = DateFormatter.parseDateTime(memberDatetime);
            long yearTime = DateFormatter.parseDateTime(yearMemberDatetime);
            if (monthTime > yearTime) {
                latestDate = memberDatetime;
            } else {
                latestDate = yearMemberDatetime;
            }
        } else if (TextUtils.isEmpty(yearMemberDatetime)) {
            if (!TextUtils.isEmpty(memberDatetime)) {
                latestDate = memberDatetime;
            }
        } else {
            latestDate = yearMemberDatetime;
        }
        // Keeps the date part of a value laid out as year-month-day followed by a time; a
        // non-empty value shorter than ten characters throws StringIndexOutOfBoundsException.
        if (latestDate.length() > 0) {
            latestDate = latestDate.substring(0, 10);
        }
        return latestDate;
    }

    public String getMemberDatetime() {
        return memberDatetime;
    }

    public List<MemberShop> getMemberShopList() {
        return memberShopList;
    }

    public ArrayList<String> getPaymentList() {
        return paymentList;
    }

    public VipSeasonGift getSeasonGiftInfo() {
        return seasonGiftInfo;
    }

    public String getYearMemberDatetime() {
        return yearMemberDatetime;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isYearVip() {
        return isYearVip;
    }

    public void setGiftInfo(VipGiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setMemberDatetime(String memberDatetime) {
        this.memberDatetime = memberDatetime;
    }

    public void setMemberShopList(List<MemberShop> memberShopList) {
        this.memberShopList = memberShopList;
    }

    public void setSeasonGiftInfo(VipSeasonGift seasonGiftInfo) {
        this.seasonGiftInfo = seasonGiftInfo;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setYearMemberDatetime(String yearMemberDatetime) {
        this.yearMemberDatetime = yearMemberDatetime;
    }

    public void setYearVip(boolean yearVip) {
        isYearVip = yearVip;
    }

    public static class MemberShop implements IDPPaySuccessModel {
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("short_name")
        private String shortName;

        @SerializedName("status")
        private String status;

        @SerializedName("create_datetime")
        private String createDatetime;

        @SerializedName("update_datetime")
        private String updateDatetime;

        @SerializedName("sell_price")
        private String sellPrice;

        @SerializedName("purchase_price")
        private String purchasePrice;

        @SerializedName("interests_title")
        private String interestsTitle;

        @SerializedName("interests_list")
        private List<Interest> interestList;

        @SerializedName("member_id")
        private String memberId;

        @SerializedName("is_selected")
        private boolean isSelected;

        @SerializedName("expire_time")
        private String expireTime;

        //按钮提示
        @SerializedName("button_text")
        private String buttonText;

        //apple的购买key
        @SerializedName("apple_key")
        private String appleKey;

        /**
         * Null when the plan has no discount_info, which is how generateDPPayModel decides whether
         * to apply the discount.
         */
        @SerializedName("discount_info")
        private DiscountInfo discountInfo;

        //众筹链接
        @SerializedName("crowd_funding_url")
        private String crowdFundingUrl;

        /**
         * Builds the payment request from this plan's name, sell price and id, with count 1. A
         * discount, when present, then overrides price, type and item id with its own values while
         * keeping the name.
         */
        public PayParams generateDPPayModel() {
            PayParams payModel = new PayParams();
            payModel.type = "member";// VIP 服务的type 固定为 member
            payModel.name = getName();
            // BigDecimal parses the exact decimal text before narrowing to float; a null or
            // non-numeric sellPrice throws here, before any discount is applied.
            payModel.price = new BigDecimal(getSellPrice()).floatValue();
            payModel.count = 1;
            payModel.itemTypeId = getId();
            if (discountInfo != null) {
                payModel.price = discountInfo.price;
                payModel.type = discountInfo.type;
                payModel.itemTypeId = discountInfo.shopId;
            }
            return payModel;
        }

        public String getAppleKey() {
            return appleKey;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public String getCrowdFundingUrl() {
            return crowdFundingUrl;
        }

        /**
         * Returns 0, so no image resource is supplied for the payment result.
         */
        public int getDPPayImage() {
            return 0;
        }

        /**
         * Wraps the plan name, e.g. name "年" gives "VIP·年会员".
         */
        @Override
        public String getDPPayName() {
            return "VIP·" + name + "会员";
        }

        public DiscountInfo getDiscountInfo() {
            return discountInfo;
        }

        /**
         * Drops the decimals only when the first two decimal places are zero. "12.00" gives 1200
         * for both products and returns "12", while "12.50" gives 1250 against 1200 and returns
         * "12.50" unchanged. Digits past the second decimal are cut off by the int cast and do not
         * count.
         */
        public String getDisplaySellPrice() {
            float price = Float.parseFloat(sellPrice);
            int priceInt = (int) price;
            int priceFake = (int) (price * 100);
            int priceInt2 = priceInt * 100;
            if (priceFake == priceInt2) {
                return String.valueOf(priceInt);
            }
            return sellPrice;
        }

        public String getExpireTime() {
            return expireTime;
        }

        @Override
        public String getExtraTips() {
            return "～恭喜成为VIP会员～";
        }

        public String getId() {
            return id;
        }

        public List<Interest> getInterestList() {
            return interestList;
        }

        public String getInterestsTitle() {
            return interestsTitle;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getShortName() {
            return shortName;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateDatetime() {
            return updateDatetime;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCrowdFundingUrl(String crowdFundingUrl) {
            this.crowdFundingUrl = crowdFundingUrl;
        }

        public void setDiscountInfo(DiscountInfo discountInfo) {
            this.discountInfo = discountInfo;
        }

        public void setInterestList(List<Interest> interestList) {
            this.interestList = interestList;
        }

        /**
         * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed.
         */
        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        /**
         * Returns false for every plan, whatever its state.
         */
        @Override
        public boolean showSureBtn() {
            return false;
        }
    }

    /**
     * One benefit line of a plan; level ranks the benefit, and isUpgrade compares two of them by
     * it.
     */
    public static class Interest {
        @SerializedName("image")
        private String image;

        @SerializedName("image_name")
        private String imageName;

        @SerializedName("level")
        private int level;

        @SerializedName("name")
        private String name;

        @SerializedName("is_gray")
        private boolean isGray;

        public String getImage() {
            return image;
        }

        public String getImageName() {
            return imageName;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public boolean isGray() {
            return isGray;
        }

        /**
         * True only when this level is strictly higher, so equal levels are not an upgrade; a null
         * argument throws NullPointerException.
         */
        public boolean isUpgrade(Interest suit) {
            return level > suit.level;
        }

        public void setGray(boolean gray) {
            isGray = gray;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Gift block mapped from gift_info; can_receive_num lands in leftTime.
     */
    public class VipGiftInfo {
        @SerializedName("id")
        public String giftId;

        @SerializedName("name")
        public String name;

        @SerializedName("begin_date")
        public String beginDate;

        @SerializedName("end_date")
        public String endDate;

        @SerializedName("can_receive_num")
        public int leftTime;

        @SerializedName("is_received")
        public boolean isReceived;

        @SerializedName("image")
        public String image;

        @SerializedName("text_color")
        public String textColor;
    }

    /**
     * Same shape as VipGiftInfo plus an intro text, mapped from season_gift_info.
     */
    public class VipSeasonGift {
        @SerializedName("id")
        public String giftId;

        @SerializedName("name")
        public String name;

        @SerializedName("begin_date")
        public String beginDate;

        @SerializedName("end_date")
        public String endDate;

        @SerializedName("can_receive_num")
        public int leftTime;

        @SerializedName("is_received")
        public boolean isReceived;

        @SerializedName("image")
        public String image;

        @SerializedName("intro")
        public String intro;

        @SerializedName("text_color")
        public String textColor;
    }

    /**
     * Discount offer attached to a plan; shopId, price and type (from goods_type) are the three
     * fields generateDPPayModel copies over the plan's own values.
     */
    public class DiscountInfo {
        @SerializedName("discount_expire_time")
        public long discountExpireTime;

        @SerializedName("expire_time")
        public long expireTime;

        @SerializedName("count_num")
        public int countNum;

        @SerializedName("use_num")
        public int useNum;

        @SerializedName("shop_id")
        public String shopId;

        /**
         * Already a float, so it replaces the plan price directly without any parsing.
         */
        @SerializedName("price")
        public float price;

        @SerializedName("button_image")
        public String buttonImage;

        @SerializedName("goods_type")
        public String type;

        @SerializedName("pay_message")
        public String payMessage;
    }
}
