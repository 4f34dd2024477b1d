/*
 * Gson model of an order's redemption code: the code, its display text and a numeric convert flag.
 */
package com.ralrelio.xiaodupi.model.xdpcoin;

import com.google.gson.annotations.SerializedName;

public class XdpCoinCodeInfo {
    @SerializedName("code")
    private String code;

    @SerializedName("text")
    private String text;

    @SerializedName("convert")
    private int convert;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public boolean isCanConvert() {
        // Only 1 counts as convertible. A missing field keeps the default 0 and, like any other
        // number, reads as false.
        return convert == 1;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }
}
