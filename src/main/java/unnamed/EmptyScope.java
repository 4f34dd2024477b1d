/*
 * Provides one shared scope holder whose context is always EmptyContext.INSTANCE.
 */
package unnamed;

public final class EmptyScope implements CoroutineScopeHolder {
    public static final EmptyScope instance = new EmptyScope();

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
