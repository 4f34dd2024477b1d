package com.ralrelio.component.base.model.prop;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.CacheListObject;

import org.json.JSONObject;

/**
 * Item model built from JSON, holding display images, a count, timing values, and a use type and
 * item type that match the string constants declared here. The no-argument constructor makes an
 * empty placeholder flagged by hasData false, while the JSON constructor fills every field.
 * isUsing combines the use type with the two timing fields to decide whether a delayed item is
 * active.
 */
public class Prop extends IModel implements CacheListObject {
    /**
     * Values compared against use_type; isUsing acts only on "delay".
     */
    public static final String USE_TYPE_DELAY = "delay";
    public static final String USE_TYPE_NOW = "realtime";
    /**
     * Values expected in item_type, which fills the propType field.
     */
    public static final String PROP_TYPE_EXP = "exp";
    public static final String PROP_TYPE_HP = "hp";
    public static final String PROP_TYPE_GOLD = "gold";

    private int id;
    private String imageSmall;
    private String image;
    private int count;
    private int lastTime;
    private String name;
    private float useTypeValue;
    private String useType;
    private String propType;//gold 金币； exp 经验 ；hp心体(摸摸)
    private int expireTime;

    /**
     * True for JSON-built instances; only the no-argument constructor and setHasData make it
     * false.
     */
    private boolean hasData = true;

    public Prop() {
        hasData = false;
    }

    public Prop(Context context, JSONObject jsonObject) {
        super(context, jsonObject);
        id = jsonObject.optInt("id");
        imageSmall = jsonObject.optString("image_small");
        image = jsonObject.optString("image");
        count = jsonObject.optInt("count");
        // lastTime comes from "last_second" and propType from "item_type"; org.json gives 0 or an
        // empty string for missing keys.
        lastTime = jsonObject.optInt("last_second");
        name = jsonObject.optString("name");
        useType = jsonObject.optString("use_type");
        // optDouble returns NaN for a missing key, and the float cast keeps it as NaN.
        useTypeValue = (float) jsonObject.optDouble("use_type_value");
        propType = jsonObject.optString("item_type");
        expireTime = jsonObject.optInt("expire");
    }

    public int getCount() {
        return count;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    /**
     * The id as decimal text; for example, 42 becomes "42".
     */
    @Override
    public String getItemId() {
        return id + "";
    }

    public int getLastTime() {
        return lastTime;
    }

    public String getName() {
        return name;
    }

    public String getPropType() {
        return propType;
    }

    public String getUseType() {
        return useType;
    }

    public float getUseTypeValue() {
        return useTypeValue;
    }

    public boolean isHasData() {
        return hasData;
    }

    /**
     * True only for a "delay" item with a non-zero expireTime not greater than lastTime. For
     * example, expire 300 with last_second 600 gives true, expire 900 gives false, and expire 0
     * always gives false.
     */
    public boolean isUsing() {
        if (useType.equals(USE_TYPE_DELAY)) {
            if (expireTime != 0 && expireTime <= lastTime) {
                return true;
            }
        }
        return false;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPropType(String propType) {
        this.propType = propType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public void setUseTypeValue(float useTypeValue) {
        this.useTypeValue = useTypeValue;
    }
}
