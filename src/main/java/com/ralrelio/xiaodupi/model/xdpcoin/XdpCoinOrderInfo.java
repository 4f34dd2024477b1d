/*
 * Gson model of one coin order. It carries the order's ids, a status string and three nested
 * objects: the redemption code, the product and the bargain prices. Callers reach the nested parts
 * through the getters, and any nested object absent from the JSON stays null.
 */
package com.ralrelio.xiaodupi.model.xdpcoin;

import com.google.gson.annotations.SerializedName;

public class XdpCoinOrderInfo {
    /**
     * These are the status values the class names. Nothing here checks status against them, so any
     * server string is kept as received.
     */
    public static final String ORDER_STATUS_NEW = "new";
    public static final String ORDER_STATUS_PAID = "paid";

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("order_num")
    private String orderNum;

    @SerializedName("status")
    private String status;

    /**
     * This field has a getter but no setter, so it is filled only by deserialization.
     */
    @SerializedName("convert_url")
    private String convertUrl;

    @SerializedName("code_info")
    private XdpCoinCodeInfo codeInfo;

    @SerializedName("item_info")
    private XdpCoinProductInfo productInfo;

    @SerializedName("bargain_info")
    private XdpCoinBargainInfo bargainInfo;

    public XdpCoinBargainInfo getBargainInfo() {
        return bargainInfo;
    }

    public XdpCoinCodeInfo getCodeInfo() {
        return codeInfo;
    }

    public String getConvertUrl() {
        return convertUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public XdpCoinProductInfo getProductInfo() {
        return productInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setBargainInfo(XdpCoinBargainInfo bargainInfo) {
        this.bargainInfo = bargainInfo;
    }

    public void setCodeInfo(XdpCoinCodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setProductInfo(XdpCoinProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
