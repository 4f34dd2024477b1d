package com.ralrelio.component.base.model.prop;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

import unnamed.NumberFormatUtils;

/**
 * Holds a boost value and an expiry for an active item, stamping startTime with the current clock
 * in milliseconds whenever an instance is built.
 */
public class PropStatusInfo extends IModel {
    private float value;          //提升的值
    private int expireTime;      //过期时间
    private long startTime;       //开始时间 毫秒数

    public PropStatusInfo(float value, int expireTime) {
        this.value = value;
        this.expireTime = expireTime;
        this.startTime = System.currentTimeMillis();
    }

    public PropStatusInfo(Context context, JSONObject jsonObject) {
        super(context, jsonObject);
        // A missing "value" gives NaN and a missing "expire" gives 0.
        value = (float) jsonObject.optDouble("value");
        expireTime = jsonObject.optInt("expire");
        // The start time is the moment of parsing, not a value from the JSON.
        startTime = System.currentTimeMillis();
    }

    /**
     * Builds the speed label by putting the fixed prefix "加速×" before the speed as formatted by
     * NumberFormatUtils.
     */
    public static String getSpeedStr(float speed) {
        return "加速×" + NumberFormatUtils.formatDouble(speed);
    }

    public int getExpireTime() {
        return expireTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public float getValue() {
        return value;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
