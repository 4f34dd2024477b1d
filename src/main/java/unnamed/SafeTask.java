/*
 * Runnable whose run calls the subclass's execute and passes any thrown Exception to the callback,
 * dropping it when there is none; Errors are not caught.
 */
package unnamed;

public abstract class SafeTask implements Runnable {

    public final TaskCallback<?> callback;

    public SafeTask() {
        this.callback = null;
    }

    public SafeTask(TaskCallback<?> callback) {
        this.callback = callback;
    }

    public final TaskCallback<?> getCallback() {
        return callback;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception ex) {
            if (callback != null) {
                callback.onError(ex);
            }
        }
    }

}
