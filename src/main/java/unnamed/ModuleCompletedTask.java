/*
 * Remote task that sends a module-completed request. It gets the service from the owner's
 * connection and calls requestWithExtras with the package name, a bundle holding the module id and
 * name, a default bundle, and a ModuleCompletedCallback. A RemoteException is logged as
 * notifyModuleCompleted and not rethrown, so no callback is registered.
 */
package unnamed;

import android.os.RemoteException;

public final class ModuleCompletedTask extends RemoteTask {

    @Override
    public final void execute() {
        try {
            ((RemoteBundleService) ModuleServiceClient.getServiceConnection(owner).getService()).requestWithExtras(ModuleServiceClient.getPackageName(owner), ModuleServiceClient.createModuleBundle(moduleId, moduleName), ModuleServiceClient.createDefaultBundle(), new ModuleCompletedCallback(owner, callback, moduleId, moduleName, resultCode));
        } catch (RemoteException e2) {
            ModuleServiceClient.getLogger().logError(e2, "notifyModuleCompleted");
        }
    }

    /**
     * taskSource goes to the base task, while callback is kept separately for the reply.
     */
    public ModuleCompletedTask(ModuleServiceClient cls, TaskSource taskSource, int moduleId, String s, TaskSource callback, int resultCode) {
        super(taskSource);
        this.owner = cls;
        this.moduleId = moduleId;
        this.moduleName = s;
        this.callback = callback;
        this.resultCode = resultCode;
    }

    public final ModuleServiceClient owner;

    public final int moduleId;

    public final String moduleName;

    public final TaskSource callback;

    public final int resultCode;
}
