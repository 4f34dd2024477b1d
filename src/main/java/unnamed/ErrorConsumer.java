/*
 * Hands the argument, which must be a Throwable, to CursorHandler.throwError; apply never returns
 * normally.
 */
package unnamed;

public final class ErrorConsumer implements CursorHandler.CursorCallback {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final Object apply(Object obj) {
        CursorHandler.throwError((Throwable) obj);
        throw null;
    }
}
