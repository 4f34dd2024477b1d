package com.ralrelio.xiaodupi.model.sign;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * A home page gift given as a sign-in reward ("homepage_gift"): its small image and how many.
 */
public class SignGift extends IModel {
    public String smallImage;
    public int num;

    public SignGift(Context context, JSONObject json) {
        super(context, json);
        smallImage = optString(json, "small_image");
        num = optInt(json, "num");
    }
}
