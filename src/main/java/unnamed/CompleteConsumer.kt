/*
 * Adapts a Kotlin callback into an RxJava Consumer that forwards each received string map to it.
 */
package unnamed

import kotlin.Unit
import io.reactivex.functions.Consumer

class CompleteConsumer(private val onComplete: (Map<String, String>) -> Unit): Consumer<Map<String, String>> {
  override fun accept(t: Map<String, String>) {
    onComplete(t)
  }
}
