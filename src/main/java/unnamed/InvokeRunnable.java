package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable adapter that invokes the stored callback on whichever thread runs it.
 */
public final class InvokeRunnable implements Runnable {
    public final Function0<?> callback;

    public InvokeRunnable(final Function0<?> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Null-checks the callback's result through Intrinsics, with the label "invoke(...)".
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(), "invoke(...)");
    }
}
