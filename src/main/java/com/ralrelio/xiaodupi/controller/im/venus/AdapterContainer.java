/*
 * Wraps one IResponseAdapter so it can travel inside an Android Parcel. VenusCall builds one per
 * request and hands it to the IM client together with the payload. Writing and reading touch only
 * the adapter field, so the generic type argument plays no part in what is parcelled.
 */
package com.ralrelio.xiaodupi.controller.im.venus;

import android.os.Parcel;
import android.os.Parcelable;

public class AdapterContainer<T extends ImParcelable> extends AbsAdapterContainer<T> {

    /**
     * Null until setIAdapter or readFromParcel runs. It is written and read as a single
     * Parcelable.
     */
    private IResponseAdapter IResponseAdapter;

    public static final Parcelable.Creator<AdapterContainer> CREATOR = new Parcelable.Creator<AdapterContainer>() {
        @Override
        public AdapterContainer createFromParcel(Parcel in) {
            AdapterContainer mStudentCard = new AdapterContainer();
            mStudentCard.readFromParcel(in);
            return mStudentCard;
        }

        @Override
        public AdapterContainer[] newArray(int size) {
            return new AdapterContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public IResponseAdapter getIAdapter() {
        return IResponseAdapter;
    }

    public void readFromParcel(Parcel in) {
        IResponseAdapter = in.readParcelable(IResponseAdapter.class.getClassLoader());
    }

    public void setIAdapter(IResponseAdapter adapter) {
        IResponseAdapter = adapter;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(IResponseAdapter, flags);
    }
}
