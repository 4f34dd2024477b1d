package unnamed

/**
 * A screen that may refuse a swipe-back: asked when a swipe starts from the edge, and false stops
 * the swipe (the screen may show its own exit path instead).
 */
interface SwipeBackInterceptor {
    fun canSwipeBack(): Boolean
}
