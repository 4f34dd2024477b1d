/*
 * Carries a response across a Parcel either as an ImParcelable or as a JSON string. VenusCall uses
 * the parcelable when it is present and otherwise falls back to the JSON text.
 */
package com.ralrelio.xiaodupi.controller.im.venus;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseContainer implements Parcelable {

    private String dataJson;

    private ImParcelable imParcelable;

    public static final Parcelable.Creator<ResponseContainer> CREATOR = new Parcelable.Creator<ResponseContainer>() {
        @Override
        public ResponseContainer createFromParcel(Parcel in) {
            ResponseContainer mStudentCard = new ResponseContainer();
            mStudentCard.readFromParcel(in);
            return mStudentCard;
        }

        @Override
        public ResponseContainer[] newArray(int size) {
            return new ResponseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDataJson() {
        return dataJson;
    }

    /**
     * Returns the field typed as plain Parcelable, so callers must cast it back to the model type
     * they expect.
     */
    public Parcelable getParcelable() {
        return imParcelable;
    }

    /**
     * Reads in the same order writeToParcel writes: the parcelable first, then the string.
     * Changing one order without the other corrupts both fields.
     */
    public void readFromParcel(Parcel in) {
        imParcelable = in.readParcelable(ImParcelable.class.getClassLoader());
        dataJson = in.readString();
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setParcelable(ImParcelable imParcelable) {
        this.imParcelable = imParcelable;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(imParcelable, flags);
        out.writeString(dataJson);
    }
}
