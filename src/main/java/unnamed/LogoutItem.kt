package unnamed

/**
 * The logout button at the end of the settings list.
 */
class LogoutItem : SettingsAdapter.Entry
