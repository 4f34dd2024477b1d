package com.ralrelio.xiaodupi.model.vip;

import org.json.JSONObject;

/**
 * One entry of a VIP summary's dress ("show_list") or function ("action_list") list: its name and
 * image.
 */
public class VipInfoItem {
    public String name;
    public String image;

    public VipInfoItem(JSONObject object) {
        // A missing entry (null object) leaves both fields null.
        if (object != null) {
            name = object.optString("name");
            image = object.optString("image");
        }
    }
}
