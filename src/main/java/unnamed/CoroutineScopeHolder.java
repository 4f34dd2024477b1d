/*
 * Lets implementers expose a CoroutineContext through a single getter.
 */
package unnamed;

public interface CoroutineScopeHolder {
    CoroutineContext getCoroutineContext();
}
