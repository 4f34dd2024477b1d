package unnamed

/**
 * A thin line between groups of settings rows.
 */
class DividerItem : SettingsAdapter.Entry
