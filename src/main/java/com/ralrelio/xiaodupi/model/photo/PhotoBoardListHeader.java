/*
 * Header row of the photo board list, holding one BoardContent per board. It is a
 * PhotoBoardAdapter.PhotoBoardItem, like PhotoBoardListItem, so both row kinds share one item
 * type.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.xiaodupi.controller.main.photo.board.PhotoBoardAdapter;

/**
 * 相册板列表头部
 */
public class PhotoBoardListHeader implements PhotoBoardAdapter.PhotoBoardItem {

    //板1
    private BoardContent boardContent1;
    //板2
    private BoardContent boardContent2;

    /**
     * Both boards are set together here, and either one can later be replaced through its setter.
     */
    public PhotoBoardListHeader(BoardContent boardContent1, BoardContent boardContent2) {
        this.boardContent1 = boardContent1;
        this.boardContent2 = boardContent2;
    }

    public BoardContent getBoardContent1() {
        return boardContent1;
    }

    public void setBoardContent1(BoardContent boardContent1) {
        this.boardContent1 = boardContent1;
    }

    public BoardContent getBoardContent2() {
        return boardContent2;
    }

    public void setBoardContent2(BoardContent boardContent2) {
        this.boardContent2 = boardContent2;
    }
}
