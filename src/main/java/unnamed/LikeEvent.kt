package unnamed

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * A photo's like state changed: posted on LiveEventBus after the server took the like or unlike,
 * so the lists that show the photo update its count and heart.
 */
data class LikeEvent(
    val photoId: String,
    val agreeCount: Int,
    val isAgree: Boolean
) : LiveEvent
