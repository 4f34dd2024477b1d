/*
 * Builds one cosplay game player's data from a JSON object: images, tip counts, scores, profile
 * fields and a clothes array. Which main image is stored depends on a screen-size value from the
 * device. Integer flags for friend and tip state become booleans. The class extends IModel, is
 * Serializable, and exposes all state as public fields that callers read and write directly.
 */
package com.ralrelio.xiaodupi.model.cosPlay;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NumberFormatter;
import unnamed.DeviceUtils;

public class Player extends IModel implements Serializable {
    /**
     * image and smallImage default to empty strings, so objects made with the empty constructor do
     * not start with null here.
     */
    public String id,image="",smallImage="";//图片
    public int tipNum,tipGold,mineScore = 0;
    public String orderNum,uid,nickname;//名字
    public String xdpGender,imageSmall="",avatarBorder="";//性别，小头像
    public boolean vipLevel;
    public boolean isFriend;
    public boolean isCheck;
    public JSONArray clothesArray;//衣服内容
    public String rank;//排名
    public boolean isFinishTip,isTipEnough;//是否打过赏，打赏是否足够

    public Player(){

    }
    public Player(Context context, JSONObject jsonObject){

        id = jsonObject.optString("id");
        // Below 700 the image key is read, otherwise big_image. This is the only field that
        // depends on the device.
        if(DeviceUtils.getScreenSize(context) < 700){
            image = jsonObject.optString("image");
        }else{
            image = jsonObject.optString("big_image");
        }
        smallImage = jsonObject.optString("small_image");

        tipNum = jsonObject.optInt("tip_num");
        tipGold = jsonObject.optInt("tip_gold");
        mineScore = jsonObject.optInt("mine_score");
        // A missing order_num defaults to 0. The value is narrowed to float before it is formatted
        // with 2 as the second argument.
        float orderFloat = (float) jsonObject.optDouble("order_num", 0);
        orderNum = NumberFormatter.format(orderFloat,2);//平均分

        uid = jsonObject.optString("uid");
        nickname = jsonObject.optString("nickname");
        xdpGender = jsonObject.optString("gender");
        imageSmall = jsonObject.optString("image_small");
        avatarBorder = jsonObject.optString("avatar_border");
        vipLevel = jsonObject.optBoolean("is_vip");
        // Only exactly 1 counts as true. A missing key reads as 0 and gives false, as do the two
        // tip flags below.
        isFriend = (jsonObject.optInt("is_friend") == 1 ? true : false);//是否是好友
        try {
            // content holds the clothes as JSON text. If it is missing or is not an array, the
            // exception is printed and clothesArray stays null.
            clothesArray = new JSONArray(jsonObject.optString("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rank = jsonObject.optString("rank");
        isFinishTip = (jsonObject.optInt("is_finish_tip") == 1 ? true : false);
        isTipEnough = (jsonObject.optInt("is_tip_enough") == 1 ? true : false);

    }

    @Override
    public String toString() {
        // Shows only the player's own score and the average score, with Chinese labels.
        return "我的打分:"+mineScore + "平均分:" + orderNum;
    }
}
