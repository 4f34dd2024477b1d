/*
 * Parses one sign-in reward slot: the day of month from show_date, the award type mapped onto
 * AwardTypeList, amounts and a url. A consumable or homepage-gift object is built only when its
 * key is present and not null.
 */
package com.ralrelio.xiaodupi.model.sign;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

public class LevelSignGold extends IModel {
    public int showDate; //第几天
    public AwardTypeList awardType; //奖励类型
    public int award;
    public int num;
    public String url;

    public SignPropAward signPropAward;
    public SignGift signGift;

    public LevelSignGold(Context context, JSONObject canSign) {
        super(context, canSign);
        String[] dateParts = canSign.optString("show_date").split("-");
        // Takes the third dash-separated part, so show_date must be year-month-day; fewer parts
        // throw ArrayIndexOutOfBoundsException.
        showDate = Integer.valueOf(dateParts[2]);
        String type = canSign.optString("award_type");
        awardType = AwardTypeList.parser(type);
        award = canSign.optInt("award");
        num = canSign.optInt("num");
        url = canSign.optString("url");

        if (!canSign.isNull("item_consumable")) {
            JSONObject temp = canSign.optJSONObject("item_consumable");
            signPropAward = new SignPropAward(context, temp);
        }

        if (!canSign.isNull("homepage_gift")) {
            JSONObject canSign1 = canSign.optJSONObject("homepage_gift");
            signGift = new SignGift(context, canSign1);
        }

    }

    public enum AwardTypeList {
        GOLD, CONSUMABLE, HOMEPAGEGIFT, DRAWTICKET, NONE;

        /**
         * Maps the server's award_type text to an enum; any unmatched string, including an empty
         * one, stays NONE, while a null type throws NullPointerException in the switch.
         */
        public static AwardTypeList parser(String type) {
            AwardTypeList temp = NONE;
            switch (type) {
                case "gold":
                    temp = GOLD;
                    break;
                case "item_consumable":
                    temp = CONSUMABLE;
                    break;
                case "homepage_gift":
                    temp = HOMEPAGEGIFT;
                    break;
                case "draw_ticket":
                    temp = DRAWTICKET;
                    break;
            }
            return temp;
        }
    }
}
