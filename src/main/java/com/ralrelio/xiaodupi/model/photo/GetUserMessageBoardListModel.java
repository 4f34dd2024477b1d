/*
 * Gson model of a user's message board: its id, title, content entries and the owner's user info,
 * plus two flags. The JSON sends the flags as ints; the class stores them as ints and exposes them
 * as booleans.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.component.base.model.base.UserInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetUserMessageBoardListModel {
    @SerializedName("board_contents")
    private List<BoardContent> boardContentList;
    @SerializedName("board_id")
    private String boardId;
    @SerializedName("board_title")
    private String boardTitle;
    /**
     * 0/1 flag. A missing key leaves 0, which reads as false.
     */
    @SerializedName("is_expire_board")
    private int isExpireBoard;
    @SerializedName("is_user_signature")
    private int isUserSignature;
    @SerializedName("board_user_info")
    private UserInfo userInfo;

    public List<BoardContent> getBoardContentList() {
        return this.boardContentList;
    }

    public String getBoardId() {
        return this.boardId;
    }

    public String getBoardTitle() {
        return this.boardTitle;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * Only exactly 1 counts as true. 0, 2 or a missing value all give false.
     */
    public boolean isExpireBoard() {
        return this.isExpireBoard == 1;
    }

    /**
     * Same rule as isExpireBoard: only the value 1 means true.
     */
    public boolean isUserSignature() {
        return this.isUserSignature == 1;
    }

    public void setBoardContentList(List<BoardContent> boardContentList) {
        this.boardContentList = boardContentList;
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

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
