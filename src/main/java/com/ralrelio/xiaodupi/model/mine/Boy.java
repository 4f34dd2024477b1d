/*
 * Builds an outfit entry from JSON, picking an image URL by screen density and sizing it from
 * width and height query parameters on the image URL, scaled to the current screen width.
 */
package com.ralrelio.xiaodupi.model.mine;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

import unnamed.DeviceUtils;

public class Boy extends IModel {

    public String id;
    public String icon;
    public String image;
    public int vipLevel;
    public String centerX;
    public String centerY;
    public int width;
    public int height;
    public boolean isChecked;

   public Boy(){
    }


    public Boy(Context context,JSONObject jsonObject){
        float density = context.getResources().getDisplayMetrics().density;

        this.id = jsonObject.optString("id");
        this.icon = jsonObject.optString("icon");
        // Screens at density 2.0 or below get image_small; higher densities get image.
        this.image = density <= 2.0f ? jsonObject.optString("image_small") : jsonObject.optString("image") ;
        this.centerX = jsonObject.optString("center_x");
        this.centerY = jsonObject.optString("center_y");

        int screenWidth = DeviceUtils.getScreenWidth(context);
        DeviceUtils.getScreenHeight(context);
        DeviceUtils.getStatusBarHeight(context);

        // Size is always read from the image URL, even when image_small was chosen; a missing
        // parameter keeps the 200 default, and a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        String imageUrl = jsonObject.optString("image");
        int imageWidth = 200;
        if (!TextUtils.isEmpty(Uri.parse(imageUrl).getQueryParameter("width")))
            imageWidth = Integer.parseInt(Uri.parse(imageUrl).getQueryParameter("width"));
        int imageHeight = 200;
        if (!TextUtils.isEmpty(Uri.parse(imageUrl).getQueryParameter("height")))
            imageHeight = Integer.parseInt(Uri.parse(imageUrl).getQueryParameter("height"));
        // scale from a 1242px wide design to the screen width
        float wRate = screenWidth / 1242f;
        // Height reuses the width rate so proportions hold: on a 1080px screen the rate is about
        // 0.87, so a 300x200 image becomes 260x173.
        float hRate = wRate;
        this.width = (int) (wRate * imageWidth);
        this.height = (int) (hRate * imageHeight);
        this.vipLevel = jsonObject.optInt("vip_level");
    }
}
