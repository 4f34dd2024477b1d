/*
 * Declares a getter for every field of a stored chat message and a setter for every field except
 * localId, named realmGet$field and realmSet$field as Realm's generated accessors are. Code
 * holding a message through this interface reads and writes its columns through these calls.
 */
package unnamed;

/**
 * Field accessors of a stored chat message (IMMessage), in Realm's realmGet$/realmSet$ naming.
 */
public interface IMMessageRealmInterface {
    /**
     * With no setter declared here, localId can be read but not assigned through this interface.
     */
    long realmGet$localId();
    String realmGet$targetId();
    void realmSet$targetId(String targetId);
    String realmGet$convId();
    void realmSet$convId(String convId);
    String realmGet$convServerId();
    void realmSet$convServerId(String convServerId);
    long realmGet$fromUid();
    void realmSet$fromUid(long fromUid);
    String realmGet$messageType();
    void realmSet$messageType(String messageType);
    String realmGet$content();
    void realmSet$content(String content);
    long realmGet$createTime();
    void realmSet$createTime(long createTime);
    int realmGet$messageStatus();
    void realmSet$messageStatus(int messageStatus);
    int realmGet$conversationType();
    void realmSet$conversationType(int conversationType);
    int realmGet$status();
    void realmSet$status(int status);
    String realmGet$serverId();
    void realmSet$serverId(String serverId);
    String realmGet$syncId();
    void realmSet$syncId(String syncId);
    int realmGet$isDelete();
    void realmSet$isDelete(int isDelete);
    int realmGet$receivedStatus();
    void realmSet$receivedStatus(int received);
    int realmGet$legalStatus();
    void realmSet$legalStatus(int legalStatus);
    int realmGet$forbiddenSecond();
    void realmSet$forbiddenSecond(int forbiddenSecond);
}
