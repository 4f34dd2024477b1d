/*
 * Realm record of one discussion group as stored for one owner account. Its id combines the owner
 * and discussion ids, so the same discussion saved for two owners becomes two rows. The
 * DPDiscussion constructor copies the id, name, avatar and members, stamps createTime from the
 * local clock, and takes the owner's do-not-disturb flag from the member whose uid matches. Each
 * public getter and setter delegates to a realmGet$/realmSet$ method, which on this class reads or
 * writes the field directly. Column holds the field names as strings for queries.
 */
package com.ralrelio.xiaodupi.controller.im.db.model;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;

import unnamed.DiscussionRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import unnamed.RealmProxyInterface;

public class Discussion extends RealmObject implements DiscussionRealmInterface {
    /**
     * Composite key built by generateId from ownerId and discussionId, set only in the
     * DPDiscussion constructor.
     */
    private String id;

    private String discussionId;
    private String ownerId;
    private String name;
    private String avatarUrl;
    private RealmList<DiscussionUser> members;
    private long createTime;
    private boolean isNotDisturb;
    private boolean isSaved;

    /**
     * Joins with an underscore, e.g. owner "42" and discussion "7" give "42_7".
     */
    public static String generateId(String ownerId, String discussionId) {
        return ownerId + "_" + discussionId;
    }

    public Discussion(DPDiscussion discussion, String ownerId) {
        // Runs the no-arg constructor first so proxy setup, when it applies, happens before any
        // setter below.
        this();

        setOwnerId(ownerId);
        setDiscussionId(discussion.getId());
        // Reads back through the getters, so the owner and discussion setters above must run
        // before this line, or the id would contain "null".
        realmSet$id(generateId(getOwnerId(), getDiscussionId()));
        // Local device time in milliseconds, not a time taken from the server.
        setCreateTime(System.currentTimeMillis());
        setName(discussion.getName());
        setAvatarUrl(discussion.getAvatarUrl());
        // Always gives a fresh list, even when the source has no members, so getMembers is
        // non-null after this constructor.
        setMembers(new RealmList<DiscussionUser>());
        if (discussion.getMembers()!= null){
            for (DPDiscussionUser userInfo : discussion.getMembers()) {
                getMembers().add(new DiscussionUser(userInfo));
                // Compares the owner string with the uid's decimal text, e.g. "1001" matches uid
                // 1001. If several members match, the last one wins, and if none match the flag
                // stays false. A null ownerId throws here once a member exists.
                if (ownerId.equals(String.valueOf(userInfo.getUid()))){
                    setIsNotDisturb(userInfo.getIsNotDisturb());
                }
            }
        }
    }
    /**
     * initProxy is called only when this instance also implements RealmProxyInterface, and a plain
     * instance keeps its Java field defaults.
     */
    public Discussion() {
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
    }

    public String getDiscussionId() {
        return realmGet$discussionId();
    }

    public void setDiscussionId(String discussionId) {
        realmSet$discussionId(discussionId);
    }

    public String getOwnerId() {
        return realmGet$ownerId();
    }

    public void setOwnerId(String ownerId) {
        realmSet$ownerId(ownerId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public RealmList<DiscussionUser> getMembers() {
        return realmGet$members();
    }

    public void setMembers(RealmList<DiscussionUser> members) {
        realmSet$members(members);
    }

    public boolean getIsNotDisturb() {
        return realmGet$isNotDisturb();
    }

    public void setIsNotDisturb(boolean isNotDisturb) {
        realmSet$isNotDisturb(isNotDisturb);
    }

    /**
     * The constructors never set this, so new records start as false until setSaved is called.
     */
    public boolean isSaved() {
        return realmGet$isSaved();
    }

    public void setSaved(boolean saved) {
        realmSet$isSaved(saved);
    }

    /**
     * These strings must match the field names above, so renaming a field means updating its entry
     * here. Members has no entry.
     */
    public static class Column {
        public static final String id = "id";
        public static final String discussionId = "discussionId";
        public static final String ownerId = "ownerId";
        public static final String name = "name";
        public static final String avatarUrl = "avatarUrl";
        public static final String createTime = "createTime";
        public static final String isNotDisturb = "isNotDisturb";
        public static final String isSaved = "isSaved";
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$discussionId() {
        return discussionId;
    }

    @Override
    public void realmSet$discussionId(String value) {
        this.discussionId = value;
    }

    @Override
    public String realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public void realmSet$ownerId(String value) {
        this.ownerId = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    @Override
    public void realmSet$avatarUrl(String value) {
        this.avatarUrl = value;
    }

    /**
     * Returns the raw list instance held in the field, so the constructor's adds through
     * getMembers go into that same list.
     */
    @Override
    public RealmList realmGet$members() {
        return members;
    }

    public void realmSet$members(RealmList value) {
        this.members = value;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long value) {
        this.createTime = value;
    }

    @Override
    public boolean realmGet$isNotDisturb() {
        return isNotDisturb;
    }

    @Override
    public void realmSet$isNotDisturb(boolean value) {
        this.isNotDisturb = value;
    }

    @Override
    public boolean realmGet$isSaved() {
        return isSaved;
    }

    @Override
    public void realmSet$isSaved(boolean value) {
        this.isSaved = value;
    }
}
