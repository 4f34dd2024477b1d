/*
 * Runs the wrapped Kotlin function when a Realm transaction reports success, and throws if that
 * function returns null.
 */
package unnamed;

import io.realm.Realm;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Realm.Transaction.OnSuccess {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onSuccess() {
        Intrinsics.checkNotNullExpressionValue(action.invoke(), "invoke(...)");
    }
}
