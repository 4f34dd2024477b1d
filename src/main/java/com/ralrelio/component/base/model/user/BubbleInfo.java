/*
 * Holds four string insets for a bubble (top, bottom, left and right), loaded by Gson from the
 * same-named JSON keys or passed through an Android Parcel. Parceling reads and writes them in
 * declaration order. CREATOR builds an empty instance with the implicit no-arg constructor and
 * then fills it through readFromParcel.
 */
package com.ralrelio.component.base.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BubbleInfo implements Parcelable {
    @SerializedName("top")
    private String top;
    @SerializedName("bottom")
    private String bottom;
    @SerializedName("left")
    private String left;
    @SerializedName("right")
    private String right;

    /**
     * Delegating to readFromParcel keeps a single read sequence for both new and reused instances.
     */
    public static final Creator<BubbleInfo> CREATOR = new Creator<BubbleInfo>() {
        @Override
        public BubbleInfo createFromParcel(Parcel in) {
            BubbleInfo bubbleInfo = new BubbleInfo();
            bubbleInfo.readFromParcel(in);
            return bubbleInfo;
        }

        @Override
        public BubbleInfo[] newArray(int size) {
            return new BubbleInfo[size];
        }
    };

    /**
     * Order must match writeToParcel: top, bottom, left, right.
     */
    public void readFromParcel(Parcel in) {
        top = in.readString();
        bottom = in.readString();
        left = in.readString();
        right = in.readString();
    }


    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(top);
        dest.writeString(bottom);
        dest.writeString(left);
        dest.writeString(right);
    }
}
