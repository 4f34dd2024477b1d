package unnamed

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Asks the decoration lists (CustomDecorationListFragment) to reload from their first page. */
class DecorationListRefreshEvent : LiveEvent
