/*
 * Builds one received flower record from JSON: sender id, time, nickname, avatar and border, VIP
 * flag, gender and an optional Gift.
 */
package com.ralrelio.xiaodupi.model.mine;

import android.content.Context;
import android.text.TextUtils;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.user.Gift;

import java.util.Date;

import org.json.JSONObject;

import unnamed.DateFormatter;

public class FlowerItem extends IModel {
    private String id;
    public String fromUid;
    public Date time;
    public String nickName;
    public String avatarUrl;
    public String avatarBorder;
    public boolean vipLevel;

    public String gender;
    public Gift gift;

    /**
     * Only the string "1" gives 1; empty, null or any other value gives 0.
     */
    public int getGender() {
        if(!TextUtils.isEmpty(gender)&& TextUtils.equals(gender,"1")){
            return 1;
        }else{
            return 0;
        }
    }

    public FlowerItem(Context context, JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.fromUid = jsonObject.optString("uid");
        this.time = DateFormatter.parseDate(jsonObject.optString("create_datetime"),true,true);
        this.nickName = jsonObject.optString("nickname");
        this.avatarUrl = jsonObject.optString("image");
        this.avatarBorder = jsonObject.optString("avatar_border");
        // Holds the boolean is_vip value; optBoolean yields false when the key is absent or not a
        // boolean.
        this.vipLevel = jsonObject.optBoolean("is_vip");
        this.gender = jsonObject.optString("gender");

        // gift stays null when gift_info is absent, so readers must check it before use.
        JSONObject giftInfo = jsonObject.optJSONObject("gift_info");
        if(giftInfo!=null)
            this.gift = new Gift(context,giftInfo);
    }
}
