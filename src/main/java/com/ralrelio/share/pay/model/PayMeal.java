/*
 * Holds one payment plan's time text and its current and original prices as strings, with the
 * original price given back carrying a yuan suffix.
 */
package com.ralrelio.share.pay.model;

public class PayMeal {

    private String timeInfo; //时间
    private String nowPrice;
    private String originPrice;
    private String id;

    /**
     * Leaves id null, since only the time and the two prices are set.
     */
    public PayMeal(String time, String nowPrice, String originPrice) {
        this.timeInfo = time;
        this.nowPrice = nowPrice;
        this.originPrice = originPrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getOriginPrice() {
        // Appends the yuan sign on every read, so "30" comes back as "30元" and a null price as
        // "null元", while the current price is returned unchanged.
        return originPrice + "元";
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

}
