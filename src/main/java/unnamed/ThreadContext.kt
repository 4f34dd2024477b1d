/*
 * Saves and restores the thread state of a coroutine context's ThreadContextElements. The value
 * updateThreadContext returns must be passed back to restoreThreadContext. That value is
 * ZERO_MARKER when the context has no such elements, the state of the single element when there is
 * one, or an ObjectStack with one state per element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContext {
    // Returned when the context holds no thread context elements
    val ZERO_MARKER = TextValue("ZERO")

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === ZERO_MARKER) return
        // Several elements: the stack is cleared and each element pops one saved state while
        // folding.
        if (oldState is ObjectStack) {
            oldState.clear()
            context.fold(oldState, RESTORE_STATE)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null as ThreadContextElement<*>?, FIND_ELEMENT) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }

    fun countThreadElements(context: CoroutineContext): Any =
        context.fold(0, COUNT_ELEMENTS)!!

    @Suppress("UNCHECKED_CAST")
    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        var any: Any? = oldState
        // With no earlier result the elements are counted first; a caller may pass an earlier
        // count or element to skip that step.
        if (any == null) any = countThreadElements(context)

        // A count of elements means several states have to be kept, otherwise the single element is updated
        return when {
            any === 0 -> ZERO_MARKER
            any is Int -> context.fold(ObjectStack(context, any), UPDATE_STATE)
            else -> (any as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }

    /**
     * Folds from 0: the first element replaces the count with itself, the second makes it 2, and
     * each further one adds 1. So no elements give 0, one gives that element, and three give 3.
     */
    val COUNT_ELEMENTS: (Any?, CoroutineContext.Element) -> Any? = countElements@{ count, element ->
        if (element !is ThreadContextElement<*>) return@countElements count
        val i: Int = count as? Int ?: 1
        return@countElements if (i == 0) element else i + 1
    }

    val FIND_ELEMENT: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
        { found, element ->
            when {
                found != null -> found
                element is ThreadContextElement<*> -> element
                else -> null
            }
        }

    /**
     * Pushes each element's new state, passing the stack's pool as the context.
     */
    val UPDATE_STATE: (ObjectStack, CoroutineContext.Element) -> ObjectStack = { stack, element ->
        if (element is ThreadContextElement<*>) stack.push(element.updateThreadContext(stack.pool))
        stack
    }

    @Suppress("UNCHECKED_CAST")
    val RESTORE_STATE: (ObjectStack, CoroutineContext.Element) -> ObjectStack = { stack, element ->
        if (element is ThreadContextElement<*>) {
            (element as ThreadContextElement<Any?>).restoreThreadContext(stack.pool, stack.pop())
        }
        stack
    }
}
