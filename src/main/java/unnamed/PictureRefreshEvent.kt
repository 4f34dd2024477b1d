package unnamed

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Asks the picture warehouse (PictureWarehouseActivity) to reload its pictures after an upload. */
class PictureRefreshEvent : LiveEvent
