/*
 * Model for one ranking entry. The constructor reads only the score, as a string, and converts a
 * userInfo object to UserInfo through JsonUtils when one is present. The other public fields are
 * not filled here, and index is set by GameRank.
 */
package com.ralrelio.xiaodupi.model.level;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;

import org.json.JSONObject;

import unnamed.JsonUtils;

public class GameRankItem extends IModel {

    public String uid;
    public String name;
    public String score;
    public int level;
    public int vipLevel;
    public int xdpGender;
    public UserInfo userInfo;

    /**
     * 头像
     */
    public String avatarImg;
    /**
     * 头像框
     */
    public String avatarBorder;

    public int index;

    public GameRankItem(Context context, JSONObject jsonObject) {
        super(context, jsonObject);
        this.score = jsonObject.optString("score");
        JSONObject extInfo = jsonObject.optJSONObject("userInfo");
        if (extInfo != null) {
            this.userInfo = JsonUtils.getInstance().fromJson(extInfo.toString(), UserInfo.class);
        }
    }


}
