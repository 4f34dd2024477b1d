/*
 * Describes a purchasable theme whose fields Gson fills, with content, is_bought, theme_source and
 * user_page_icon mapped by annotation. The raw price_type string is turned into the enum lazily on
 * the first getPriceType call and cached in priceType. The display price, the free check and the
 * no-purchase check are all derived from the price and id strings.
 */
package com.ralrelio.xiaodupi.model.association;

import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.im.model.AssociationThemeInfo;

import com.google.gson.annotations.SerializedName;

public class AssociationTheme {
    private String icon;
    private String id;
    @SerializedName("is_bought")
    private boolean isBought;
    private boolean isCurrentUsed;
    private boolean isSelected;
    private String name;
    private String price;
    /**
     * Cache for the parsed price_type. It stays null until getPriceType resolves it and is never
     * set from JSON directly.
     */
    private AssociationThemePriceType priceType;
    private String price_type;
    @SerializedName("content")
    private AssociationThemeInfo.Content themeContent;
    @SerializedName("theme_source")
    private String themeSource;
    @SerializedName("user_page_icon")
    private String userPageIcon;

    public enum AssociationThemePriceType {
        FREE,
        GOLD,
        RMB,
        TIME_FREE
    }

    /**
     * With a non-null free price, id "0" gives "", an RMB type gives "¥限免" and any other type
     * gives "限免". Otherwise an RMB type prefixes "¥" and other types return the raw price, e.g.
     * price "12" with price_type "rmb" gives "¥12". A null price skips isFree entirely.
     */
    public String getDisplayPrice() {
        return this.price != null && isFree() ? "0".equals(this.id) ? "" : getPriceType() == AssociationThemePriceType.RMB ? "¥限免" : "限免" : getPriceType() == AssociationThemePriceType.RMB ? "¥" + this.price : this.price;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPrice() {
        return this.price;
    }

    public AssociationThemePriceType getPriceType() {
        // Parses only while the cache is empty and the raw string is non-empty, which also keeps
        // the String switch from seeing null. An unrecognised string leaves priceType null, so the
        // switch runs again on the next call.
        if (this.priceType == null && !TextUtils.isEmpty(this.price_type)) {
            String typeName = this.price_type;
            switch (typeName) {
                case "rmb":
                    this.priceType = AssociationThemePriceType.RMB;
                    break;
                case "free":
                    this.priceType = AssociationThemePriceType.FREE;
                    break;
                case "gold":
                    this.priceType = AssociationThemePriceType.GOLD;
                    break;
                case "time_free":
                    this.priceType = AssociationThemePriceType.TIME_FREE;
                    break;
                default:
                    break;
            }
        }
        return this.priceType;
    }

    public AssociationThemeInfo.Content getThemeContent() {
        return this.themeContent;
    }

    public String getThemeSource() {
        return this.themeSource;
    }

    public String getUserPageIcon() {
        return this.userPageIcon;
    }

    public boolean isCurrentUsed() {
        return this.isCurrentUsed;
    }

    /**
     * Scales the price to hundredths and truncates, so "0.5" gives 50 and is not free, while
     * "0.001" gives 0 and is free. A null or non-numeric price throws.
     */
    public boolean isFree() {
        return ((int) (Float.parseFloat(this.price) * 100.0f)) == 0;
    }

    /**
     * Returns true for id 0, for a bought theme or for a free price. The id is parsed first, so a
     * non-numeric id throws before the other checks run.
     */
    public boolean isNotNeedBuy() {
        return Integer.parseInt(this.id) == 0 || this.isBought || isFree();
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setBought(boolean isBought) {
        this.isBought = isBought;
    }

    public void setCurrentUsed(boolean isCurrentUsed) {
        this.isCurrentUsed = isCurrentUsed;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setThemeSource(String themeSource) {
        this.themeSource = themeSource;
    }

    public void setUserPageIcon(String userPageIcon) {
        this.userPageIcon = userPageIcon;
    }
}
