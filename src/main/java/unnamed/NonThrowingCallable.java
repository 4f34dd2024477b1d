/*
 * Narrows Callable so that call declares no checked exception and callers can invoke it without a
 * try block.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface NonThrowingCallable<T> extends Callable<T> {

    @Override
    T call();
}
