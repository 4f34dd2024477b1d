/*
 * Gson model of one entry in a coin price-reduction history. An entry records who helped cut the
 * price, through which source, how many coins, when, and any attached gift. It extends IModel, so
 * it can be passed wherever that base type is expected. XdpCoinReduceDetailListResp turns each
 * element of a response's result array into one of these.
 */
package com.ralrelio.xiaodupi.model.xdpcoin;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.user.Gift;

import com.google.gson.annotations.SerializedName;

public class XdpCoinReduceDetail extends IModel {

    /**
     * These are the known source values. The class stores source as given and never compares it
     * with them.
     */
    public static final String SOURCE_TYPE_WECHAT = "wechat";
    public static final String SOURCE_TYPE_QQ = "qq";
    public static final String SOURCE_TYPE_XDP = "xdp";

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("source")
    private String source;

    @SerializedName("source_id")
    private String sourceId;

    @SerializedName("coin")
    private String coin;

    /**
     * The creation time is kept as the raw server string and is not parsed here.
     */
    @SerializedName("create_datetime")
    private String time;

    @SerializedName("bargain_user_info")
    private XdpCoinBargainUserInfo userInfo;

    @SerializedName("gift_info")
    private Gift gift;

    public String getCoin() {
        return coin;
    }

    public Gift getGift() {
        return gift;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTime() {
        return time;
    }

    /**
     * This is an instance field rather than static, and only isNewUser reads it.
     */
    private final String TYPE_NEW_USER = "register";

    public XdpCoinBargainUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isNewUser() {
        // A type of "register" reports a new user. The call is made on type, so type must be
        // non-null when this runs.
        return type.equals(TYPE_NEW_USER);
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserInfo(XdpCoinBargainUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
