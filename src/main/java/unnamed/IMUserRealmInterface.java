/*
 * Declares a getter for each field of a cached user profile and a setter for every field except
 * uid, using the realmGet$ and realmSet$ names of Realm's accessors.
 */
package unnamed;

/**
 * Field accessors of a cached user profile (IMUser), in Realm's realmGet$/realmSet$ naming.
 */
public interface IMUserRealmInterface {
    /**
     * uid has no setter, so through this interface a profile's uid is read-only.
     */
    String realmGet$uid();
    String realmGet$nickName();
    void realmSet$nickName(String nickName);
    String realmGet$avatarUrl();
    void realmSet$avatarUrl(String avatarUrl);
    int realmGet$gender();
    void realmSet$gender(int gender);
    int realmGet$level();
    void realmSet$level(int level);
    String realmGet$avatarBorder();
    void realmSet$avatarBorder(String avatarBorder);
    int realmGet$avatarStatus();
    void realmSet$avatarStatus(int avatarStatus);
    int realmGet$disabled();
    void realmSet$disabled(int disabled);
    long realmGet$lastUpdateTime();
    void realmSet$lastUpdateTime(long lastUpdateTime);
    int realmGet$stage();
    void realmSet$stage(int stage);
    String realmGet$colorName();
    void realmSet$colorName(String colorName);
    String realmGet$vipInfo();
    void realmSet$vipInfo(String vipInfo);
}
