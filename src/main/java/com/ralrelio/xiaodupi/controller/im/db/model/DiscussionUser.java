/*
 * Realm record for one member of a discussion, kept in Discussion's members list and holding only
 * a numeric user id and a nickname. Both field constructors run the no-arg constructor first, so
 * proxy setup happens before any value is set. Column lists the two field names as strings for
 * queries.
 */
package com.ralrelio.xiaodupi.controller.im.db.model;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;

import unnamed.DiscussionUserRealmInterface;
import io.realm.RealmObject;
import unnamed.RealmProxyInterface;

public class DiscussionUser extends RealmObject implements DiscussionUserRealmInterface {
    /**
     * Numeric uid, which Discussion compares as decimal text against its owner id.
     */
    private long userId;
    private String nickName;

    /**
     * Sets only the id, so the nickname stays null.
     */
    public DiscussionUser(long userId) {
        this();
        setUserId(userId);
    }

    /**
     * Copies the uid and nickname from a DPDiscussionUser. Discussion builds one of these per
     * member when it is constructed.
     */
    public DiscussionUser(DPDiscussionUser userInfo) {
        this();
        setUserId(userInfo.getUid());
        setNickName(userInfo.getNickname());
    }

    /**
     * initProxy is called only when this instance implements RealmProxyInterface. Otherwise the
     * fields stay at 0 and null until set.
     */
    public DiscussionUser() {
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
    }

    public long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    public String getNickName() {
        return realmGet$nickName();
    }

    public void setNickName(String nickName) {
        realmSet$nickName(nickName);
    }

    /**
     * Strings must stay equal to the field names above for queries to find them.
     */
    public static class Column {
        public static final String userId = "userId";
        public static final String nickName = "nickName";
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(long value) {
        this.userId = value;
    }

    @Override
    public String realmGet$nickName() {
        return nickName;
    }

    @Override
    public void realmSet$nickName(String value) {
        this.nickName = value;
    }
}
