/*
 * Gson wrapper whose recommend_boards array maps to a list of RecommendBoardModel; the list is
 * null when the key is absent.
 */
package com.ralrelio.xiaodupi.model.photo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetRecommendMessageBoard {
    @SerializedName("recommend_boards")
    private List<RecommendBoardModel> recommendBoards;

    public List<RecommendBoardModel> getRecommendBoards() {
        return this.recommendBoards;
    }

    public void setRecommendBoards(List<RecommendBoardModel> recommendBoards) {
        this.recommendBoards = recommendBoards;
    }
}
