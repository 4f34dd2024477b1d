/*
 * Gives static access to the shared COROUTINE_SUSPENDED marker held by CoroutineSingletons.
 */
package unnamed;

public class CoroutineSuspendKt extends IntrinsicsKt__IntrinsicsJvmKt {
    public static final Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
