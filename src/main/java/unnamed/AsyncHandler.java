/*
 * Abstract handler for one value, shaped like a Kotlin suspend function that takes a trailing
 * continuation.
 */
package unnamed;

import kotlin.Unit;

public abstract class AsyncHandler<T> {

    public abstract Object handle(T data, kotlin.coroutines.Continuation<? super Unit> continuation);

}
