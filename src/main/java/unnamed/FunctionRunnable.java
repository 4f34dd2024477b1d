/*
 * Adapts a Kotlin no-argument function to Runnable, so it can be posted wherever a Runnable is
 * accepted.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
    public final Function0 function;

    public FunctionRunnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        // Any value the function returns is discarded.
        function.invoke();
    }
}
