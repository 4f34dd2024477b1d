/*
 * Gson-mapped holder for an award's update details: a type string and a member expiry value taken
 * from the member_expire_datetime key.
 */
package com.ralrelio.xiaodupi.model.mission;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo {
    public static final String UPDATE_TYPE_VIP = "vip";
    /**
     * Stays 0 when the key is absent from the parsed JSON.
     */
    @SerializedName("member_expire_datetime")
    private long memberExpireDatetime;
    private String type;

    public long getMemberExpireDatetime() {
        return this.memberExpireDatetime;
    }

    public String getType() {
        return this.type;
    }

    public void setMemberExpireDatetime(long memberExpireDatetime) {
        this.memberExpireDatetime = memberExpireDatetime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
