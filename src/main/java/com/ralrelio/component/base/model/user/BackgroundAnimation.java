/*
 * Holds one background animation entry, with all six values kept as strings. Gson fills it from
 * JSON keys, or it is rebuilt from an Android Parcel. The Parcel constructor, readFromParcel and
 * writeToParcel share one fixed order: zip URL, width, height, x offset, y offset, then level.
 * This differs from the field order, so adding or moving a field means changing all three
 * together, or values land in the wrong fields. Width, height and offsets are never parsed here,
 * so callers get the raw strings.
 */
package com.ralrelio.component.base.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BackgroundAnimation implements Parcelable {
    @SerializedName("level")
    private String level;
    @SerializedName("zip")
    private String zipUrl;
    @SerializedName("width")
    private String width;
    @SerializedName("height")
    private String height;
    @SerializedName("offset_x")
    private String offsetX;
    @SerializedName("offset_y")
    private String offsetY;

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array whose
     * slots are null.
     */
    public static final Creator<BackgroundAnimation> CREATOR = new Creator<BackgroundAnimation>() {
        @Override
        public BackgroundAnimation createFromParcel(Parcel in) {
            return new BackgroundAnimation(in);
        }

        @Override
        public BackgroundAnimation[] newArray(int size) {
            return new BackgroundAnimation[size];
        }
    };

    /**
     * Reads the six strings in the order writeToParcel writes them; level comes last even though
     * it is declared first.
     */
    public BackgroundAnimation(Parcel in){
        this.zipUrl = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.offsetX = in.readString();
        this.offsetY = in.readString();
        this.level = in.readString();
    }

    /**
     * Overwrites every field of an existing instance, using the same read sequence as the
     * constructor; keep the two in step.
     */
    public void readFromParcel(Parcel in) {
        this.zipUrl = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.offsetX = in.readString();
        this.offsetY = in.readString();
        this.level = in.readString();
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setOffsetX(String offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(String offsetY) {
        this.offsetY = offsetY;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getOffsetX() {
        return offsetX;
    }

    public String getOffsetY() {
        return offsetY;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; this write order is the contract both read paths follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zipUrl);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.offsetX);
        dest.writeString(this.offsetY);
        dest.writeString(this.level);
    }
}
