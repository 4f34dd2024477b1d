package unnamed

import androidx.lifecycle.ViewModel

/**
 * The view model of the settings page (SettingsActivityNew). The page holds its state in its own
 * adapter and user info, so nothing is kept here yet.
 */
class SettingsViewModel : ViewModel()
