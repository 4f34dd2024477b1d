/*
 * Gson-mapped login response holding the user's auth key, identity and profile fields. Int flags
 * are exposed as booleans that are true only for 1, so 0, any other number or a missing key reads
 * as false.
 */
package com.ralrelio.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginModel {
    @SerializedName("avatar_border")
    private String avatarBorder;
    @SerializedName("auth_key")
    private String authKey;
    @SerializedName("image_small")
    private String imageSmall;
    @SerializedName("is_force_guide_expire")
    private int isForceGuideExpire;
    @SerializedName("uid")
    private String uid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("create_datetime")
    private String createDatetime;
    @SerializedName("gender")
    private String xdpGender;
    @SerializedName("client_style")
    private int clientStyle;
    @SerializedName("has_gender")
    private int hasGender;
    @SerializedName("is_new_user")
    private int isNewUser;

    public String getAuthKey() {
        return authKey;
    }

    public String getAvatarBorder() {
        return avatarBorder;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public boolean hasGender() {
        return hasGender == 1;
    }

    public boolean isForceGuideExpire() {
        return isForceGuideExpire == 1;
    }

    public String getXdpGender() {
        return xdpGender;
    }

    /**
     * isNewUser is filled from the is_new_user field; Gson maps fields, so the register name on
     * this method does not change parsing.
     */
    @SerializedName("register")
    public boolean isNewUser() {
        return isNewUser == 1;
    }

    public boolean isClientStyle() {
        return clientStyle == 1;
    }
}
