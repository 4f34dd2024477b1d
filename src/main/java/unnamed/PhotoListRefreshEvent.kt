package unnamed

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Asks the photo square (PhotoVMFragment) to reload the shown tab and scroll back to the top. */
class PhotoListRefreshEvent : LiveEvent
