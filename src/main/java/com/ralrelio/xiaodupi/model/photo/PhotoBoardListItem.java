/*
 * One row of the photo board list that pairs a user from board 1 with a user from board 2, typed
 * as a PhotoBoardAdapter.PhotoBoardItem. No constructor sets the users, so both stay null until
 * their setters run.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.main.photo.board.PhotoBoardAdapter;

/**
 * 相册板列表项
 */
public class PhotoBoardListItem implements PhotoBoardAdapter.PhotoBoardItem {

    //板1
    private UserInfo board1User;
    //板2
    private UserInfo board2User;

    public UserInfo getBoard1User() {
        return board1User;
    }

    public void setBoard1User(UserInfo board1User) {
        this.board1User = board1User;
    }

    public UserInfo getBoard2User() {
        return board2User;
    }

    public void setBoard2User(UserInfo board2User) {
        this.board2User = board2User;
    }
}
