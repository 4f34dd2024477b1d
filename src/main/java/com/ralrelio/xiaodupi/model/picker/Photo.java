/*
 * Models a picked image: its path, date and id, plus a width, height and adapter position that
 * start at -1 until they are set. It loads its image into an ImageView and sorts by date. equals
 * and hashCode look at id alone, so two entries with the same id are equal even if their path or
 * date differ. The Parcel form carries all six fields in one fixed order.
 */
package com.ralrelio.xiaodupi.model.picker;

import com.ralrelio.xiaodupi.R;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import java.util.Date;

import unnamed.ImageLoader;
import unnamed.PickModel;

public class Photo implements Parcelable, Comparable, PickModel {
    public String path;
    public Date date;
    public int id;
    /**
     * -1 marks a width, height or adapter position that has not been set yet.
     */
    private float width = -1f;
    private float height = -1f;
    private int adapterPosition = -1;

    @Override
    public void displayImage(ImageView iv) {
        ImageLoader.with(iv.getContext())
                .load(path)
                .placeholder(R.drawable.placeholder)
                .into(iv);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public Photo(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        // date must be set before writing, because its millisecond value is taken here; the reader
        // rebuilds it with new Date.
        dest.writeLong(date.getTime());
        dest.writeInt(id);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeInt(adapterPosition);
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            Photo photo = new Photo();
            photo.path = in.readString();
            // Fields are read back in write order, and the long from date.getTime() becomes a new
            // Date with the same instant.
            photo.date = new Date(in.readLong());
            photo.id = in.readInt();
            photo.width = in.readFloat();
            photo.height = in.readFloat();
            photo.adapterPosition = in.readInt();
            return photo;
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public int compareTo(Object another) {
        // Sorts oldest first: a photo with an earlier date returns a negative value against a
        // later one. The argument must be a Photo with a non-null date.
        return date.compareTo(((Photo)another).date);
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof Photo))
            return false;
        return id == ((Photo)obj).id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals, which also compares only id.
        return id;
    }

    @Override
    public String getPhotoPath() {
        return path;
    }
}
