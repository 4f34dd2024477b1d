/*
 * Pairs a social name and an image with a UserInfo, read from the keys social, image and
 * user_info. toString prints all three values and quotes the two strings.
 */
package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;

import com.google.gson.annotations.SerializedName;

public class SocialInfo extends IModel {

    /**
     * The JSON key social maps to socialName.
     */
    @SerializedName("social")
    private String socialName;
    @SerializedName("image")
    private String image;
    @SerializedName("user_info")
    private UserInfo userInfo;

    public SocialInfo() {
    }


    public String getImage() {
        return image;
    }

    public String getSocialName() {
        return socialName;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "SocialInfo{" +
                "socialName='" + socialName + '\'' +
                ", image='" + image + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }

}
