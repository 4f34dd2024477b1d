/*
 * Model for one clothing theme parsed from a JSON object, with its status string mapped to a
 * three-value enum. The constructor fills only the scalar fields. clothesArrayList, longHeight,
 * leftPosition and isOpen are not read from JSON and keep their defaults until other code sets
 * them.
 */
package com.ralrelio.xiaodupi.model.fieldGuide;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class ClothTheme extends IModel {

    public String id;
    public String name;
    public int seriesId;
    public String image;
    public String backgroundImage;
    public int suitNumber;
    public int userSuitNumber;   //领取的服
    public ThemeStatus themeStatus;
    public int longHeight;
    public boolean leftPosition = true;
    public ArrayList<GuideClothes> clothesArrayList = new ArrayList<>();

    /**
     * 是否展开
     */
    public boolean isOpen = false;

    public ClothTheme(Context context, JSONObject jsonObject) {
        super(context, jsonObject);
        this.id = jsonObject.optString("id");
        this.name = jsonObject.optString("name");
        this.seriesId = jsonObject.optInt("series_id");
        this.image = jsonObject.optString("image");
        this.backgroundImage = jsonObject.optString("background_image");
        this.suitNumber = jsonObject.optInt("suit_number");
        this.userSuitNumber = jsonObject.optInt("user_suit_number");
        //  finish  doing award
        String status = jsonObject.optString("user_status");
        this.themeStatus = ThemeStatus.getStatus(status);
    }

    public enum ThemeStatus {
        DOING,
        AWARD,
        FINISH;

        /**
         * Only the exact strings "finish" and "award" map to FINISH and AWARD; every other value
         * becomes DOING. Matching is case-sensitive, so "Finish" also yields DOING.
         */
        public static ThemeStatus getStatus(String status) {
            switch (status) {
                case "finish":
                    return FINISH;
                case "award":
                    return AWARD;
                default:
                    return DOING;
            }
        }
    }
}
