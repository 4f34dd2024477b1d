/*
 * Abstract hook that receives two throwables through onSuppressed; each subclass decides what to
 * do with them.
 */
package unnamed;

public abstract class SuppressedErrorHandler {
    public abstract void onSuppressed(Throwable exception, Throwable throwable);
}
