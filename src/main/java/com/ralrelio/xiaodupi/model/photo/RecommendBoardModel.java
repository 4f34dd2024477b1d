/*
 * Holds a titled recommendation block whose photo board detail list and title Gson fills from the
 * "board_detail" and "title" JSON keys; plain getters and setters expose both fields with no
 * checks.
 */
package com.ralrelio.xiaodupi.model.photo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecommendBoardModel {
    @SerializedName("board_detail")
    private List<PhotoBoardDetail> boardDetail;
    @SerializedName("title")
    private String title;

    public List<PhotoBoardDetail> getBoardDetail() {
        return boardDetail;
    }

    public String getTitle() {
        return title;
    }

    public void setBoardDetail(List<PhotoBoardDetail> boardDetail) {
        this.boardDetail = boardDetail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
