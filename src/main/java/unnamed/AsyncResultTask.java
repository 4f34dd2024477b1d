/*
 * Runs a callable that yields a TaskResult, either on the shared thread pool or at once in the
 * constructor, and stores that result a single time. Storing it posts a runnable to a main-thread
 * handler, which passes the value to each success listener or, when the value is null, the
 * exception to each failure listener. A listener added after a matching result exists is called at
 * once on the caller's thread and is then kept. The add, remove and notify methods are
 * synchronized on the task, and the volatile result field lets the main thread see a worker's
 * write.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class AsyncResultTask<T> {
  /**
   * Shared by all tasks; a cached pool starts threads as needed and reuses idle ones.
   */
  public static Executor executor = Executors.newCachedThreadPool();

  public final Set<ResultListener2<T>> successListeners = new LinkedHashSet<>(1);
  public final Set<ResultListener2<Throwable>> failureListeners = new LinkedHashSet<>(1);

  public final Handler handler = new Handler(Looper.getMainLooper());

  public volatile TaskResult<T> result = null;

  public AsyncResultTask(Callable<TaskResult<T>> loadTaskCallable) {
    this(loadTaskCallable, false);
  }

  /**
   * With runNow true, the callable runs on the calling thread and any throwable becomes a failed
   * TaskResult; otherwise a ResultFuture runs it on the executor.
   */
  public AsyncResultTask(Callable<TaskResult<T>> loadTaskCallable, boolean runNow) {
    if (runNow) {
      try {
        setResultInternal(loadTaskCallable.call());
      } catch (Throwable e) {
        setResultInternal(new TaskResult<>(e));
      }
    } else {
      executor.execute(new ResultFuture(loadTaskCallable));
    }
  }

  public synchronized AsyncResultTask<T> addFailureListener(ResultListener2<Throwable> listener) {
    // A pending task, or a result without an exception, only registers the listener.
    if (result != null && result.getException() != null) {
      // Already failed.
      listener.onResult(result.getException());
    }
    failureListeners.add(listener);

    return this;
  }

  public synchronized AsyncResultTask<T> addSuccessListener(ResultListener2<T> listener) {
    if (result != null && result.getValue() != null) {
      // Already succeeded.
      listener.onResult(result.getValue());
    }
    successListeners.add(listener);

    return this;
  }

  public final synchronized void notifyFailureListeners(Throwable e) {
    // Allow move/remove operations from within the listener
    List<ResultListener2<Throwable>> listeners = new ArrayList<>(failureListeners);

    // A failure with no listener registered is logged and dropped.
    if (listeners.isEmpty()) {
      Logger.d("Lottie encountered an error but no failure listener was added:", e);
      return;
    }

    for (ResultListener2<Throwable> l : listeners) {
      l.onResult(e);
    }
  }

  public final void postResult() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (result == null) {
          return;
        }

        // Reads the volatile field once, so the value check and both branches use the same result.
        TaskResult<T> result = AsyncResultTask.this.result;
        // A null value counts as failure, even when the exception is also null.
        if (result.getValue() != null) {
          notifySuccessListeners(result.getValue());
        } else {
          notifyFailureListeners(result.getException());
        }
      }
    });
  }

  public final synchronized void notifySuccessListeners(T result) {
    // Allow adding/removing inside a success listener.
    List<ResultListener2<T>> listeners = new ArrayList<>(successListeners);
    for (ResultListener2<T> l : listeners) {
      l.onResult(result);
    }
  }

  public synchronized AsyncResultTask<T> removeFailureListener(ResultListener2<Throwable> listener) {
    failureListeners.remove(listener);
    return this;
  }

  public synchronized AsyncResultTask<T> removeSuccessListener(ResultListener2<T> listener) {
    successListeners.remove(listener);
    return this;
  }

  public final void setResultInternal(TaskResult<T> result) {
    if (this.result != null) {
      throw new IllegalStateException("A task may only be set once.");
    }
    this.result = result;

    postResult();
  }

  public class ResultFuture extends FutureTask<TaskResult<T>> {
    public ResultFuture(Callable<TaskResult<T>> callable) {
      super(callable);
    }

    @Override public void done() {
      // A cancelled future stores no result, so no listener is notified.
      if (isCancelled()) {
        return;
      }

      try {
        setResultInternal(get());
      } catch (InterruptedException | ExecutionException e) {
        setResultInternal(new TaskResult<>(e));
      }
    }
  }
}
