/*
 * Wraps a continuation and passes completion results on to it. k0 calls its resumeWith directly,
 * while h first routes it through j73.b and then uf3.c. getCallerFrame returns the wrapped
 * continuation only if it is also a p73, otherwise null.
 */
package unnamed;

public class DelegatingCoroutine<T> extends lc3<T> implements p73 {
    public final ContinuationCallback<T> continuation;

    public DelegatingCoroutine(g73 context, ContinuationCallback<? super T> continuation) {
        super(context, true);
        // The cast drops the ? super T bound so resumeWith can take this coroutine's own type; it
        // is not checked at run time.
        this.continuation = (ContinuationCallback<T>) continuation;
    }

    @Override
    public final p73 getCallerFrame() {
        ContinuationCallback<T> continuation = this.continuation;
        return (p73) (!(continuation instanceof p73) ? null : continuation);
    }

    @Override
    public final boolean L() {
        return true;
    }

    @Override
    public void h(Object obj) {
        ContinuationCallback intercepted;
        intercepted = j73.b(this.continuation);
        uf3.c(intercepted, fd3.a(obj, this.continuation), null, 2, null);
    }

    @Override
    public void k0(Object obj) {
        ContinuationCallback<T> continuation = this.continuation;
        continuation.resumeWith(fd3.a(obj, continuation));
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }
}
