package com.ralrelio.xiaodupi.model.photo;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * A banner of the photo square: its image and the URL a tap opens.
 */
public class Banner extends IModel {
    public String image;
    public String url;

    public Banner(Context context, JSONObject json) {
        super(context, json);
        image = optString(json, "image");
        url = optString(json, "url");
    }
}
