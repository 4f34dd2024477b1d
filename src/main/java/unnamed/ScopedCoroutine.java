package unnamed;

/**
 * Coroutine whose block is only started once the coroutine itself is started.
 */
public final class ScopedCoroutine extends DetachedCoroutine
{
    public final Resumable<VoidResult> continuation;

    public ScopedCoroutine(
            ExecutionContext parentContext,
            TwoArgFunction<? super Scope, ? super Resumable<? super VoidResult>, ?> block
    ) {super(parentContext, false);
        // The block is wrapped here but not run. onStart runs it through the cancellable starter.
        continuation = CoroutineFactory.createUnintercepted(block, this, this);
    }

    @Override public void onStart() {CoroutineStarter.startCancellable(continuation, this);}
}
