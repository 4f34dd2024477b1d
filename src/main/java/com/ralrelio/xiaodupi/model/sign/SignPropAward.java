package com.ralrelio.xiaodupi.model.sign;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * A consumable item given as a sign-in reward ("item_consumable"): its name, images and how many.
 */
public class SignPropAward extends IModel {
    public String name;
    public String image;
    public String imageSmall;
    public int num;

    public SignPropAward(Context context, JSONObject json) {
        super(context, json);
        name = optString(json, "name");
        image = optString(json, "image");
        imageSmall = optString(json, "image_small");
        num = optInt(json, "num");
    }
}
