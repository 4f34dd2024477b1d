@file:JvmName("UndispatchedStart")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState

// Calls the block on the current thread under the completion's context and resumes the
// intercepted continuation with its outcome, unless the block suspended.
@Suppress("UNCHECKED_CAST")
fun <R, T> a(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    val intercepted = s73.a(completion)
    val result: Any? = try {
        val context = completion.context
        // The context state swapped in for the call is restored in finally, even when the block
        // throws.
        val oldValue = og3.c(context, null)
        try {
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, intercepted)
        } finally {
            og3.a(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw resumes the continuation with the failure instead of propagating.
        intercepted.resumeWith(Result.failure(e))
        return
    }

    if (result !== k73.c()) {
        intercepted.resumeWith(Result.success(result as T))
    }
}

// Calls the block on the current thread; returns the suspension marker while the coroutine is
// not complete, otherwise its final state, rethrowing a failure.
@Suppress("UNCHECKED_CAST")
fun <T, R> b(
    coroutine: ig3<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    coroutine.l0()
    val result: Any? = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // Wrapping the throw as cd3 lets it pass through N like any completed result.
        cd3(e)
    }

    if (result === k73.c()) {
        return k73.c()
    }
    val state = coroutine.N(result)
    // The coroutine is not complete yet, so the caller sees a suspension.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return k73.c()
    }
    if (state is cd3) {
        val cause = state.b
        val continuation = coroutine.h
        throw if (sd3.d() && continuation is p73) jg3.a(cause, continuation) else cause
    }
    return state.unboxState()
}
