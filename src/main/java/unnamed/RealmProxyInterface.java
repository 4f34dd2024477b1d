package unnamed;

public interface RealmProxyInterface extends PersistentModel {
    void initProxy();
    /**
     * In IMFriendRealmProxy this returns null until initProxy has run.
     */
    ObjectProxyState getProxyState();
}
