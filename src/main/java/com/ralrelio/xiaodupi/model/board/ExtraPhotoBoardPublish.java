/*
 * Carries a shared board's link data (id, title, description, image and a multi-list display flag)
 * and makes it Parcelable so it can be passed between Android components; title, description and
 * image are exposed through the PhotoPublishLinkModel getters.
 */
package com.ralrelio.xiaodupi.model.board;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.model.photo.PhotoPublishLinkModel;

/** 分享相册分享链接 */
public class ExtraPhotoBoardPublish implements PhotoPublishLinkModel, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing or adding a field on
     * one side without the other shifts every later read.
     */
    public ExtraPhotoBoardPublish(Parcel in) {
        this.boardId = in.readString();
        this.boardTitle = in.readString();
        this.boardDesc = in.readString();
        this.boardImage = in.readString();
        // The flag travels as an int, so any value other than 1 reads back as false.
        this.isMultiList = in.readInt() == 1 ? true : false;
    }

    public ExtraPhotoBoardPublish(
            String boardId,
            String boardTitle,
            String boardDesc,
            String boardImage,
            boolean isMultiList) {

        this.boardId = boardId;
        this.boardTitle = boardTitle;
        this.boardDesc = boardDesc;
        this.boardImage = boardImage;
        this.isMultiList = isMultiList;
    }

    /** 分享相册的ID */
    private String boardId;

    /** 分享链接相册的名字 */
    private String boardTitle;

    /** 分享链接相册描述 */
    private String boardDesc;

    /** 分享链接相册的图片 */
    private String boardImage;

    /** 是否是多行展示 */
    private boolean isMultiList = false;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBoardId() {
        return boardId;
    }

    @Override
    public String getDesc() {
        return boardDesc;
    }

    @Override
    public String getImage() {
        return boardImage;
    }

    @Override
    public String getTitle() {
        return boardTitle;
    }

    public boolean isMultiList() {
        return isMultiList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boardId);
        dest.writeString(boardTitle);
        dest.writeString(boardDesc);
        dest.writeString(boardImage);
        // Writes true as 1 and false as 0 to match the decode in the Parcel constructor.
        dest.writeInt(isMultiList ? 1 : 0);
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<ExtraPhotoBoardPublish> CREATOR = new Creator<ExtraPhotoBoardPublish>() {
        @Override
        public ExtraPhotoBoardPublish createFromParcel(Parcel source) {
            return new ExtraPhotoBoardPublish(source);
        }

        @Override
        public ExtraPhotoBoardPublish[] newArray(int size) {
            return new ExtraPhotoBoardPublish[size];
        }
    };
}
