/*
 * Stores one friend relationship for one owning account as a Realm object. Its primary key joins
 * the owner id and the friend's uid. A row is built from a UserInfo, from a DPFriend plus owner
 * id, or from a friend-change entry plus owner id; the last two first run the UserInfo constructor
 * for avatar and gender, then fill in the key fields. Every public getter and setter goes through
 * the matching realmGet$/realmSet$ method, and generateUser turns a row back into a partial
 * UserInfo.
 */
package com.ralrelio.xiaodupi.controller.im.db.model;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.api.friend.GetFriendChangeList;

import unnamed.ContactRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import unnamed.RealmProxyInterface;

public class IMFriend extends RealmObject implements ContactRealmProxy {

    /**
     * Holds generateId(ownerId, uid), so the same friend saved under two owner accounts gives two
     * separate rows.
     */
    @PrimaryKey
    private String id; //主键id
    private String uid; //对方用户id
    private String ownerId; //自己用户id
    private String aliasName; //备注名
    private String avatarUrl; //头像Url
    private int gender; //性别
    private int relationValue; //好友亲密值
    private long lastUpdateTime; //好友更新时间戳
    /**
     * Stored as an int; isStar() treats only the value 1 as true.
     */
    private int isStar; //是否是特别关心
    private boolean canChat; //是否能聊天
    /**
     * No constructor or public setter writes this field, so it stays 0 unless
     * realmSet$illegalStatus is called.
     */
    private int illegalStatus; //对方用户封号危险状态

    /**
     * Joins the two ids with an underscore: owner "100" and uid "200" give "100_200". A null
     * argument shows up as the text "null" because of string concatenation. Argument order
     * matters, since swapping the two gives a different key.
     */
    public static String generateId(String ownerId, String uid) {
        return ownerId + "_" + uid;
    }

    ////底层逻辑//////////////////////////////////////////////////////////////////
    public IMFriend() {
        // initProxy is called only when this instance is a RealmProxyInterface; a plain IMFriend
        // skips it.
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
    }

    public IMFriend(UserInfo userInfo) {
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
        // A null userInfo leaves avatarUrl null and gender 0.
        if (userInfo != null) {
            setAvatarUrl(userInfo.getAvatarUrl());
            setGender(userInfo.getGender());
        }
    }

    public IMFriend(DPFriend friend, String ownerId) {
        // Delegates first, so avatar and gender come from the friend's UserInfo. friend must be
        // non-null because it is dereferenced here.
        this(friend.getUserInfo());
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
        setOwnerId(ownerId);
        setUid(friend.getUid());
        // The key is built from the same ownerId and uid written just above, so id always matches
        // those two columns.
        setId(generateId(ownerId, friend.getUid()));
        // Star, relation value, remark-as-alias and the chat flag are set only by this
        // constructor. lastUpdateTime is still left at 0.
        setStar(friend.getStar());
        setRelationValue(friend.getRelation());
        setAliasName(friend.getRemark());
        setCanChat(friend.isCanChat());
    }

    public IMFriend(GetFriendChangeList.Resp.FriendChangeList.FriendChange friendChange, String ownerId) {
        // Copies only avatar and gender from friendChange.userInfo, then sets owner, uid and id.
        // Star, relation value, alias name, canChat and lastUpdateTime keep their defaults (0, 0,
        // null, false, 0).
        this(friendChange.userInfo);
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
        setOwnerId(ownerId);
        setUid(friendChange.uid);
        setId(generateId(ownerId, friendChange.uid));
    }

    /**
     * Builds a new UserInfo that carries only the avatar URL and gender; every other UserInfo
     * field keeps its default.
     */
    public UserInfo generateUser() {
        UserInfo userInfo = new UserInfo();
        userInfo.setAvatarUrl(getAvatarUrl());
        userInfo.setGender(getGender());
        return userInfo;
    }

    @Override
    public String toString() {
        // Reads through the realmGet$ accessors and leaves out id, lastUpdateTime and canChat.
        return "IMUser{" +
                "uid='" + realmGet$uid() + '\'' +
                ", aliasName='" + realmGet$aliasName() + '\'' +
                ", avatarUrl='" + realmGet$avatarUrl() + '\'' +
                ", gender='" + realmGet$gender() + '\'' +
                ", ownerId='" + realmGet$ownerId() + '\'' +
                ", relationValue=" + realmGet$relationValue() +
                ", isStar=" + realmGet$isStar() +
                ", illegalStatus=" + realmGet$illegalStatus() +
                '}';
    }

    /**
     * Field-name strings for Realm queries and sorts. A constant is useful only while its text
     * equals a stored field name, so renaming a field here means renaming its constant too.
     */
    public static class Column {
        public static final String uid = "uid";
        public static final String id = "id"; //主键id
        public static final String avatarUrl = "avatarUrl"; //头像Url
        public static final String gender = "gender"; //性别
        public static final String aliasName = "aliasName";
        public static final String level = "level";
        public static final String vipLevel = "vipLevel"; //VIP等级
        public static final String ownerId = "ownerId"; //这条好友数据属于那个用户
        public static final String relationValue = "relationValue"; //亲密度
        public static final String lastUpdateTime = "lastUpdateTime"; //这条数据对应好友在服务器上的更新时间
        public static final String avatarBorder = "avatarBorder"; //是否有头像框
        public static final String isStar = "isStar"; //是否是特别关心好友
        public static final String canChat = "canChat";
        public static final String illegalStatus = "illegalStatus";
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getOwnerId() {
        return realmGet$ownerId();
    }

    public void setOwnerId(String ownerId) {
        realmSet$ownerId(ownerId);
    }

    public String getAliasName() {
        return realmGet$aliasName();
    }

    public void setAliasName(String name) {
        realmSet$aliasName(name);
    }

    public String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public int getRelationValue() {
        return realmGet$relationValue();
    }

    public void setRelationValue(int relationValue) {
        realmSet$relationValue(relationValue);
    }

    public long getLastUpdateTime() {
        return realmGet$lastUpdateTime();
    }

    public void setLastUpdateTime(long time) {
        realmSet$lastUpdateTime(time);
    }

    /**
     * Returns true only for 1, so 0 and 2 both give false; getStar returns the raw int.
     */
    public boolean isStar() {
        return realmGet$isStar() == 1;
    }

    public int getStar() {
        return realmGet$isStar();
    }

    public void setStar(int isStar) {
        realmSet$isStar(isStar);
    }

    public boolean isCanChat() {
        return realmGet$canChat();
    }

    public void setCanChat(boolean canChat) {
        realmSet$canChat(canChat);
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public void realmSet$ownerId(String ownerId) {
        this.ownerId = ownerId;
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
    public String realmGet$aliasName() {
        return aliasName;
    }

    @Override
    public void realmSet$aliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    @Override
    public int realmGet$relationValue() {
        return relationValue;
    }

    @Override
    public void realmSet$relationValue(int relationValue) {
        this.relationValue = relationValue;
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
    public int realmGet$isStar() {
        return isStar;
    }

    @Override
    public void realmSet$isStar(int isStar) {
        this.isStar = isStar;
    }

    @Override
    public boolean realmGet$canChat() {
        return canChat;
    }

    @Override
    public void realmSet$canChat(boolean canChat) {
        this.canChat = canChat;
    }

    @Override
    public int realmGet$illegalStatus() {
        return illegalStatus;
    }

    @Override
    public void realmSet$illegalStatus(int illegalStatus) {
        this.illegalStatus = illegalStatus;
    }
}
