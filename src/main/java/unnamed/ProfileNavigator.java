package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a user's page (the "/chs/UserActivity" route) for a user id.
 */
public final class ProfileNavigator {

    private ProfileNavigator() {
    }

    public static void openProfile(Context context, String uid) {
        openProfile(context, uid, false);
    }

    /**
     * fromChat tells the page that it was opened from a private chat. An empty id opens nothing.
     */
    public static void openProfile(Context context, String uid, boolean fromChat) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        ARouter.getInstance()
                .build("/chs/UserActivity")
                .withString("UserId", uid)
                .withBoolean("IsFromChat", fromChat)
                .navigation(context);
    }
}
