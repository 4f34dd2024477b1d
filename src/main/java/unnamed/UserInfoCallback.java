/*
 * Single-method callback through which a UserInfo is passed to its implementer.
 */
package unnamed;

import com.ralrelio.component.base.model.base.UserInfo;

public interface UserInfoCallback {
    void onUserInfo(UserInfo userInfo);
}
