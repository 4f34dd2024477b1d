/*
 * Static entry points for launching a coroutine and for running a block in another context, each
 * passing its arguments unchanged to CoroutineBuildersCommonKt.
 */
package unnamed;

import kotlin.Unit;

public final class CoroutineBuildersKt {
    public static final Job launch(CoroutineScopeHolder launch, CoroutineContext context, CoroutineStart start, FoldOperation<? super CoroutineScopeHolder, ? super ContinuationCallback<? super Unit>, ? extends Object> block) {
        return CoroutineBuildersCommonKt.launch(launch, context, start, block);
    }

    /**
     * Default-argument form, in which mask marks the optional parameters that were omitted; both
     * mask and marker are forwarded for CoroutineBuildersCommonKt to resolve.
     */
    public static Job launch$default(CoroutineScopeHolder launch, CoroutineContext context, CoroutineStart start, FoldOperation block, int mask, Object marker) {
        return CoroutineBuildersCommonKt.launch$default(launch, context, start, block, mask, marker);
    }

    public static final <T> Object withContext(CoroutineContext withContext, FoldOperation<? super CoroutineScopeHolder, ? super ContinuationCallback<? super T>, ? extends Object> block, ContinuationCallback<? super T> $completion) {
        return CoroutineBuildersCommonKt.withContext(withContext, block, $completion);
    }
}
