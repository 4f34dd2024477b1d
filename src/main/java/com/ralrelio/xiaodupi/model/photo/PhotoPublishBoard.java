/*
 * Describes a board attached to a published photo: its id, title, list of content details, a text
 * id and an author. It presents these as a publish link model whose title, description and image
 * come from the board. It moves through JSON by the annotated keys and through parcels; the parcel
 * constructor reads the five fields in the order writeToParcel writes them.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.xiaodupi.R;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import java.util.List;

import unnamed.JsonUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.UserInfoManager;

public class PhotoPublishBoard implements PhotoPublishLinkModel, Parcelable {

    @SerializedName("board_id")
    private String boardId;
    @SerializedName("board_title")
    private String boardTitle;
    @SerializedName("board_content")
    private List<PhotoBoardDetail> boardContent;
    @SerializedName("board_text_id")
    private int boardTextId;
    @SerializedName("user")
    private UserInfo userInfo;

    /**
     * Builds a board from a title and content only. boardId stays null, boardTextId stays 0 and
     * userInfo stays null, so getImage returns null and getTitle falls back to the current user.
     */
    public PhotoPublishBoard(String title, List<PhotoBoardDetail> contentList) {
        this.boardTitle = title;
        this.boardContent = contentList;
    }

    public PhotoPublishBoard(Parcel in) {
        boardId = in.readString();
        boardTitle = in.readString();
        // Read with the PhotoBoardDetail creator to match writeTypedList on the write side.
        boardContent = in.createTypedArrayList(PhotoBoardDetail.CREATOR);
        boardTextId = in.readInt();
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<PhotoPublishBoard> CREATOR = new Creator<PhotoPublishBoard>() {
        @Override
        public PhotoPublishBoard createFromParcel(Parcel in) {
            return new PhotoPublishBoard(in);
        }

        @Override
        public PhotoPublishBoard[] newArray(int size) {
            return new PhotoPublishBoard[size];
        }
    };

    public List<PhotoBoardDetail> getBoardContent() {
        return boardContent;
    }

    /**
     * Serializes only the content list, not the whole board.
     */
    public String getBoardContentJson() {
        return JsonUtils.getInstance().toJson(this.boardContent);
    }

    public String getBoardId() {
        return boardId;
    }

    public int getBoardTextId() {
        return boardTextId;
    }

    public String getBoardTitle() {
        return boardTitle;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setBoardContent(List<PhotoBoardDetail> boardContent) {
        this.boardContent = boardContent;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setBoardTextId(int boardTextId) {
        this.boardTextId = boardTextId;
    }

    public void setBoardTitle(String boardTitle) {
        this.boardTitle = boardTitle;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boardId);
        dest.writeString(boardTitle);
        dest.writeTypedList(boardContent);
        dest.writeInt(boardTextId);
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public String getDesc() {
        return boardTitle;
    }

    @Override
    public String getImage() {
        // With no author there is no avatar, so null is returned.
        return userInfo != null ? userInfo.avatar : null;
    }

    @Override
    public String getTitle() {
        // without an author, the title uses the current user's nickname
        if (userInfo != null) {
            return SampleApplicationLike.getAppContext().getString(R.string.photo_board_title, userInfo.nickName);
        }
        // UserInfoManager must hold a user at this point, because nickName is read straight from
        // the result of getUserInfo().
        return SampleApplicationLike.getAppContext().getString(R.string.photo_board_title, UserInfoManager.instance.getUserInfo().nickName);
    }
}
