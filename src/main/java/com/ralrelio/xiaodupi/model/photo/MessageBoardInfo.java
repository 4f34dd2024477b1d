/*
 * Message board data that is both Gson-mapped and Parcelable. It holds the board id, title, an int
 * expiry flag and the content entries as PhotoBoardInfo items. The Parcel constructor reads
 * boardId, boardTitle, isExpireBoard and the list in the same order writeToParcel writes them, so
 * a change to one must be mirrored in the other. isNotEmpty checks the list against a minimum size
 * chosen by its argument.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MessageBoardInfo implements Parcelable {
    public static final Parcelable.Creator<MessageBoardInfo> CREATOR = new Parcelable.Creator<MessageBoardInfo>() {
        @Override
        public MessageBoardInfo createFromParcel(Parcel parcel) {
            return new MessageBoardInfo(parcel);
        }

        @Override
        public MessageBoardInfo[] newArray(int i) {
            return new MessageBoardInfo[i];
        }
    };
    /**
     * Starts as an empty list, but setPhotoBoardInfoList can replace it with null, which
     * isNotEmpty checks for.
     */
    @SerializedName("board_contents")
    private List<PhotoBoardInfo> photoBoardInfoList = new ArrayList();
    @SerializedName("board_id")
    private String boardId;
    @SerializedName("board_title")
    private String boardTitle;
    @SerializedName("is_expire_board")
    private int isExpireBoard;

    public MessageBoardInfo() {
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each PhotoBoardInfo's toString shows up
        // here.
        return "MessageBoardInfo{boardId='" + this.boardId + "', boardTitle='" + this.boardTitle + "', isExpireBoard=" + this.isExpireBoard + ", photoBoardInfoList=" + this.photoBoardInfoList + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBoardId() {
        return this.boardId;
    }

    public String getBoardTitle() {
        return this.boardTitle;
    }

    public int getIsExpireBoard() {
        return this.isExpireBoard;
    }

    public List<PhotoBoardInfo> getPhotoBoardInfoList() {
        return this.photoBoardInfoList;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setBoardTitle(String boardTitle) {
        this.boardTitle = boardTitle;
    }

    public void setIsExpireBoard(int isExpireBoard) {
        this.isExpireBoard = isExpireBoard;
    }

    public void setPhotoBoardInfoList(List<PhotoBoardInfo> photoBoardInfoList) {
        this.photoBoardInfoList = photoBoardInfoList;
    }

    public MessageBoardInfo(Parcel parcel) {
        this.boardId = parcel.readString();
        this.boardTitle = parcel.readString();
        this.isExpireBoard = parcel.readInt();
        // readList appends into the given list, so a fresh list is created first. The class loader
        // lets PhotoBoardInfo elements be instantiated.
        this.photoBoardInfoList = new ArrayList();
        parcel.readList(this.photoBoardInfoList, PhotoBoardInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.boardId);
        parcel.writeString(this.boardTitle);
        parcel.writeInt(this.isExpireBoard);
        parcel.writeList(this.photoBoardInfoList);
    }

    /**
     * With i == 1, at least one item is needed; with any other i, at least two. Example: for a
     * one-item list, isNotEmpty(1) is true and isNotEmpty(0) is false. A null list always gives
     * false.
     */
    public boolean isNotEmpty(int i) {
        return getPhotoBoardInfoList() != null && getPhotoBoardInfoList().size() > (i == 1 ? 0 : 1);
    }
}
