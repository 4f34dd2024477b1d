/*
 * Defines a context element that wraps continuations, with lookup and removal overridden. An
 * ElementKey is resolved through its matchesKey and castElement against this element's own key.
 * Any other key matches only the companion Key.
 */
package unnamed

public interface ContinuationInterceptor : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun <T> interceptContinuation(continuation: ContinuationCallback<T>): ContinuationCallback<T>

    fun releaseInterceptedContinuation(continuation: ContinuationCallback<*>)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if(key is ElementKey){
            return if (key.matchesKey(this.key)) {
                val element = key.castElement(this)
                // The cast result is returned only if it is itself a context element. Otherwise
                // the lookup yields null.
                if(element is CoroutineContext.Element){
                    element as E
                }else{
                    null
                }
            } else
                null
        }

        return if (Key == key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if(key is ElementKey){
            // Removal yields EmptyContext only when the key matches and the cast is non-null.
            // Otherwise this element stays.
            return if (key.matchesKey(this.key) && key.castElement(this) != null) EmptyContext else this
        }
        return if (Key == key) EmptyContext else this
    }
}
