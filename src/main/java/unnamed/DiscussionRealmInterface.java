/*
 * Lists the getters and setters of a stored discussion; through it, id and members can only be
 * read, while every other field has both.
 */
package unnamed;

import io.realm.RealmList;

/**
 * Field accessors of a stored discussion (Discussion), in Realm's realmGet$/realmSet$ naming.
 */
public interface DiscussionRealmInterface {
    String realmGet$id();
    String realmGet$discussionId();
    void realmSet$discussionId(String value);
    String realmGet$ownerId();
    void realmSet$ownerId(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$avatarUrl();
    void realmSet$avatarUrl(String value);
    /**
     * A raw RealmList, with no element type given.
     */
    RealmList realmGet$members();
    long realmGet$createTime();
    void realmSet$createTime(long value);
    boolean realmGet$isNotDisturb();
    void realmSet$isNotDisturb(boolean value);
    boolean realmGet$isSaved();
    void realmSet$isSaved(boolean value);
}
