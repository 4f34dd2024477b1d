/*
 * Holds a delivery address (province, city and area codes, street text, phone and receiver),
 * filled either through setters or from a JSON object. The three code fields start as empty
 * strings, so a default-constructed instance returns "" for them but null for address, phone and
 * receiver.
 */
package com.ralrelio.xiaodupi.model.address;

import org.json.JSONObject;

public class Address {
    private String address;
    private String areaCode = "";
    private String cityCode = "";
    private String phone;
    private String provinceCode = "";
    private String receiver;

    public Address() {
    }

    /**
     * Each value is read with optString, so a missing key gives an empty string instead of an
     * exception. The area code comes from the key "code", not from an "area_code" key.
     */
    public Address(JSONObject object) {
        this.provinceCode = object.optString("province_code");
        this.cityCode = object.optString("city_code");
        this.areaCode = object.optString("code");
        this.address = object.optString("address");
        this.phone = object.optString("phone");
        this.receiver = object.optString("receiver");
    }

    public String getAddress() {
        return this.address;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
