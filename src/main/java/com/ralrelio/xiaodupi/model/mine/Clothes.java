package com.ralrelio.xiaodupi.model.mine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A piece of clothing given as an award: its images, shown name, the gender it is for and its
 * show type. An object without gender and show_type is not clothes, and reading it throws.
 */
public class Clothes {
    public String image;
    public String imageLarge;
    public String showName;
    public int gender;
    public String showType;

    public Clothes(JSONObject json) throws JSONException {
        gender = json.getInt("gender");
        showType = json.getString("show_type");
        image = json.optString("image");
        imageLarge = json.optString("image_large");
        showName = json.optString("show_name");
    }
}
