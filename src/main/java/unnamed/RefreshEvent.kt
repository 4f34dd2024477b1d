package unnamed

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Asks the own pages to reload: the mine tab reloads its photo list when isSuccess is false (the
 * change was not applied in place), and the wardrobe (MineChestActivity, over EventBus) reloads
 * its clothes.
 */
class RefreshEvent(val isSuccess: Boolean = false) : LiveEvent
