/*
 * Holds a user's profile, filled either by Gson through the SerializedName keys or by hand from an
 * org.json object, and passed between components as a Parcelable. Derived getters add fallbacks:
 * VIP and birthday values come from nested objects and have defaults when those are absent, the
 * nickname falls back to a fixed name, and the avatar shown depends on avatarStatus and on
 * UserInfoManager's teenager mode. needUpdate compares lastUpdateTime, in seconds, with the
 * current time. As a Reportable, the user is reported under the type "user" with its uid as the
 * id.
 */
package com.ralrelio.component.base.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.userPage.BirthdayInfo;
import com.ralrelio.component.base.model.userPage.ColorfulNickname;
import com.ralrelio.component.base.model.userPage.VipInfo;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.Reportable;
import com.google.gson.Gson;
import unnamed.JsonUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.UserInfoManager;

/**
 * 用户model
 */
public class UserInfo implements Parcelable, Reportable {

    /**
     * Gender codes held in the gender field.
     */
    public static final int GENDER_GIRL = 0;
    public static final int GENDER_BOY = 1;
    /**
     * Avatar status levels read by getLegalAvatar; a higher value hides the avatar in more modes.
     */
    public static final int AVATAR_STATUS_NORMAL = 0;
    public static final int AVATAR_STATUS_YOUTH = 1;
    public static final int AVATAR_STATUS_ILLEGAL = 2;
    @SerializedName("uid")
    public String uid;//用户uid

    /**
     * Seconds since the epoch, since needUpdate compares it with currentTimeMillis divided by
     * 1000.
     */
    @SerializedName("last_update_time")
    private long lastUpdateTime;

    /**
     * vip
     */
    @SerializedName("vip_info")
    public VipInfo vipInfo;

    @SerializedName("birthday_info")
    public BirthdayInfo birthdayInfo;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("sign")
    public String sign;

    @SerializedName("avatar_status")
    private int avatarStatus;

    /**
     * DEFINES can get the data maximum interval, unit is SECOND
     */
    public static final int USER_UPDATE_TIME = 24 * 60 * 60;//s

    public static boolean isLegle(UserInfo user) {

        if (user != null &&
                user.uid != null &&
                !user.uid.equals("")) {
            return false;
        }

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("level")
    public int level;
    @SerializedName("stage")
    public int stage;
    /**
     * Gson accepts either key, while the JSON constructor prefers xdp_gender whenever it reads as
     * non-empty.
     */
    @SerializedName(value = "gender", alternate = "xdp_gender")
    public int gender;//性别
    @SerializedName("avatar")
    public String avatar;//头像图片
    @SerializedName("avatar_border")
    public String avatarBorder;//头像外框图片
    /**
     * Only the server's flag; isVip and isYearVip decide from vipInfo instead.
     */
    @SerializedName("is_vip")
    public boolean vipLevel;

    @SerializedName("is_friend")
    private boolean isFriend;
    @SerializedName("color_name")
    private ColorfulNickname colorfulNickname;

    @SerializedName("is_official")
    private boolean isOfficial = false;

    @SerializedName("relationName")
    public String relationName;//好友关系名称

    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @SerializedName("disabled")
    private boolean disabled;

    @SerializedName("voice_content")
    public String voiceContent;

    @SerializedName("voice_duration")
    public int voiceDuration;

    /**
     * The uid doubles as the report id.
     */
    public String getReportId() {
        return uid;
    }

    @Override
    public String getReportType() {
        return "user";
    }

    /**
     * Rebuilds the object through the no-argument constructor and readFromParcel, so the field
     * order there decides what is restored.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            UserInfo usr = new UserInfo();
            usr.readFromParcel(in);
            return usr;
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * 超会属性
     */
    public boolean isVip() {
        // Without vipInfo the user counts as non-VIP.
        if (vipInfo != null) {
            return vipInfo.isVip();
        }
        return false;
    }

    public String getBirthday() {
        // Reads birthdayInfo, not the birthday string field, and returns an empty string when
        // birthdayInfo is absent.
        if (birthdayInfo != null) {
            return birthdayInfo.getBirthday();
        }
        return "";
    }

    public boolean isYearVip() {
        if (vipInfo != null) {
            return vipInfo.isYearVip();
        }
        return false;
    }

    public UserInfo() {
    }

    public UserInfo(String nickname, String sex, boolean isVip, String avatar) {
        nickName = nickname;
        this.avatar = avatar;
        vipLevel = isVip;
    }

    public UserInfo(JSONObject json) {
        // The org.json opt calls return empty strings, 0 or false for missing keys instead of
        // throwing, so a sparse object still builds.
        uid = json.optString("uid");
        nickName = json.optString("nickname");
        avatar = json.optString("image");
        level = json.optInt("level");
        avatar = json.optString("avatar");
        stage = json.optInt("stage");
        relationName = json.optString("relationName");
        isFriend = json.optBoolean("is_friend");
        lastUpdateTime = json.optLong("last_update_time");
        isOfficial = json.optBoolean("is_official");

        /**
         * 解析彩色昵称
         */
        JSONObject colorfulNicknameObj = json.optJSONObject("color_name");
        // Each nested object is parsed by the shared Gson instance from its JSON text; when its
        // key is absent, the field stays null.
        if (colorfulNicknameObj != null) {
            Gson parser = JsonUtils.getInstance();
            colorfulNickname = parser.fromJson(colorfulNicknameObj.toString(), ColorfulNickname.class);
        }
        avatarBorder = json.optString("avatar_border");
        vipLevel = json.optBoolean("is_vip");
        JSONObject vipObj = json.optJSONObject("vip_info");
        if (vipObj != null) {
            Gson parser = JsonUtils.getInstance();
            vipInfo = parser.fromJson(vipObj.toString(), VipInfo.class);
        }
        birthday = json.optString("birthday");
        JSONObject birObj = json.optJSONObject("birthday_info");
        if (birObj != null) {
            Gson parser = JsonUtils.getInstance();
            birthdayInfo = parser.fromJson(birObj.toString(), BirthdayInfo.class);
        }

        sign = json.optString("sign");
        // For example, {"gender":1,"xdp_gender":"0"} takes gender 0 from xdp_gender, while an
        // xdp_gender that reads as empty falls back to the gender key.
        String genderField = "gender";
        if (!TextUtils.isEmpty(IModel.optString(json, "xdp_gender"))) {
            genderField = "xdp_gender";
        }
        gender = IModel.optInt(json, genderField);
        voiceContent = IModel.optString(json, "voice_content");
        voiceDuration = IModel.optInt(json, "voice_duration");
        sign = IModel.optString(json, "sign");
        avatarStatus = IModel.optInt(json, "avatar_status");
        disabled = IModel.optBoolean(json, "disabled");
        phone = IModel.optString(json, "phone");
        email = IModel.optString(json, "email");
    }

    public String getVoiceContent() {
        return voiceContent;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        // Stores the fallback name in nickName, so after this call getDisplayName and toString see
        // it too.
        if (TextUtils.isEmpty(nickName)) {
            nickName = "外星人";
        }
        return nickName;
    }

    /**
     * 获取用户显示名称
     *
     * @return 用户显示名称
     */
    public String getDisplayName() {
        // Returns the raw field, which may be null or empty until getNickname has stored the
        // fallback.
        return nickName;
    }


    public void setNickname(String nickname) {
        nickName = nickname;
    }

    public String getNickName() {
        return getNickname();
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setAvatarUrl(String avatarUrl) {

        this.avatar = avatarUrl;
    }

    public String getAvatarUrl() {

        return this.avatar;
    }

    public boolean needUpdate() {

        // With USER_UPDATE_TIME at 86400 seconds, a lastUpdateTime 86400 or more seconds in the
        // past gives true, and the default of 0 always does.
        long nowTimestamp = System.currentTimeMillis() / 1000;

        return (nowTimestamp - lastUpdateTime) >= USER_UPDATE_TIME;
    }

    public boolean getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(boolean vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeParcelable(vipInfo, flags);
        dest.writeParcelable(birthdayInfo, flags);
        dest.writeString(birthday);
        dest.writeString(sign);
        dest.writeString(nickName);
        dest.writeString(avatarBorder);
        dest.writeString(avatar);
        dest.writeInt(gender);
        dest.writeInt(level);
        dest.writeInt(stage);
        dest.writeInt(vipLevel ? 1 : 0);
        dest.writeString(nickName);
        dest.writeString(voiceContent);
        dest.writeInt(voiceDuration);
        dest.writeString(relationName);
        dest.writeInt(avatarStatus);
        dest.writeInt(disabled ? 1 : 0);
        dest.writeString(phone);
        dest.writeInt(isFriend ? 1 : 0);
        dest.writeParcelable(colorfulNickname, flags);
        dest.writeLong(lastUpdateTime);
        dest.writeString(email);
        dest.writeInt(isOfficial ? 1 : 0);
    }

    public void readFromParcel(Parcel in) {
        // Reads must follow writeToParcel one for one, including the nickname written a second
        // time. A new field has to go at the same position in both methods.
        uid = in.readString();
        // Nested parcelables are recreated with their own class's loader.
        vipInfo = in.readParcelable(VipInfo.class.getClassLoader());
        birthdayInfo = in.readParcelable(BirthdayInfo.class.getClassLoader());
        birthday = in.readString();
        sign = in.readString();
        nickName = in.readString();
        avatarBorder = in.readString();
        avatar = in.readString();
        gender = in.readInt();
        level = in.readInt();
        stage = in.readInt();
        // Only the value 1 becomes true, which matches the 1 or 0 ints that are written.
        vipLevel = in.readInt() == 1;
        nickName = in.readString();
        voiceContent = in.readString();
        voiceDuration = in.readInt();
        relationName = in.readString();
        avatarStatus = in.readInt();
        disabled = in.readInt() == 1;
        phone = in.readString();
        isFriend = in.readInt() == 1;
        colorfulNickname = in.readParcelable(ColorfulNickname.class.getClassLoader());
        lastUpdateTime = in.readLong();
        email = in.readString();
        isOfficial = in.readInt() == 1;
    }

    public String getAvatarBorder() {
        return avatarBorder;
    }

    public void setAvatarBorder(String avatarBorder) {
        this.avatarBorder = avatarBorder;
    }

    /**
     * 获取青少年头像图片
     */
    public String getTeenagerAvatarImage() {
        // Both teenager avatar getters return the plain avatar; only getLegalAvatar applies
        // avatarStatus.
        return avatar;
    }

    public String getLargeTeenagerAvatarImage() {
        return avatar;
    }

    /**
     * 获取合法头像：青少年模式下头像状态非正常，或头像违规时，返回替代头像
     */
    public String getLegalAvatar() {
        // In teenager mode any status above 0 (youth or illegal) swaps in the replacement image;
        // otherwise only status 2 or higher does. For example, status 1 shows the user's own
        // avatar normally but the replacement in teenager mode.
        UserInfoManager userInfoManager = UserInfoManager.INSTANCE;
        if (userInfoManager.isTeenagerMode()) {
            if (avatarStatus > 0) {
                return userInfoManager.getSexyImage();
            }
        } else {
            if (avatarStatus > 1) {
                return userInfoManager.getSexyImage();
            }
        }
        return avatar;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        // Any positive int means disabled; 0 and negative values clear the flag.
        this.disabled = disabled > 0 ? true : false;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    /**
     * 获取彩色昵称
     */
    public ColorfulNickname getColorfulNickname() {
        return colorfulNickname;
    }

    public ArrayList<String> getNameColors() {
        // Returns null, not an empty list, when there is no colorful nickname. Otherwise it
        // returns a new list copied from the color list, so callers can change it without touching
        // the model.
        ArrayList<String> colors = null;
        if (colorfulNickname != null) {
            colors = new ArrayList<>();
            for (int i = 0; i < colorfulNickname.getColorList().size(); i++) {
                colors.add(colorfulNickname.getColorList().get(i));
            }
        }
        return colors;
    }

    public void setColorfulNickname(ColorfulNickname colorfulNickname) {
        this.colorfulNickname = colorfulNickname;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public String toJson() {
        // Uses the shared Gson instance, so output keys follow the SerializedName annotations.
        Gson parser = JsonUtils.getInstance();
        return parser.toJson(this);
    }

    @NonNull
    @Override
    public String toString() {
        // Lists only some of the fields; phone, email and the voice data are left out.
        return "UserInfo{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", level=" + level +
                ", avatarBorder='" + avatarBorder + '\'' +
                ", vipLevel=" + vipLevel +
                ", sign='" + sign + '\'' +
                ", colorfulNickname='" + colorfulNickname + '\'' +
                '}';
    }
}
