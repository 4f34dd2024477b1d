/*
 * Holds the bargain (price-cut) part of a coin order as parsed by Gson. Both prices are kept as
 * the server's strings and are turned into floats only when read.
 */
package com.ralrelio.xiaodupi.model.xdpcoin;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class XdpCoinBargainInfo {
    @SerializedName("id")
    private String bargainId;

    @SerializedName("current_coin")
    private String nowPrice;

    @SerializedName("original_coin")
    private String originPrice;

    public String getBargainId() {
        return bargainId;
    }

    /**
     * Float.valueOf throws NumberFormatException for a non-numeric string and NullPointerException
     * when the field was never set.
     */
    public float getNowPrice() {
        return Float.valueOf(nowPrice);
    }

    public float getOriginPrice() {
        return Float.valueOf(originPrice);
    }

    public float getReducePrice() {
        // The subtraction is done in BigDecimal before converting, so decimal strings stay exact
        // until the end. For example "10.5" minus "7.2" gives exactly 3.3, which is then rounded
        // to the nearest float.
        return new BigDecimal(originPrice).subtract(new BigDecimal(nowPrice)).floatValue();
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }
}
