/*
 * Wraps the platform's remote user info so it can serve as a key.
 */
package unnamed;

import android.media.session.MediaSessionManager;

/**
 * Wraps a {@link MediaSessionManager.RemoteUserInfo}.
 */
public final class RemoteUser implements UserKey {
    
    public final MediaSessionManager.RemoteUserInfo userInfo;
    
    public RemoteUser(String packageName, int pid, int uid) {
        userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RemoteUser)) return false;
        final RemoteUser other = (RemoteUser)obj;
        // Equality depends only on the wrapped info, so two instances built from equal package,
        // pid and uid values are equal.
        return userInfo.equals(other.userInfo);
    }
    
    @Override
    public int hashCode() {
        // The hash comes from the same single field that equals uses, so it stays consistent with
        // equals.
        return ObjectsCompat.hash(userInfo);
    }
}
