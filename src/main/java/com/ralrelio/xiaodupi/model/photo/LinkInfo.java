/*
 * Link card data: title, image, url, type, and for music links a PhotoMusicExtra parsed from the
 * extra object. Instances are built from JSON or from title/image/url values. They are passed as a
 * Parcelable that writes and reads the five fields in the same fixed order.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

import unnamed.JsonUtils;

public class LinkInfo implements Parcelable {
    /**
     * The read order here must match writeToParcel: title, image, url, type, extra.
     */
    public static final Parcelable.Creator<LinkInfo> CREATOR = new Parcelable.Creator<LinkInfo>() {
        @Override
        public LinkInfo createFromParcel(Parcel parcel) {
            LinkInfo linkInfo = new LinkInfo();
            linkInfo.title = parcel.readString();
            linkInfo.image = parcel.readString();
            linkInfo.url = parcel.readString();
            linkInfo.type = parcel.readString();
            // The PhotoMusicExtra class loader is needed to create the extra object. A null
            // written by writeParcelable reads back as null.
            linkInfo.extra = parcel.readParcelable(PhotoMusicExtra.class.getClassLoader());
            return linkInfo;
        }

        @Override
        public LinkInfo[] newArray(int i) {
            return new LinkInfo[i];
        }
    };
    public String image;
    public PhotoMusicExtra extra;
    public String title;
    public String type;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    public LinkInfo() {
    }

    /**
     * type and extra stay null with this constructor.
     */
    public LinkInfo(String title, String image, String url) {
        this.title = title;
        this.image = image;
        this.url = url;
    }

    public LinkInfo(JSONObject object) {
        this.title = object.optString("title");
        this.image = object.optString("image");
        this.url = object.optString("url");
        // Missing keys give "" for these four strings.
        this.type = object.optString("type");
        JSONObject extraObject = object.optJSONObject("extra");
        // TextUtils.equals accepts a null type. The extra is parsed only when type is exactly
        // "music" and an extra object is present; otherwise it stays null.
        if (TextUtils.equals(this.type, "music") && extraObject != null) {
            this.extra = JsonUtils.getInstance().fromJson(extraObject.toString(), PhotoMusicExtra.class);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.image);
        parcel.writeString(this.url);
        parcel.writeString(this.type);
        // A null extra is written as a null marker, matching the read in CREATOR.
        parcel.writeParcelable(this.extra, i);
    }
}
