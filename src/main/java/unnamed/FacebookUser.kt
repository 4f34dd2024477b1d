package unnamed

/**
 * The outside account that Facebook sign-in hands back: its id, its name and its avatar address,
 * which the login screen passes on to LoginApi.facebookLogin.
 */
data class FacebookUser(val id: String?, val name: String?, val avatar: String?)
