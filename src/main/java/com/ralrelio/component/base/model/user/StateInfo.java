/*
 * Carries a user state record: a state name and image, a health change, a change-state value,
 * button and drop images, and text. It is built by Gson, from a JSONObject, or from an Android
 * Parcel. The JSONObject constructor and both Parcel methods handle the same five strings in one
 * order: userState, userStateImage, changeState, buttonImage, dropImage. healthChange and text get
 * values through Gson or their setters.
 */
package com.ralrelio.component.base.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class StateInfo implements Parcelable {
    @SerializedName("user_state")
    private String userState;
    @SerializedName("user_state_image")
    private String userStateImage;
    @SerializedName("health_change")
    private int healthChange;
    @SerializedName("change_state")
    private String changeState;
    @SerializedName("button_image")
    private String buttonImage;
    @SerializedName("drop_image")
    private String dropImage;
    @SerializedName("text")
    private String text;

    /**
     * Builds with the no-arg constructor and reads the five strings in the exact order
     * writeToParcel writes them; reordering either side swaps values between fields.
     */
    public static final Creator<StateInfo> CREATOR = new Creator<StateInfo>() {
        @Override
        public StateInfo createFromParcel(Parcel in) {
            StateInfo stateInfo = new StateInfo();
            stateInfo.userState = in.readString();
            stateInfo.userStateImage = in.readString();
            stateInfo.changeState = in.readString();
            stateInfo.buttonImage = in.readString();
            stateInfo.dropImage = in.readString();
            return stateInfo;
        }

        @Override
        public StateInfo[] newArray(int size) {
            return new StateInfo[size];
        }
    };

    /**
     * Holds the int from "health_change"; it stays 0 when the key is absent.
     */
    public int getHealthChange() {
        return healthChange;
    }

    public void setHealthChange(int healthChange) {
        this.healthChange = healthChange;
    }


    public StateInfo() {
    }

    /**
     * Reads each of the five keys through IModel.optString, so what a missing key yields is
     * decided there.
     */
    public StateInfo(JSONObject jo) {
        userState = IModel.optString(jo, "user_state");
        userStateImage = IModel.optString(jo, "user_state_image");
        changeState = IModel.optString(jo, "change_state");
        buttonImage = IModel.optString(jo, "button_image");
        dropImage = IModel.optString(jo, "drop_image");
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getUserStateImage() {
        return userStateImage;
    }

    public void setUserStateImage(String userStateImage) {
        this.userStateImage = userStateImage;
    }

    public String getChangeState() {
        return changeState;
    }

    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public String getDropImage() {
        return dropImage;
    }

    public void setDropImage(String dropImage) {
        this.dropImage = dropImage;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; this write order is the contract createFromParcel reads against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userState);
        dest.writeString(userStateImage);
        dest.writeString(changeState);
        dest.writeString(buttonImage);
        dest.writeString(dropImage);
    }
}
