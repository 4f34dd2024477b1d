/*
 * Holds a city, a list of locations read from location_list, and a system location city.
 */
package com.ralrelio.xiaodupi.model.photo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 引导新用户设置地点
 */

public class PhotoGuideLocation {
    public String city;
    @SerializedName("location_list")
    public List<String> locationList;
    public String systemLocationCity;
}
