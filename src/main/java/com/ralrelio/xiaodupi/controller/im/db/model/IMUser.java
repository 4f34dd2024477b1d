/*
 * Caches another user's profile as a Realm object, built empty, from a UserInfo, or from a
 * DPFriend or friend-change entry. The UserInfo constructor copies the scalar profile fields and
 * turns the disabled flag into 1 or 0. It stores the colorful nickname and VIP info as JSON text,
 * using an empty string when either is absent. The DPFriend and friend-change constructors run
 * that copy first and then overwrite uid with the other party's id. generateUser reverses the
 * mapping and parses the JSON fields back into objects when they are non-empty.
 */
package com.ralrelio.xiaodupi.controller.im.db.model;

import android.text.TextUtils;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.userPage.ColorfulNickname;
import com.ralrelio.component.base.model.userPage.VipInfo;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.api.friend.GetFriendChangeList;

import unnamed.IMUserRealmInterface;
import unnamed.JsonUtils;
import io.realm.RealmObject;
import unnamed.RealmProxyInterface;

public class IMUser extends RealmObject implements IMUserRealmInterface {
    /**
     * Field-name strings for Realm queries and sorts; each constant is useful only while its text
     * matches a stored field.
     */
    public static class Column {
        public static final String uid = "uid";
        public static final String nickName = "nickName";
        public static final String avatarUrl = "avatarUrl";
        public static final String gender = "gender";
        public static final String level = "level";
        public static final String avatarBorder = "avatarBorder";

        public static final String avatarStatus = "avatarStatus";  //用户的状态，在封号时非0，其它时都是0
        public static final String disabled = "disabled";
        public static final String colorName = "colorName";
        public static final String vipInfo = "vipInfo";
        public static final String lastUpdateTime = "lastUpdateTime";
        public static final String stage = "stage";
    }


    private String uid;

    private String nickName;
    private String avatarUrl;
    private int gender;
    private int level;
    private String avatarBorder;
    private int avatarStatus; //用户的状态，在封号时非0，其它时都是0
    /**
     * Set to 1 or 0 by the UserInfo constructor from UserInfo's boolean disabled flag.
     */
    private int disabled;
    /**
     * JSON text of a ColorfulNickname, or "" when the source had none.
     */
    private String colorName;
    /**
     * JSON text of a VipInfo, or "" when the source had none.
     */
    private String vipInfo;
    /**
     * Copied from UserInfo and handed back unchanged by generateUser; nothing in this class
     * compares or updates it.
     */
    private long lastUpdateTime;
    private int stage;

    public IMUser() {
        // initProxy is called only when this instance is a RealmProxyInterface.
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
    }

    public IMUser(UserInfo user) {
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
        // A null user leaves every field at its default, meaning null strings and 0 numbers, uid
        // included.
        if (user != null) {
            setUid(user.getUid());
            setNickName(user.getNickname());
            setAvatarUrl(user.getAvatarUrl());
            setGender(user.getGender());
            setLevel(user.getLevel());
            setAvatarBorder(user.getAvatarBorder());
            setAvatarStatus(user.getAvatarStatus());
            // Turns the boolean into 1 or 0, so true stores 1.
            setDisabled(user.getDisabled() ? 1 : 0);
            setLastUpdateTime(user.getLastUpdateTime());
            setStage(user.getStage());
            // Serializes through JsonUtils. A missing nickname is stored as "", and generateUser
            // skips parsing when the text is empty.
            if(user.getColorfulNickname() != null){
                setColorName(JsonUtils.getInstance().toJson(user.getColorfulNickname()));
            }else {
                setColorName("");
            }
            // Reads UserInfo's public vipInfo field directly and follows the same "" rule when it
            // is null.
            if(user.vipInfo != null){
                setVipInfo(JsonUtils.getInstance().toJson(user.vipInfo));
            }else {
                setVipInfo("");
            }
        }
    }

    public IMUser(DPFriend dpFriend, String ownerId) {
        // Delegates first, which already sets uid from the UserInfo. The uid assignment below must
        // come after this call so that the value from the UserInfo does not replace it.
        this(dpFriend.getUserInfo());
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
        setUid(dpFriend.getUid()); //写入本地的uid永远是对方id
        // When getUserInfo() is null, only uid gets set and every other field keeps its default.
        if (dpFriend.getUserInfo() != null) {
            setAvatarStatus(dpFriend.getUserInfo().getAvatarStatus());
            setDisabled(dpFriend.getUserInfo().getDisabled() ? 1 : 0);
        }
    }

    public IMUser(GetFriendChangeList.Resp.FriendChangeList.FriendChange friendChange, String ownerId) {
        // friendChange must be non-null because it is dereferenced here. Its userInfo may be null,
        // which leaves everything but uid at defaults.
        this(friendChange.userInfo);
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
        setUid(friendChange.uid); //写入本地的uid永远是对方id
    }

    /**
     * Builds a new UserInfo from the stored columns as the inverse of the UserInfo constructor.
     * getDisabled passes the stored 1 or 0 on as an int, and the two JSON fields are parsed only
     * when non-empty.
     */
    public UserInfo generateUser() {
        UserInfo user = new UserInfo();
        user.setUid(getUid());
        user.setNickname(getNickName());
        user.setAvatarBorder(getAvatarBorder());
        user.setAvatarUrl(getAvatarUrl());
        user.setGender(getGender());
        user.setLevel(getLevel());
        user.setAvatarStatus(getAvatarStatus());
        user.setDisabled(getDisabled());
        user.setLastUpdateTime(getLastUpdateTime());
        user.setStage(getStage());
        // Parses only non-empty JSON. A null or "" value leaves the UserInfo's colorful nickname
        // unset, so a "" written by the constructor comes back as no nickname.
        if(!TextUtils.isEmpty(realmGet$colorName())){
            user.setColorfulNickname(JsonUtils.getInstance().fromJson(realmGet$colorName(),ColorfulNickname.class));
        }
        // Same rule for VIP info; the parsed object is assigned straight to the public vipInfo
        // field.
        if(!TextUtils.isEmpty(realmGet$vipInfo())){
            user.vipInfo = JsonUtils.getInstance().fromJson(realmGet$vipInfo(),VipInfo.class);
        }
        return user;
    }

    @Override
    public String toString() {
        // Leaves out lastUpdateTime.
        return "IMUser{" +
                "uid='" + realmGet$uid() + '\'' +
                ", nickName='" + realmGet$nickName() + '\'' +
                ", avatarUrl='" + realmGet$avatarUrl() + '\'' +
                ", gender='" + realmGet$gender() + '\'' +
                ", level=" + realmGet$level() +
                ", avatarBorder='" + realmGet$avatarBorder() + '\'' +
                ", avatarStatus=" + realmGet$avatarStatus() +
                ", disabled=" + realmGet$disabled() +
                ", colorName=" + realmGet$colorName() + '\'' +
                ", vipInfo=" + realmGet$vipInfo() + '\'' +
                ", stage=" + realmGet$stage() +
                '}';
    }

    public String getAvatarBorder() {
        return realmGet$avatarBorder();
    }

    public int getAvatarStatus() {
        return realmGet$avatarStatus();
    }

    public String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public String getColorName() {
        return realmGet$colorName();
    }

    public int getDisabled() {
        return realmGet$disabled();
    }

    public int getGender() {
        return realmGet$gender();
    }

    public long getLastUpdateTime() {
        return realmGet$lastUpdateTime();
    }

    public int getLevel() {
        return realmGet$level();
    }

    public String getNickName() {
        return realmGet$nickName();
    }

    public int getStage() {
        return realmGet$stage();
    }

    public String getUid() {
        return realmGet$uid();
    }

    public String getVipInfo() { return realmGet$vipInfo(); }

    public void setAvatarBorder(String avatarBorder) {
        realmSet$avatarBorder(avatarBorder);
    }

    public void setAvatarStatus(int avatarStatus) {
        realmSet$avatarStatus(avatarStatus);
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    public void setColorName(String colorName) {
        realmSet$colorName(colorName);
    }

    public void setDisabled(int disabled) {
        realmSet$disabled(disabled);
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        realmSet$lastUpdateTime(lastUpdateTime);
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public void setNickName(String nickName) {
        realmSet$nickName(nickName);
    }

    public void setStage(int stage) {
        realmSet$stage(stage);
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public void setVipInfo(String vipInfo) { realmSet$vipInfo(vipInfo); }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$nickName() {
        return nickName;
    }

    @Override
    public void realmSet$nickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    @Override
    public void realmSet$avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public String realmGet$avatarBorder() {
        return avatarBorder;
    }

    @Override
    public void realmSet$avatarBorder(String avatarBorder) {
        this.avatarBorder = avatarBorder;
    }

    @Override
    public int realmGet$avatarStatus() {
        return avatarStatus;
    }

    @Override
    public void realmSet$avatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    @Override
    public int realmGet$disabled() {
        return disabled;
    }

    @Override
    public void realmSet$disabled(int disabled) {
        this.disabled = disabled;
    }

    @Override
    public long realmGet$lastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public void realmSet$lastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public int realmGet$stage() {
        return stage;
    }

    @Override
    public void realmSet$stage(int stage) {
        this.stage = stage;
    }

    @Override
    public String realmGet$colorName() {
        return colorName;
    }

    @Override
    public void realmSet$colorName(String colorName) {
        this.colorName = colorName;
    }


    @Override
    public String realmGet$vipInfo() {
        return vipInfo;
    }

    @Override
    public void realmSet$vipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
    }

}
