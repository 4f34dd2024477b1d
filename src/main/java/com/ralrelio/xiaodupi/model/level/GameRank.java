/*
 * Model for a game's ranking result parsed from JSON: the player's score, max score and rank,
 * barrage flags, and a ranked list of entries. Each list element becomes a GameRankItem whose
 * index records its position in the array. The game_tag string is converted to a LevelTag.
 */
package com.ralrelio.xiaodupi.model.level;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameRank extends IModel {
    /**
     * 分数
     */
    public int score;
    /**
     * 最大分数
     */
    public int maxscore;
    /**
     * 排名
     */
    public String rank;
    /**
     * 标签
     */
    public LevelTag levelTag;

    public ArrayList<GameRankItem> gameRankItemList = new ArrayList<>();

    /**
     * 是否展示弹幕
     */
    public boolean isBarrage;

    /**
     * 弹幕是否展示表情
     */
    public boolean isBarrageEmotion;

    private String gameTag = "";

    public GameRank(Context context, JSONObject data) {
        super(context, data);
        this.score = data.optInt("score");
        // Only the exact value 1 enables barrage; 0, a missing key or any other number leaves it
        // false.
        this.isBarrage = data.optInt("is_barrage") == 1;
        this.maxscore = data.optInt("max_score");
        this.rank = data.optString("rank");
        this.gameTag = data.optString("game_tag");
        levelTag = LevelTag.parser(gameTag);
        this.isBarrageEmotion = data.optInt("is_barrage_emotion") == 1;

        //解析排行榜list
        if (data.has("list")) {
            // The has check and the null and length checks together mean a missing, non-array or
            // empty list leaves gameRankItemList empty.
            JSONArray jsonArray = data.optJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        GameRankItem gameRankItem = new GameRankItem(context, jsonObject);
                        // index is the array position, not the position in the list, so if an
                        // element is skipped in the catch below, later items keep their array
                        // index; for example, skipping element 1 leaves items indexed 0 and 2.
                        gameRankItem.index = i;
                        this.gameRankItemList.add(gameRankItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
