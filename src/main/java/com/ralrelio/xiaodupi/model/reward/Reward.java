/*
 * Parses one achievement reward from JSON and keeps per-user, per-day lists of object ids for
 * three social event types in preferences. The constructor maps the raw JSON "type" to an event
 * name through a fixed table. getOthersId reads the stored id list for an event name. saveOthersId
 * writes to that same list and its timestamp, so both methods must build the same per-user keys
 * for a given event name.
 */
package com.ralrelio.xiaodupi.model.reward;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.PreferenceHelper;
import unnamed.UserInfoManager;

public class Reward extends IModel {
    /**
     * Possible values of the awardType field.
     */
    public static final String AWARD_CLOTH = "wardrobe";
    public static final String AWARD_GOLD = "gold";
    public static final String AWARD_CONSUMABLE = "item_consumable";

    public static final String RECEIVE = "receive";
    public static final String RECEIVED = "received";

    /**
     * PHOTO and SHARE match keys in eventDic, but STEP has none, so a reward of type STEP keeps
     * eventType null.
     */
    public static final String PHOTO = "photo";//发布日记
    public static final String STEP = "step";
    public static final String SHARE = "share";//分享

    public String achievementId;
    public String name;
    public String title;
    public String type;
    public int num;
    public String eventType;
    public String url;
    public int score;
    public int nowScore;
    public String awardType;
    public int award;
    public String showAwardPic;
    public String showAwardName;
    public String status;
    public String version;
    public String image;

    /**
     * Maps the raw "type" value to an event name, and getOthersId and saveOthersId switch on three
     * of those names. For example, "photo_comment_photo" becomes "PhotoComment".
     */
    private static Map<String, String> eventDic = new HashMap<String, String>() {{
        put("photo", "PhotoPublish");
        put("weight", "RecordWeight");
        put("photo_support_others", "PhotoSupportOthers");
        put("wardrobe_ware", "Wardrobe");
        put("photo_comment_photo", "PhotoComment");
        put("photo_comment_novice_user", "PhotoCommentNew");
        put("use_item", "UseProp");
        put("contest_rate", "ContestRate");
        put("share", "RewardSettingsShare");
        put("play_game", "RewardPalyGame");
        put("mission_finish", "FinishMission");
    }};

    /**
     * optString and optInt return empty text or 0 for missing keys, so most fields are never null.
     * eventType is the exception: it stays null for any type not listed in eventDic.
     */
    public Reward(JSONObject reward) {
        this.achievementId = reward.optString("user_achievement_id");
        this.name = reward.optString("name");
        this.title = reward.optString("title");
        this.type = reward.optString("type");
        this.num = reward.optInt("num");
        if (eventDic.containsKey(this.type)) {
            this.eventType = eventDic.get(this.type);
        }

        this.url = reward.optString("url");
        this.score = reward.optInt("score");
        this.nowScore = reward.optInt("now_score");
        this.awardType = reward.optString("award_type");
        this.award = reward.optInt("award");
        this.showAwardPic = reward.optString("show_award_pic");
        this.showAwardName = reward.optString("show_award_name");
        this.status = reward.optString("status");
        // Android's org.json optString turns a JSON null into the text "null", so it is checked
        // first. Both a missing key and an explicit null give "0".
        this.version = reward.isNull("version") ? "0" : reward.optString("version");
        this.image = reward.optString("image");
    }

    /**
     * Two rewards are equal when name, title and status all match. achievementId and the other
     * fields are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        Reward other = (Reward) obj;
        return other.name.equals(name) && other.title.equals(title) && other.status.equals(status);
    }

    /**
     * Hashes the same three fields that equals compares, so equal rewards get equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{name, title, status});
    }

    // 读取当前用户在该事件下已记录的对象ID列表
    public static List<String> getOthersId(Context context, String type) {
        // Only the three event names in the switch get a key that ends with the current user id.
        // That keeps each user's list separate on a shared device.
        String key = "";
        String uid = UserInfoManager.INSTANCE.getUserId();
        switch (type) {
            case "PhotoSupportOthers":
                key = "PreferenceSupportOthersIdList" + uid;
                break;
            case "PhotoComment":
                key = "PreferenceReplyOthersIdList" + uid;
                break;
            case "PhotoCommentNew":
                key = "PreferenceReplyOthersNewIdList" + uid;
                break;
        }
        // The stored value is one comma-joined string. An entry that has never been saved reads as
        // the empty default, which split turns into a one-element list.
        return new ArrayList<String>(Arrays.asList(PreferenceHelper.readValue(context, key, "").split(",")));
    }

    // 追加对象ID，上次保存不在今天时列表先清空
    public static void saveOthersId(Context context, String type, String value) {
        // Builds the same per-user id key as getOthersId, plus a timestamp key for the same event.
        String uid = UserInfoManager.INSTANCE.getUserId();
        String timeKey = "";
        String idKey = "";
        switch (type) {
            case "PhotoSupportOthers":
                timeKey = "PreferenceSupportOthersTime" + uid;
                idKey = "PreferenceSupportOthersIdList" + uid;
                break;
            case "PhotoComment":
                timeKey = "PreferenceReplyOthersTime" + uid;
                idKey = "PreferenceReplyOthersIdList" + uid;
                break;
            case "PhotoCommentNew":
                timeKey = "PreferenceReplyOthersNewTime" + uid;
                idKey = "PreferenceReplyOthersNewIdList" + uid;
                break;
        }
        // With the 0L default, a list that was never saved gets a timestamp at the epoch. That
        // date is not today, so the list starts empty.
        Long lastTime = PreferenceHelper.readValue(context, timeKey, 0L);
        String ids = PreferenceHelper.readValue(context, idKey, "");
        // Example: "12,34" was saved yesterday and value is "56". The ids are cleared, so "56" is
        // stored alone.
        if (!DateFormatter.isSameDay(new Date(lastTime), new Date())) {
            ids = "";
        }
        if (!ids.equals("")) {
            String[] idList = ids.split(",");
            // Skips duplicates within the day. With "12,34" saved today, adding "34" leaves the
            // list unchanged, while adding "56" gives "12,34,56".
            if (!Arrays.asList(idList).contains(value)) {
                ids = ids + "," + value;
            }
        } else {
            ids = value;
        }
        // The timestamp is written on every call, duplicates included, so the day check always
        // measures from the last save.
        PreferenceHelper.writeValue(context, timeKey, System.currentTimeMillis());
        PreferenceHelper.writeValue(context, idKey, ids);
    }
}
