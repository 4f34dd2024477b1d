/*
 * Pairs one text entry with the list of names attached to it, in a form Gson maps from the
 * "content" and "names" keys and Android can pass through a Parcel. The Parcel constructor reads
 * the fields back in exactly the order writeToParcel writes them (content first, then names), so
 * the two must change together.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.board;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ContentMap implements Parcelable {
    @SerializedName("content")
    private String content;
    @SerializedName("names")
    private List<String> names = new ArrayList<>();

    public ContentMap() {

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    @Override
    public String toString() {
        return "ContentMap{" +
                "content='" + content + '\'' +
                ", names=" + names +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeStringList(names);
    }

    public ContentMap(Parcel in) {
        content = in.readString();
        // Builds a new ArrayList from the parcel, so the list read back is a separate object from
        // the one written.
        names = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ContentMap> CREATOR = new Parcelable.Creator<ContentMap>() {
        @Override
        public ContentMap createFromParcel(Parcel source) {
            return new ContentMap(source);
        }

        @Override
        public ContentMap[] newArray(int size) {
            return new ContentMap[size];
        }
    };
}
