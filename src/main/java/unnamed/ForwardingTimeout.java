/*
 * Wraps a Timeout and passes every call to the current delegate. The delegate can be swapped with
 * setDelegate, which returns this for chaining. The constructor, setDelegate and g reject null
 * arguments through Kotlin's parameter checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Forwards calls to a delegate. */
public class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        super();
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    public final Timeout getDelegate() {
        return this.delegate;
    }

    public final ForwardingTimeout setDelegate(Timeout delegate) {
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
        return this;
    }

    @Override
    public Timeout a() {
        return this.delegate.a();
    }

    @Override
    public Timeout b() {
        return this.delegate.b();
    }

    @Override
    public long c() {
        return this.delegate.c();
    }

    @Override
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        // The returned Timeout is the delegate's own return value, so calls chained on it continue
        // on the delegate, not on this wrapper.
        return this.delegate.deadlineNanoTime(deadlineNanoTime);
    }

    @Override
    public boolean e() {
        return this.delegate.e();
    }

    @Override
    public void f() throws IOException {
        this.delegate.f();
    }

    @Override
    public Timeout g(long timeout, TimeUnit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        return this.delegate.g(timeout, unit);
    }
}
