/*
 * Runs the wrapped Runnable on the calling thread and records that thread in runner meanwhile. A
 * throwable clears runner, sets state READY and is passed to RxHooks.onError.
 */
package unnamed;

public final class CancellableFutureTask extends BaseFutureTask implements Runnable {
	private static final long serialVersionUID = 1811839108042568751L;

	public CancellableFutureTask(Runnable runnable) {
		super(runnable);
	}

	@Override
	public void run() {
		runner = Thread.currentThread();
		try {
			task.run();
			runner = null;
		} catch (Throwable ex) {
			runner = null;
			lazySet(BaseFutureTask.READY);
			RxHooks.onError(ex);
		}
	}
}
