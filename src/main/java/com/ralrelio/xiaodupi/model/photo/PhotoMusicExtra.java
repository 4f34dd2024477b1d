/*
 * Carries music details for a link (title, singer, page url, music url and image) plus a source
 * type, and moves them through JSON and Android parcels. The parcel constructor must read in
 * exactly the order writeToParcel writes: the type as an int, then the five strings from title to
 * image.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonUtils;
import com.google.gson.annotations.SerializedName;

public class PhotoMusicExtra implements PhotoLinkExtra {

    @SerializedName("title")
    private String title;
    @SerializedName("singer")
    private String singer;
    @SerializedName("url")
    private String url;
    @SerializedName("music_url")
    private String musicUrl;
    @SerializedName("image")
    private String image;

    /**
     * Rebuilds instances through the parcel constructor when Android unmarshals them.
     */
    public static final Parcelable.Creator<PhotoMusicExtra> CREATOR = new Parcelable.Creator<PhotoMusicExtra>() {
        @Override
        public PhotoMusicExtra createFromParcel(Parcel in) {
            return new PhotoMusicExtra(in);
        }

        @Override
        public PhotoMusicExtra[] newArray(int size) {
            return new PhotoMusicExtra[size];
        }
    };

    /**
     * Leaves every field null, including type, which parcels as -1.
     */
    public PhotoMusicExtra() {

    }

    public PhotoMusicExtra(Parcel in) {
        // -1 stands for a null type. Any other value indexes values(), so an int outside 0 to 3
        // throws ArrayIndexOutOfBoundsException.
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : PhotoMusicExtraType.values()[tmpType];
        title = in.readString();
        singer = in.readString();
        url = in.readString();
        musicUrl = in.readString();
        image = in.readString();
    }

    /**
     * Sets the five strings only; type stays null until assigned directly.
     */
    public PhotoMusicExtra(String title, String singer, String url, String musicUrl, String image) {
        this.title = title;
        this.singer = singer;
        this.url = url;
        this.musicUrl = musicUrl;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getSinger() {
        return singer;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toJson() {
        return JsonUtils.getInstance().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Travels through parcels as its ordinal, so photoMusicExtraTypeQQ is written as 3, and
     * reordering the constants changes which constant a written int reads back as.
     */
    public PhotoMusicExtraType type;


    public enum PhotoMusicExtraType {
        photoMusicExtraTypeUndefine,
        photoMusicExtraTypeWYY,
        photoMusicExtraTypeXM,
        photoMusicExtraTypeQQ,
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(title);
        dest.writeString(singer);
        dest.writeString(url);
        dest.writeString(musicUrl);
        dest.writeString(image);
    }
}
