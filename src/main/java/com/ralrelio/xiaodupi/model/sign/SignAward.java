/*
 * Builds the reward list for one sign-in record. The JSON constructor first turns each award entry
 * into an Award, then appends one Award per item_consumable entry. The other constructors wrap a
 * single Clothes or leave everything at defaults.
 */
package com.ralrelio.xiaodupi.model.sign;

import android.content.Context;

import com.ralrelio.xiaodupi.model.mine.Clothes;
import com.ralrelio.xiaodupi.model.mission.Award;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonReportHelper;

public class SignAward {
    public int id;
    public boolean isReceived;
    public int gold;

    public List<Award> awards = new ArrayList<>();

    public SignAward(Context context, JSONObject temp) {
        id = temp.optInt("id");
        isReceived = temp.optBoolean("is_received");
        gold = temp.optInt("gold");

        if (!temp.isNull("award")) {
            JSONArray jsonArray = temp.optJSONArray("award");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                // Each entry is tried as Clothes first; if building it or the addExtras call
                // throws any Exception, the same JSON is parsed with Award(context, json) instead,
                // so one bad entry never stops the loop.
                try {
                    Clothes clothes = new Clothes(json);
                    JsonReportHelper.addExtras(json, clothes.gender, clothes.showType, context);
                    Award award = new Award(clothes.image, clothes.imageLarge, clothes.showName);
                    awards.add(award);
                } catch (Exception e) {
                    Award award = new Award(context, json);
                    awards.add(award);
                }

            }
        }
        JSONArray temp1 = temp.optJSONArray("item_consumable");
        if (temp1 != null && temp1.length() > 0) {
            for (int j = 0; j < temp1.length(); j++) {
                SignPropAward signPropAward = new SignPropAward(context, temp1.optJSONObject(j));
                // The caption joins name, "x", count and 个, e.g. name "A" with num 3 gives "Ax3个".
                Award award = new Award(signPropAward.image, signPropAward.name + "x" + signPropAward.num + "个");
                awards.add(award);
            }
        }
    }

    public SignAward(Clothes clothes) {
        Award award;
        award = new Award(clothes.image, clothes.showName);
        awards.add(award);
    }

    public SignAward(){

    }
}
