/*
 * Runs task dispatch in stages: start hands scheduleDispatch to the injected executor, which gives
 * the scheduler a DispatchRunnable built from this loader, and run sends every task in the queue
 * to the runner.
 */
package unnamed;

import java.util.concurrent.Executor;

public class BackgroundTaskLoader {

    public final Executor executor;
    public final TaskQueue taskQueue; // 依赖任务队列
    public final TaskRunner taskRunner; // 依赖执行器
    public final TaskScheduler scheduler; // 依赖调度器

    public BackgroundTaskLoader(
            Executor executor,
            TaskQueue taskQueue,
            TaskRunner taskRunner,
            TaskScheduler scheduler) {
        this.executor = executor;
        this.taskQueue = taskQueue;
        this.taskRunner = taskRunner;
        this.scheduler = scheduler;
    }

    // 提供启动调度的方法
    public void start() {
        executor.execute(this::scheduleDispatch); // 直接用注入的 executor 执行调度
    }

    // 内部调度逻辑
    private void scheduleDispatch() {
        scheduler.scheduleTask(new DispatchRunnable(this));
    }

    // 内部分发逻辑
    public Object run() {
        dispatchTasks(); // 实际执行任务分发
        return null;
    }

    private void dispatchTasks() {
        for (Task task : taskQueue.getTasks()) {
            // Every task gets the same second argument, 1; an empty task list dispatches nothing.
            taskRunner.execute(task, 1);
        }
    }
}
