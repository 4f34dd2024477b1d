package unnamed

import kotlin.Unit

/**
 * Forwards each delivered map unchanged to onComplete.
 */
class CompleteConsumer(private val onComplete: (Map<String, String>) -> Unit):xx2<Map<String, String>> {
  override fun accept(t: Map<String, String>) {
    onComplete(t)
  }
}
