/*
 * Represents a user who agreed, paired with a timestamp, as a list item that sorts newest first
 * and can pass through a Parcel. userInfo and timeStamp are final and map to the "user_info" and
 * "timestamp" JSON keys, while itemType and isAgree are mutable display state. Only userInfo and
 * timeStamp go into the Parcel. A restored copy therefore gets itemType 1 and isAgree true from
 * the constructor, whatever the values were before.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.base.UserInfo;

import unnamed.ListItem;
import com.google.gson.annotations.SerializedName;

public final class AgreeTipUser implements Parcelable, ListItem.Item {
    public static final Parcelable.Creator<AgreeTipUser> CREATOR = new AgreeTipUser.Creator();
    @SerializedName("user_info")
    private final UserInfo userInfo;
    @SerializedName("timestamp")
    private final long timeStamp;
    private int itemType;
    private boolean isAgree;

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    public final long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final boolean isAgree() {
        return isAgree;
    }

    public final void setAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.userInfo, flags);
        parcel.writeLong(this.timeStamp);
    }

    // Newer timestamps sort first; items of other types always sort after
    @Override
    public int compareTo(ListItem.Item item) {
        boolean isAgreeTipUser = item instanceof AgreeTipUser;
        if (isAgreeTipUser) {
            // For example, this at 200 and the other at 100 gives a difference of 100 and returns
            // -1, so the newer item sorts before the older one.
            long difference = this.timeStamp - ((AgreeTipUser) item).timeStamp;
            if (difference < 0) {
                return 1;
            }
            if (difference > 0) {
                return -1;
            }
            return 0;
        }
        // Items of other types land here and return -1.
        return -1;
    }

    public AgreeTipUser(UserInfo userInfo, long timeStamp) {
        this.userInfo = userInfo;
        this.timeStamp = timeStamp;
        // createFromParcel also goes through this constructor, so every restored copy gets these
        // two defaults, because the Parcel does not carry them.
        this.isAgree = true;
        this.itemType = 1;
    }

    public static final class Creator implements Parcelable.Creator<AgreeTipUser> {
        @Override
        public final AgreeTipUser createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so readParcelable runs before readLong,
            // matching the write order in writeToParcel.
            return new AgreeTipUser((UserInfo) parcel.readParcelable(AgreeTipUser.class.getClassLoader()), parcel.readLong());
        }

        @Override
        public final AgreeTipUser[] newArray(int size) {
            return new AgreeTipUser[size];
        }
    }
}
