/*
 * Runs as a SafeTask that tells the remote pack service a session failed. execute takes the bound
 * service from the PackManager's connection and calls notifySessionFailed with the package name, a
 * bundle for sessionId, default options and a ListCallback built around taskCallback.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Reports a failed session to the remote pack service.
 */
public final class NotifySessionFailedTask extends SafeTask {
    public final PackManager packManager;
    public final int sessionId;
    public final TaskCallback taskCallback;

    public NotifySessionFailedTask(
            PackManager packManager,
            TaskCallback callback,
            int sessionId,
            TaskCallback taskCallback) {
        // The callback given to the superclass is separate from taskCallback, which is handed to
        // ListCallback and also used to report a RemoteException.
        super(callback);
        this.packManager = packManager;
        this.sessionId = sessionId;
        this.taskCallback = taskCallback;
    }

    @Override
    public final void execute() {
        // A RemoteException is logged and passed to taskCallback wrapped in a RuntimeException.
        try {
            ((RemotePackService) PackManager.getServiceConnection(packManager).getService())
                    .notifySessionFailed(PackManager.getPackageName(packManager),
                            PackManager.sessionBundle(sessionId),
                            PackManager.defaultOptions(),
                            new ListCallback<>(packManager, taskCallback, (int[]) null));
        } catch (RemoteException e) {
            PackManager.getLogger().error(e, "notifySessionFailed");
            taskCallback.setException(new RuntimeException(e));
        }
    }
}
