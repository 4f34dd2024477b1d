/*
 * Builds a city record from a JSON object by reading id, area_id, district, city, province and
 * nation, then composes a display name once in the constructor. The name format depends on the
 * nation value, and the setters change single fields but never rebuild the composed name.
 */
package com.ralrelio.xiaodupi.model.weather;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * 城市类
 */
public class City extends IModel {
    private String areaId;
    private String city;
    /**
     * Filled only by the constructor; getCityTotalName hands out this same builder, so appending
     * to the returned value changes this city's name.
     */
    private StringBuilder cityTotalName = new StringBuilder();
    private String district;
    private String id;
    private String nation;
    private String province;

    public City(Context context, JSONObject object) {
        super(context, object);
        this.id = optString(object, "id");
        this.areaId = optString(object, "area_id");
        this.district = optString(object, "district");
        this.city = optString(object, "city");
        this.province = optString(object, "province");
        this.nation = optString(object, "nation");
        // An exact match on the nation string picks the format: nation "中国" with district A, city
        // B and province C gives "A，B，C", while any other nation N gives "B，N"; both formats use
        // the full-width comma.
        if (this.nation.equals("中国")) {
            this.cityTotalName.append(this.district);
            this.cityTotalName.append("，");
            this.cityTotalName.append(this.city);
            this.cityTotalName.append("，");
            this.cityTotalName.append(this.province);
            // Returning here skips the city-and-nation format below.
            return;
        }
        this.cityTotalName.append(this.city);
        this.cityTotalName.append("，");
        this.cityTotalName.append(this.nation);
    }

    public String getAreaId() {
        return this.areaId;
    }

    public String getCity() {
        return this.city;
    }

    public StringBuilder getCityTotalName() {
        return this.cityTotalName;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getId() {
        return this.id;
    }

    public String getNation() {
        return this.nation;
    }

    public String getProvince() {
        return this.province;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityTotalName(StringBuilder cityTotalName) {
        this.cityTotalName = cityTotalName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
