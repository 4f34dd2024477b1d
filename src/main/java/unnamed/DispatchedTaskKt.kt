package unnamed

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    // -1 is the unset mode
    if (ASSERTIONS_ENABLED && mode == -1) throw AssertionError()
    val delegate = this.delegate
    // 4 is the undispatched mode
    val undispatched = mode == 4
    // Dispatching this task directly needs a DispatchedContinuation and the same cancellable mode
    // on both sides. Otherwise the result is handed to the delegate right here.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == this.mode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context))
            dispatcher.dispatch(context, this)
        else
            resumeUnconfined()
    } else {
        // undispatched mode was requested or the delegate cannot be dispatched directly
        resume(delegate, undispatched)
    }
}

/**
 * Modes 1 and 2 are cancellable. Only mode 2 is also reusable.
 */
internal val Int.isCancellableMode: Boolean get() = this == 1 || this == 2
internal val Int.isReusableMode: Boolean get() = this == 2

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // The state is taken once. It becomes a failure if it holds an exception and a success
    // otherwise.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null)
        Result.failure<T>(exception)
    else
        Result.success(getSuccessfulResult<T>(state))
    when {
        undispatched -> {
            delegate as DispatchedContinuation<T>
            val context = delegate.context
            // The thread context is switched for the resume and restored in finally, even if
            // resumeWith throws.
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            try {
                delegate.continuation.resumeWith(result)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        }
        else -> delegate.resumeWith(result)
    }
}

/**
 * Runs this task on the current thread, or queues it when an unconfined
 * event loop is already active on this thread.
 */
internal fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // When unconfined loop is active -- dispatch continuation for execution to queue
        eventLoop.dispatchUnconfined(this)
    } else {
        // Otherwise, resume here and drain the queued unconfined tasks
        eventLoop.incrementUseCount(true)
        try {
            resume(delegate, true)
            // Loops until no queued unconfined task remains.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (e: Throwable) {
            // Failures from this resume or from any drained task go to handleFatalException.
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}
