/*
 * Gson model for the data shown before starting a goods item raise: explanatory text, the goods
 * name and price, a default source, the list of allowed sources and the user's crowd-funding
 * state. It and its nested GoodsInfo are Serializable, so they can be put in an Intent or Bundle.
 * Only GoodsInfo has setters.
 */
package com.ralrelio.share.pay.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PrepareGoodsItemRaiseModel implements Serializable {

    /**
     * Named source strings; this class itself never checks defaultSource or source against them.
     */
    public static final String SOURCE_WECHAT = "wechat";
    public static final String SOURCE_QQ     = "qq";
    public static final String SOURCE_XDP    = "xdp";

    @SerializedName("explain")
    private String explain;

    @SerializedName("goods_info")
    private GoodsInfo goodsInfo;

    @SerializedName("default_source")
    private String defaultSource;

    @SerializedName("user_crowfunding")
    private UserCrowFunding userCrowFunding;

    @SerializedName("crowfunding_describe")
    private String raiseDescribe;

    /**
     * No SerializedName, so Gson maps the JSON key source by field name.
     */
    private List<String> source;

    public String getDefaultSource() {
        return defaultSource;
    }

    public String getExplain() {
        return explain;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public String getRaiseDescribe() {
        return raiseDescribe;
    }

    public List<String> getSource() {
        return source;
    }

    public UserCrowFunding getUserCrowFunding() {
        return userCrowFunding;
    }

    public static class GoodsInfo implements Serializable {
        private String name;
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
