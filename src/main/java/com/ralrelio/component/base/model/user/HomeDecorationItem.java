/*
 * Represents one decoration item (face, avatar border, bubble, background, comment effect or
 * coloured name) as Gson reads it. The nested DecorationDetail and ParticleInfo hold the
 * type-specific URLs, colours and animation lists. The type string drives behaviour: it picks the
 * label and image that the IDPPaySuccessUrlModel methods return, decides whether the item counts
 * as big, and decides whether the tip is empty. Prices stay strings. Server flags is_bought,
 * is_new and is_vip are ints, while is_default and is_use are boxed Booleans that a JSON null can
 * leave null.
 */
package com.ralrelio.component.base.model.user;

import android.text.TextUtils;

import com.ralrelio.component.base.model.IModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeDecorationItem extends IModel implements IDPPaySuccessUrlModel{
    /**
     * The TAB_ values are compared against the type field; the STRING_ constants are display
     * labels, paired with four of them by getDPPayName.
     */
    public static final String TAB_FACE = "face";
    public static final String TAB_AVATAR_BG = "avatar_border";
    public static final String TAB_BUBBLE = "bubble";
    public static final String TAB_MINE_BG = "background";
    public static final String TAB_COMMENT = "comment_effect";
    public static final String TAB_COLORFUL_NICKNAME = "color_name";
    public static final String STRING_FACE = "表情";
    public static final String STRING_BUBBLE = "气泡";
    public static final String STRING_AVATAR = "头像框";
    public static final String STRING_BACKGROUND = "背景";
    public static final String DEFAULT_DECORATE_ID = "0";

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("create_datetime")
    private String createDatetime;
    @SerializedName("update_datetime")
    private String updateDatetime;
    /**
     * Note the mapping: JSON origin_price lands in price, and JSON price lands in currentPrice,
     * which isZeroPrice checks.
     */
    @SerializedName("origin_price")
    private String price;
    @SerializedName("price")
    private String currentPrice;
    @SerializedName("image")
    private String image;
    @SerializedName("is_bought")
    private int isBought;
    @SerializedName("status")
    private String status;
    @SerializedName("is_new")
    private int isNew;

    @SerializedName("is_vip")
    private int isVip;

    @SerializedName("price_type")
    private String priceType;

    private long remainTime;

    /**
     * Plain public flag with no JSON key, false until something sets it.
     */
    public boolean selected;

    /**
     * Boxed so a JSON null can reach it; getDefault returns the field as is and can hand back
     * null, unlike getUsing.
     */
    @SerializedName("is_default")
    private Boolean isDefault = false;

    @SerializedName("is_use")
    private Boolean isUsing = false;

    /**
     * Nested objects from the JSON stay null when their keys are absent, so callers check before
     * use, as getDPPayImage does for the detail.
     */
    @SerializedName("count_down_info")
    private CountDownInfo countDownInfo;

    @SerializedName("extra")
    private DecorationDetail decorationDetail;

    @SerializedName("crowd_funding_url")
    private String crowdFundingUrl;

    @SerializedName("disable_info")
    private DisableInfo disableInfo;

    /**
     * True only for bubble and background types; TextUtils.equals accepts a null type and then
     * returns false.
     */
    public boolean isBigItem() {
        return TextUtils.equals(type, TAB_BUBBLE) || TextUtils.equals(type, TAB_MINE_BG);
    }

    /**
     * Exact string match on currentPrice: "0" counts as free, while "0.00", "" or null do not.
     */
    public boolean isZeroPrice() {
        return TextUtils.equals(currentPrice, "0");
    }

    /**
     * Filled from the item's "extra" JSON object. Which lists and URLs are present depends on the
     * server data, so any member may be null.
     */
    public class DecorationDetail {
        @SerializedName("left_url")
        private String leftUrl;
        @SerializedName("right_url")
        private String rightUrl;
        @SerializedName("url")
        private String url;
        @SerializedName("text_color")
        private String textColor;
        @SerializedName("pad_url")
        private String padUrl;
        /**
         * Colour strings as the server sends them; no parsing happens here.
         */
        @SerializedName("color_list")
        private List<String> colorList;

        @SerializedName("bg_animation_list")
        private List<BackgroundAnimation> backgroundAnimations;

        @SerializedName("animation_list")
        private List<BubbleAnimation> bubbleAnimations;

        @SerializedName("bubble_info")
        private BubbleInfo bubbleInfo;

        /**
         * Public and also exposed through a getter and setter, so it can be read or changed either
         * way.
         */
        @SerializedName("particle_info")
        public ParticleInfo particleInfo;

        public String getPadUrl() {
            return padUrl;
        }

        public void setPadUrl(String padUrl) {
            this.padUrl = padUrl;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLeftUrl() {
            return leftUrl;
        }

        public void setLeftUrl(String leftUrl) {
            this.leftUrl = leftUrl;
        }

        public String getRightUrl() {
            return rightUrl;
        }

        public void setRightUrl(String rightUrl) {
            this.rightUrl = rightUrl;
        }

        public List<String> getColorList() {
            return colorList;
        }

        public void setBackgroundAnimations(List<BackgroundAnimation> backgroundAnimations) {
            this.backgroundAnimations = backgroundAnimations;
        }

        public List<BackgroundAnimation> getBackgroundAnimations() {
            return backgroundAnimations;
        }

        public void setBubbleAnimations(List<BubbleAnimation> bubbleAnimations) {
            this.bubbleAnimations = bubbleAnimations;
        }

        public List<BubbleAnimation> getBubbleAnimations() {
            return bubbleAnimations;
        }

        public void setBubbleInfo(BubbleInfo bubbleInfo) {
            this.bubbleInfo = bubbleInfo;
        }

        public BubbleInfo getBubbleInfo() {
            return bubbleInfo;
        }

        public void setParticleInfo(ParticleInfo particleInfo) {
            this.particleInfo = particleInfo;
        }

        public ParticleInfo getParticleInfo() {
            return particleInfo;
        }
    }


    /**
     * Particle effect settings from "particle_info": XML and URL strings, plus an int is_top value
     * that stays 0 when the key is absent.
     */
    public class ParticleInfo {
        @SerializedName("particle_xml")
        public String particleXml;

        @SerializedName("particle_url")
        public String particleUrl;

        @SerializedName("is_top")
        public int isTop;

        public void setParticleXml(String particleXml) {
            this.particleXml = particleXml;
        }

        public String getParticleXml() {
            return particleXml;
        }

        public void setParticleUrl(String particleUrl) {
            this.particleUrl = particleUrl;
        }

        public String getParticleUrl() {
            return particleUrl;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public int getIsTop() {
            return isTop;
        }
    }


    /**
     * Returns the raw image field; getDPPayImage may choose a different URL for avatar borders.
     */
    public String getPreviewImage() {
        return image;
    }

    public DecorationDetail getDecorationDetail() {
        return decorationDetail;
    }

    public void setDecorationDetail(DecorationDetail decorationDetail) {
        this.decorationDetail = decorationDetail;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getIsBought() {
        return isBought;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public void setUsing(Boolean using) {
        isUsing = using;
    }

    /**
     * Maps a null field to false, so unboxing the result never throws.
     */
    public Boolean getUsing() {
        if (isUsing == null) {
            return false;
        }
        return isUsing;
    }

    public CountDownInfo getCountDownInfo() {
        return countDownInfo;
    }

    public void setCountDownInfo(CountDownInfo countDownInfo) {
        this.countDownInfo = countDownInfo;
    }

    public String getCrowdFundingUrl() {
        return crowdFundingUrl;
    }

    public void setCrowdFundingUrl(String crowdFundingUrl) {
        this.crowdFundingUrl = crowdFundingUrl;
    }

    @Override
    public boolean showSureBtn() {
        return true;
    }

    @Override
    public String getDPPayName() {
        String typeName = "";
        // type must be non-null, because switching on a null String throws NullPointerException.
        // Comment effect, coloured name and unknown types match no case and leave typeName empty.
        switch (type) {
            case HomeDecorationItem.TAB_BUBBLE:
                typeName = HomeDecorationItem.STRING_BUBBLE;
                break;
            case HomeDecorationItem.TAB_FACE:
                typeName = HomeDecorationItem.STRING_FACE;
                break;
            case HomeDecorationItem.TAB_MINE_BG:
                typeName = HomeDecorationItem.STRING_BACKGROUND;
                break;
            case HomeDecorationItem.TAB_AVATAR_BG:
                typeName = HomeDecorationItem.STRING_AVATAR;
                break;
        }
        // With a label the result is the label, a middle dot, then the name, so a bubble named X
        // gives the bubble label followed by ·X; with no label it is just the name.
        if (!TextUtils.isEmpty(typeName)) {
            typeName = typeName + "·" + name;
        } else {
            typeName = name;
        }
        return typeName;
    }

    @Override
    public String getDPPayLottie() {
        // Decorations supply no animation, only an empty string.
        return "";
    }

    @Override
    public String getDPPayImage() {
        // Avatar borders use the frame URL from the detail, or an empty string when there is no
        // detail; every other type uses image.
        if (TextUtils.equals(getType(), HomeDecorationItem.TAB_AVATAR_BG)) {
            return getDecorationDetail() != null ?  getDecorationDetail().getUrl() : "";
        } else {
            return image;
        }
    }

    @Override
    public String getExtraTips() {
        // Face items get an empty tip; every other type, including unknown ones, gets the fixed
        // message.
        if (TextUtils.equals(getType(), HomeDecorationItem.TAB_FACE)) {
            return "";
        } else {
            return "～已经自动更换啦～";
        }
    }

    public DisableInfo getDisableInfo() {
        return disableInfo;
    }
}
