/*
 * Model for one level game entry, built either from a JSON object plus a game type or from a
 * Parcel. The JSON constructor copies server fields, maps game_tag to a LevelTag, and sets
 * showAwardTips from an award count stored in preferences under the game name and current user id.
 * Parceling carries only some of the fields: level, rank, maxScore, isLock, levelTag and gameTag
 * are not written, so a copy restored from a Parcel has their defaults.
 */
package com.ralrelio.xiaodupi.model.level;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

import unnamed.PreferenceHelper;
import unnamed.UserInfoManager;

public class LevelGamePlayed extends IModel implements Parcelable {

    public String levelGameType = "";
    public String title = "";
    public String shareUrl = "";
    public String name = "";
    public String image = "";
    public String downloadUrl = "";
    public boolean isVoice = false;
    public int isNew = 0;
    public String rank = "";
    public int level;
    private int orderNum;
    public int id = 0;
    public String status;
    public int disabled;
    public LevelTag levelTag;
    private String gameTag = "";
    public int showAwardTips = 0;
    public int ratio = 0;
    public boolean isLock;
    public int maxScore;

    public int selected = 0;

    /**
     * Used by CREATOR, which then fills the fields one by one from the Parcel.
     */
    public LevelGamePlayed() {

    }

    public LevelGamePlayed(Context context, JSONObject data, String gameType) {
        super(context, data);
        this.levelGameType = gameType;
        this.id = data.optInt("id");
        this.status = data.optString("approved");
        this.title = data.optString("title");
        this.shareUrl = data.optString("url");
        this.name = data.optString("name");
        this.image = data.optString("image");
        this.downloadUrl = data.optString("new_download_url");
        // True only when is_voice reads as exactly "1"; optString also turns a numeric 1 into "1".
        this.isVoice = TextUtils.equals(data.optString("is_voice"), "1");
        this.isNew = data.optInt("is_new");
        this.gameTag = data.optString("game_tag");
        this.levelTag = LevelTag.parser(gameTag);
        this.isLock = data.optInt("is_lock") == 1;
        this.level = data.optInt("level");
        this.ratio = data.optInt("ratio");
        this.orderNum = data.optInt("order_num");
        this.rank = data.optString("rank");
        this.maxScore = data.optInt("max_score");
        this.disabled = data.optInt("disabled");

        String uid = UserInfoManager.INSTANCE.getUserId();
        // The key joins the game name and user id with no separator, so name "abc" and uid "12"
        // give "abc12"; a missing entry reads as 0.
        int awardNum = PreferenceHelper.readValue(context, this.name + uid, 0);
        // Any positive count sets the tips flag to 1; zero or a negative count leaves it at 0.
        if (awardNum > 0) {
            this.showAwardTips = 1;
        } else {
            this.showAwardTips = 0;
        }

    }

    public static final android.os.Parcelable.Creator<LevelGamePlayed> CREATOR = new android.os.Parcelable.Creator<LevelGamePlayed>() {

        @Override
        public LevelGamePlayed[] newArray(int size) {
            return new LevelGamePlayed[size];
        }

        @Override
        public LevelGamePlayed createFromParcel(Parcel source) {
            // Starts from the no-argument constructor, so fields that writeToParcel skips keep
            // their declared defaults; for example, rank stays empty and levelTag stays null.
            LevelGamePlayed level = new LevelGamePlayed();
            level.levelGameType = source.readString();
            level.title = source.readString();
            level.shareUrl = source.readString();
            level.name = source.readString();
            level.image = source.readString();
            level.downloadUrl = source.readString();
            // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
            level.isVoice = source.readByte() != 0;
            level.isNew = source.readInt();
            level.showAwardTips = source.readInt();
            level.id = source.readInt();
            level.status = source.readString();
            level.ratio = source.readInt();
            level.orderNum = source.readInt();
            level.disabled = source.readInt();
            level.selected = source.readInt();
            return level;
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 写入顺序须与 createFromParcel 的读取顺序一致
        dest.writeString(levelGameType);
        dest.writeString(title);
        dest.writeString(shareUrl);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(downloadUrl);
        dest.writeByte((byte) (isVoice ? 1 : 0));
        dest.writeInt(isNew);
        dest.writeInt(showAwardTips);
        dest.writeInt(id);
        dest.writeString(status);
        dest.writeInt(ratio);
        dest.writeInt(orderNum);
        dest.writeInt(disabled);
        dest.writeInt(selected);
    }
}
