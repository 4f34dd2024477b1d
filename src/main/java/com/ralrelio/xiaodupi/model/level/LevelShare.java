/*
 * Immutable share descriptor with a title, description, image and share URL; it serves as a
 * PhotoPublishLinkModel and can pass through a Parcel. writeToParcel writes the four strings in
 * constructor argument order, and the nested Creator rebuilds the object by reading them back in
 * that same order.
 */
package com.ralrelio.xiaodupi.model.level;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.model.photo.PhotoPublishLinkModel;

public final class LevelShare implements PhotoPublishLinkModel, Parcelable {
    
    private final String title;
    
    private final String desc;
    
    private final String image;
    
    private final String shareUrl;

    public static final Parcelable.Creator<LevelShare> CREATOR = new LevelShare.Creator();

    public final String getShareUrl() {
        return this.shareUrl;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getDesc() {
        return this.desc;
    }

    @Override
    public String getImage() {
        return this.image;
    }    

    public LevelShare(String title, String desc, String image, String shareUrl) {
        this.title = title;
        this.desc = desc;
        this.image = image;
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
       parcel.writeString(this.title);
       parcel.writeString(this.desc);
       parcel.writeString(this.image);
       parcel.writeString(this.shareUrl);
    }

    public static final class Creator implements Parcelable.Creator<LevelShare> {
        @Override
        public final LevelShare createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads land in title, desc, image
            // and shareUrl order; reordering the parameters or the writes would swap fields.
            return new LevelShare(in.readString(), in.readString(), in.readString(), in.readString());
        }
        @Override
        public final LevelShare[] newArray(int size) {
            return new LevelShare[size];
        }
    }


}
