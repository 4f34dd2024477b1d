/*
 * Holds one photo board entry, an id plus its content text, mapped from the JSON keys id and
 * content and passed between Android components as a Parcelable.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 照片版详情类
 */
public class PhotoBoardDetail implements Parcelable {

    @SerializedName(value = "id")
    private long id;

    @SerializedName(value = "content")
    private String content;

    public PhotoBoardDetail(long id, String content) {
        this.id = id;
        this.content = content;
    }

    /**
     * Reads id and then content, the same order writeToParcel uses; changing one side without the
     * other corrupts the restored object.
     */
    public PhotoBoardDetail(Parcel in) {
        this.id = in.readLong();
        this.content=in.readString();

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(content);
    }


    public static final Creator<PhotoBoardDetail> CREATOR = new Creator<PhotoBoardDetail>() {
        @Override
        public PhotoBoardDetail createFromParcel(Parcel source) {
            return new PhotoBoardDetail(source);
        }

        @Override
        public PhotoBoardDetail[] newArray(int size) {
            return new PhotoBoardDetail[size];
        }
    };


    /**
     * Refills an existing instance in place from a Parcel, using the same id-then-content order as
     * writeToParcel.
     */
    public  void readFromParcel(Parcel in) {
        this.id = in.readLong();
        this.content=in.readString();

    }
}
