/*
 * Helpers for running work off the calling thread. executeAsync runs a Callable on an executor and
 * posts its result to a handler. createThreadPool builds a one-thread pool whose threads carry a
 * name and an Android process priority. callWithTimeout waits a bounded time for a task's result.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskExecutors {

    /**
     * This task runs the callable on the executor's thread, then hands the result to the callback
     * on the handler's thread.
     */
    public static class CallbackTask<T> implements Runnable {
        public Callable<T> callable;
        public ResultConsumer<T> callback;
        public Handler handler;

        public CallbackTask(Handler handler, Callable<T> callable, ResultConsumer<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                // a failed call is delivered as null
            }
            // The values are copied into finals so the anonymous Runnable can capture them.
            final ResultConsumer<T> listener = callback;
            final T value = result;
            // Posting to the handler means the callback runs on the handler's looper thread, not
            // on the worker thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.accept(value);
                }
            });
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public String name;
        public int priority;

        public NamedThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Every thread made by this factory gets the same name and priority.
            Thread t = new PriorityThread(r, name, priority);
            return t;
        }

        public static class PriorityThread extends Thread {

            /**
             * This holds an Android process priority value for Process.setThreadPriority, not a
             * java.lang.Thread priority.
             */
            public final int priority;

            public PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // setThreadPriority applies to the calling thread, so it has to run here, on the
                // new thread, before the task starts.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    public static <T> void executeAsync(Executor executor, Callable<T> callable, ResultConsumer<T> callback) {
        Handler handler = HandlerFactory.create();
        executor.execute(new CallbackTask<>(handler, callable, callback));
    }

    public static ThreadPoolExecutor createThreadPool(String name, int priority, int keepAliveTime) {
        ThreadFactory threadFactory = new NamedThreadFactory(name, priority);
        // With 0 core threads, at most 1 thread and an unbounded deque, tasks queue up and run one
        // at a time in submission order. keepAliveTime is in milliseconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), threadFactory);
        // allowCoreThreadTimeOut(true) throws IllegalArgumentException when keepAliveTime is 0 or
        // less.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * timeout is in milliseconds.
     */
    public static <T> T callWithTimeout(ExecutorService executor, Callable<T> task, int timeout) throws InterruptedException {
        Future future = executor.submit(task);
        try {
            return (T) future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException ee) {
            // An exception thrown by the task reaches the caller wrapped in a RuntimeException.
            throw new RuntimeException(ee);
        } catch (InterruptedException ie) {
            throw ie;
        } catch (TimeoutException te) {
            // A timeout is reported as an InterruptedException with the message "timeout". The
            // submitted task is not cancelled and may keep running.
            throw new InterruptedException("timeout");
        }
    }
}
