package unnamed

import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Starts a coroutine on its caller's thread.
 */
internal object CoroutineStarter {
	
	/**
	 * Starts given [block] of code as a coroutine with receiver of type [R] and [completion] continuation.
	 */
	@Suppress("UNCHECKED_CAST")
	fun <R, T> startCoroutine(
			block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
		val actualCompletion = completion.probeCoroutineCreated()
		val result = try {
			val context = completion.context
			// The coroutine's thread context is installed only while the block runs up to its
			// first suspension, and is restored even if it throws.
			val oldValue = updateThreadContext(context, null)
			try {
				(block as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
			} finally {
				restoreThreadContext(context, oldValue)
			}
		} catch (e: Throwable) {
			// A throw before the first suspension completes the coroutine with that exception
			// instead of reaching the caller.
			actualCompletion.resumeWithException(e)
			return
		}
		if (result !== COROUTINE_SUSPENDED)
			actualCompletion.resume(result as T)
	}
	
	/**
	 * Runs given [block] with receiver of type [R] in [cont] and returns its result,
	 * or [COROUTINE_SUSPENDED] when the result is not ready yet.
	 */
	@Suppress("UNCHECKED_CAST")
	fun <T, R> startUndispatchedOrReturn(cont: CancellableContinuation<T>, receiver: R, block: suspend R.() -> T): Any? {
		cont.initCancellability()
		val result = try {
			(block as Function2<R, Continuation<T>, Any?>).invoke(receiver, cont)
		} catch (e: Throwable) {
			CompletedExceptionally(e)
		}
		return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
		else {
			val state = cont.makeResult(result)
			// When makeResult reports RESULT_PENDING, the caller suspends just as if the block
			// had.
			if (state === RESULT_PENDING) COROUTINE_SUSPENDED
			else {
				if (state is CompletedExceptionally) {
					// recovery: throw the exception right here
					val cause = state.cause
					val continuation = cont.continuation
					// The failure is rethrown to the caller, with its stack trace recovered when
					// recovery is enabled and the continuation exposes frames.
					throw if (isStackTraceRecoveryEnabled() && continuation is CoroutineStackFrame) cause.recoverStackTrace(continuation) else cause
				}
				state.unwrapResult()
			}
		}
	}
}
