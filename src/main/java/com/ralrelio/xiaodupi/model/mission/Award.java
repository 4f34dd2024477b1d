/*
 * Award holds one reward entry: image, optional large image (imageLage), display name, count,
 * optional type and optional update info. Each constructor fills a different subset of these
 * fields. Values come from plain arguments, from the superclass JSON constructor plus
 * image/name/num keys, or from a JSON object whose update_info is parsed into an UpdateInfo
 * through JsonUtils. generateDrawTicket is a shortcut that builds a draw-ticket award from a
 * drawable resource.
 */
package com.ralrelio.xiaodupi.model.mission;

import com.ralrelio.xiaodupi.R;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import java.io.Serializable;

import org.json.JSONObject;

import unnamed.JsonUtils;

public class Award extends IModel implements Serializable {
    public static final String AWARD_TYPE_COMMON = "awardTypeCommon";
    public static final String AWARD_TYPE_GIFT = "awardTypeGift";
    public static String TYPE_DRAW_TICKET = "draw_ticket";
    public static String TYPE_ITEM_CONSUMABLE = "item_consumable";
    public String image;
    public String imageLage;
    public String name;
    public int num;
    /**
     * Set only by the (name, num, type) constructor and setType; every other constructor leaves it
     * null.
     */
    private String type;
    private UpdateInfo updateInfo;

    public Award() {
    }

    public Award(String image, String name) {
        this.image = image;
        this.name = name;
    }

    public Award(String image, String name, int num) {
        this.image = image;
        this.name = name;
        this.num = num;
    }

    public Award(String image, String name, JSONObject object) {
        this.image = image;
        this.name = name;
        // When update_info is absent or JSON null, updateInfo stays null, so getUpdateInfo callers
        // must handle null.
        if (!object.isNull("update_info")) {
            this.updateInfo = JsonUtils.getInstance().fromJson(optString(object, "update_info"), UpdateInfo.class);
        }
    }

    public Award(String image, String imageLage, String name) {
        this.image = image;
        this.name = name;
        this.imageLage = imageLage;
    }

    public Award(String name, int num, String type) {
        this.name = name;
        this.num = num;
        this.type = type;
    }

    /**
     * With org.json, a missing key gives "" for image and name and 0 for num.
     */
    public Award(Context context, JSONObject object) {
        super(context, object);
        this.image = object.optString("image");
        this.name = object.optString("name");
        this.num = object.optInt("num");
    }

    public static Award generateDrawTicket(int i) {
        return new Award("drawable://" + R.drawable.drawTicket, "魔法石", i);
    }

    public String getType() {
        return this.type;
    }

    public UpdateInfo getUpdateInfo() {
        return this.updateInfo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
