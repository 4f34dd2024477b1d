/*
 * A continuation whose _decision field moves by compare-and-set from 0 to 1 (claimed by
 * awaitResult) or to 2 (claimed by j0), so whichever runs first decides the path. If awaitResult
 * wins, it returns qd3.c(), and a later j0 sees 1 and hands the result to cm3.c. If j0 wins, it
 * returns at once, and awaitResult reads the state through F() and dl3.h, throwing the stored
 * throwable when it is a kj3.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumableContinuation<T> extends qm3<T> {

  /**
   * newUpdater finds the field by name and needs it to be a volatile int, so renaming or retyping
   * _decision breaks this at class load.
   */
  public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumableContinuation.class, "_decision");
  public volatile int _decision = 0;

  public ResumableContinuation(md3 context, jd3<? super T> uCont) {
    super(context, uCont);
  }

  @Override
  public void j0(Object result) {
    if (tryClaimResume()) {
      return;
    }
    cm3.c(pd3.b(v), nj3.a(result, v), null, 2, null);
  }

  @Override
  public void l(Object result) {
    // l forwards to j0, so both entry points share one claim on _decision.
    j0(result);
  }

  public final Object awaitResult() {
    try {
      if (tryClaimSuspend()) {
        return qd3.c();
      }
      Object result = dl3.h(F());
      if (result instanceof kj3) {
        // The throwable stored in the kj3 is thrown instead of being returned.
        throw ((kj3)result).b;
      }
      return result;
    } catch (Throwable thrown) {
      // Any throwable, checked ones included, leaves awaitResult unchanged rather than wrapped.
      throw sneakyThrow(thrown);
    }
  }

  public final boolean tryClaimResume() {
    // The loop repeats only when the compare-and-set loses a race; a second resume finds 2 and
    // throws.
    while (true) {
      int decision = _decision;

      switch (decision) {
        case 0:
          if (DECISION_UPDATER.compareAndSet(this, 0, 2)) return true;
          break;
        case 1:
          return false;
        default:
          throw new IllegalStateException("Already resumed".toString());
      }
    }
  }

  public final boolean tryClaimSuspend() {
    // Mirrors tryClaimResume: state 2 means the result is already there, and a second suspend
    // finds 1 and throws.
    while (true) {
      int decision = _decision;
      switch (decision) {
        case 0:
          if (DECISION_UPDATER.compareAndSet(this, 0, 1)) return true;
          break;
        case 2:
          return false;
        default:
          throw new IllegalStateException("Already suspended".toString());
      }
    }
  }

  // Rethrows any Throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
