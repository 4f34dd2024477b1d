package unnamed;

/**
 * Field accessors of a discussion member (DiscussionUser), in Realm's realmGet$/realmSet$ naming.
 */
public interface DiscussionUserRealmInterface {
    long realmGet$userId();
    void realmSet$userId(long value);
    String realmGet$nickName();
    void realmSet$nickName(String value);
}
