package unnamed

import kotlin.Unit
import android.content.Context
import android.text.TextUtils

/**
 * Decides where the app goes after the splash.
 */
object Router {

    /**
     * A signed-in user (a stored user and its auth key) goes on to the main screens, anyone else
     * to the login.
     */
    fun route(context: Context, toLogin: () -> Unit, toMain: () -> Unit) {
        val authKey: String? = PreferenceHelper.readValue(context, "auth_Key", "")
        if (UserInfoManager.getUserInfo() != null && !TextUtils.isEmpty(authKey)) {
            toMain()
        } else {
            toLogin()
        }
    }
}
