package unnamed

/**
 * Context element that intercepts coroutine continuations.
 */
public interface kd3 : md3.b {
    /**
     * The key of the interceptor element.
     */
    public companion object b : md3.c<kd3>

    /**
     * Intercepts the given continuation.
     */
    public fun <T> interceptContinuation(continuation: jd3<T>): jd3<T>

    /**
     * Releases a continuation that was returned by [interceptContinuation].
     */
    public fun releaseInterceptedContinuation(continuation: jd3<*>)

    /**
     * Lookup and removal of the interceptor by key.
     */
    public object a {
        /**
         * Returns the interceptor for the given key, or null when the key does not match.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <E : md3.b> a(
            kd: kd3, key: md3.c<E>
        ): E? {
            // A key for which hd3 is used matches only when key.a accepts this element's key, and
            // the result is whatever key.b returns, cast to E.
            return if (key is hd3<*, *>) {
                if (key.a(kd.key)) key.b(kd) as? E else null
            } else {
                // Any other key matches only when it equals the companion key kd3.b.
                if (kd3.b == key) kd as E else null
            }
        }

        /**
         * Returns the context without the interceptor when the key matches it.
         */
        @JvmStatic
        public fun b(kd: kd3, key: md3.c<*>): md3 {
            return if (key is hd3<*, *>) {
                // Removal needs both the key match and a non-null key.b result; otherwise the
                // context is returned unchanged.
                if (key.a(kd.key) && key.b(kd) != null) nd3.s else kd
            } else {
                return if (kd3.b == key) nd3.s else kd
            }
        }

    }
}
