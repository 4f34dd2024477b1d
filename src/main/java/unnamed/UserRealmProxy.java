/*
 * Accessors for a user record: its UserInfo, gender and uid with getters and setters, and an id
 * that can only be read.
 */
package unnamed;

import com.ralrelio.component.base.model.base.UserInfo;

public interface UserRealmProxy {

    void setUserInfo(UserInfo userInfo);
    UserInfo getUserInfo();

    int realmGet$gender();
    long realmGet$id();
    String realmGet$uid();

    void realmSet$gender(int i);
    void realmSet$uid(String s);
}
