/*
 * Records suppressed exceptions per throwable in a pw0 map. Each valid call to a adds the
 * exception to the collection that pw0.a returns for that throwable.
 */
package unnamed;

import java.util.Objects;

public final class ThrowableSuppressor extends nw0 {
    public final pw0 suppressedMap = new pw0();

    public ThrowableSuppressor() {
    }

    @Override
    public final void a(Throwable throwable, Throwable exception) {
        // Runs before the null check, so two nulls raise IllegalArgumentException, not
        // NullPointerException.
        if (exception == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", exception);
        }
        Objects.requireNonNull(exception, "The suppressed exception cannot be null.");
        this.suppressedMap.a(throwable).add(exception);
    }
}
