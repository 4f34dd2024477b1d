package unnamed;

import io.realm.Realm;
import kotlin.jvm.functions.Function1;

/**
 * Hands the error of a failed asynchronous Realm transaction to a Kotlin function.
 */
public final class ErrorCallbackWrapper implements Realm.Transaction.OnError {
    private final Function1 callback;

    public ErrorCallbackWrapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        callback.invoke(error);
    }
}
