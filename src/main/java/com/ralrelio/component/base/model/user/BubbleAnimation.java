/*
 * Describes one bubble animation: position and size as ints, an image URL and an image zip, a
 * frame count and a duration. Gson fills it from JSON keys, or it comes from an Android Parcel.
 * The Parcel constructor, readFromParcel and writeToParcel share one order that mixes int and
 * string reads: enchor, offsetX, offsetY, width, height, imageUrl, imageZip, imageCount, duration.
 * Parcel data carries no field names, so swapping two entries in only one method shifts values or
 * reads string data as ints. Int keys missing from the JSON stay 0.
 */
package com.ralrelio.component.base.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BubbleAnimation implements Parcelable{
    @SerializedName("enchor")
    private int enchor;
    @SerializedName("height")
    private int height;
    @SerializedName("offset_y")
    private int offsetY;
    @SerializedName("offset_x")
    private int offsetX;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("width")
    private int width;
    @SerializedName("image_zip")
    private String imageZip;
    @SerializedName("image_count")
    private int imageCount;
    @SerializedName("duration")
    private int duration;


    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array whose
     * slots are null.
     */
    public static final Creator<BubbleAnimation> CREATOR = new Creator<BubbleAnimation>() {
        @Override
        public BubbleAnimation createFromParcel(Parcel in) {
            return new BubbleAnimation(in);
        }

        @Override
        public BubbleAnimation[] newArray(int size) {
            return new BubbleAnimation[size];
        }
    };

    /**
     * Reads five ints, then the two image strings, then two more ints, matching writeToParcel
     * exactly.
     */
    public BubbleAnimation(Parcel in){
        this.enchor = in.readInt();
        this.offsetX = in.readInt();
        this.offsetY = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.imageUrl = in.readString();
        this.imageZip = in.readString();
        this.imageCount = in.readInt();
        this.duration = in.readInt();
    }

    /**
     * Refills an existing instance with the constructor's read sequence; any change there must be
     * repeated here and in writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.enchor = in.readInt();
        this.offsetX = in.readInt();
        this.offsetY = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.imageUrl = in.readString();
        this.imageZip = in.readString();
        this.imageCount = in.readInt();
        this.duration = in.readInt();
    }


    public void setEnchor(int enchor) {
        this.enchor = enchor;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setImageZip(String imageZip) {
        this.imageZip = imageZip;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEnchor() {
        return enchor;
    }

    public int getHeight() {
        return height;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public String getImageZip() {
        return imageZip;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes position and size first, then both image strings, then count and duration; flags is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enchor);
        dest.writeInt(this.offsetX);
        dest.writeInt(this.offsetY);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.imageUrl);
        dest.writeString(this.imageZip);
        dest.writeInt(this.imageCount);
        dest.writeInt(this.duration);
    }
}
