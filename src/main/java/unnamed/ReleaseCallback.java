package unnamed;

/**
 * Calls {@link BatchExecutor#release()} as a unit of work.
 */
public final class ReleaseCallback implements WorkRunner.Work {
  public final BatchExecutor target;

  public ReleaseCallback(BatchExecutor target) {
    this.target = target;
  }

  @Override
  public final Object call() {
    target.release();
    // Always null; the only effect of this work is the release call.
    return null;
  }
}
