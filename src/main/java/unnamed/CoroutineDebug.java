/*
 * Reads a system property once at class load to choose the dispatcher, and builds coroutine
 * contexts and their debug names. newCoroutineContext merges a scope's context with an extra one,
 * tags the result with a fresh numeric id when DebugMode is on, and adds UnconfinedDispatcher when
 * no interceptor is present. getCoroutineName later reads that id back to build the name.
 */
package unnamed;

public final class CoroutineDebug {

    public static final boolean useScheduler;

    static {
        String str = SystemProps.getProperty("kotlinx.coroutines.scheduler");
        // A missing, empty or "on" value enables the scheduler; "off" disables it
        boolean z = true;
        if (str != null) {
            boolean recognized = false;
            // The hash checks only pre-filter the value; each branch still confirms it with
            // equals, so a different string that shares a hash is rejected.
            int iHashCode = str.hashCode();
            if (iHashCode != 0) {
                if (iHashCode != 3551) {
                    if (iHashCode == 109935 && str.equals("off")) {
                        z = false;
                        recognized = true;
                    }
                } else if (str.equals("on")) {
                    recognized = true;
                }
            } else if (str.equals("")) {
                recognized = true;
            }
            if (!recognized) {
                // This is thrown from the static initializer, so any unrecognized value makes the
                // class fail to initialize.
                throw new IllegalStateException(("System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + str + "'").toString());
            }
        }
        useScheduler = z;
    }

    public static final Dispatcher getDispatcher() {
        return useScheduler ? DefaultDispatcher.INSTANCE : IoDispatcher.INSTANCE;
    }

    public static final String getCoroutineName(CoroutineContext coroutineContext) {
        if (!DebugMode.isEnabled()) {
            return null;
        }
        CoroutineId coroutineId = coroutineContext.get(CoroutineId.Key);
        if (coroutineId != null) {
            CoroutineName coroutineName = coroutineContext.get(CoroutineName.Key);
            String strF = coroutineName != null ? coroutineName.getName() : null;
            if (strF == null) {
                strF = "coroutine";
            }
            // Example: name "worker" and id 7 give "worker#7"; without a CoroutineName the result
            // is "coroutine#7".
            return strF + '#' + coroutineId.getId();
        }
        return null;
    }

    public static final CoroutineContext newCoroutineContext(CoroutineScopeHolder coroutineScopeHolder, CoroutineContext coroutineContext) {
        CoroutineContext coroutineContextPlus = coroutineScopeHolder.getCoroutineContext().plus(coroutineContext);
        // In debug mode each call takes the next counter value, so every context created here gets
        // a distinct id.
        CoroutineContext coroutineContextPlus2 = DebugMode.isEnabled() ? coroutineContextPlus.plus(new CoroutineId(DebugMode.getIdCounter().incrementAndGet())) : coroutineContextPlus;
        // The check looks at the merged context without the id. The unconfined dispatcher is added
        // only when that context has no interceptor and is not the unconfined instance itself.
        if (coroutineContextPlus != UnconfinedDispatcher.getInstance() && coroutineContextPlus.get(ContinuationInterceptor.Key) == null) {
            coroutineContextPlus2 = coroutineContextPlus2.plus(UnconfinedDispatcher.getInstance());
        }
        return coroutineContextPlus2;
    }
}
