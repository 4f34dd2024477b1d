package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class CancelDownloadsTask extends RemoteTask {
    public final DownloadServiceClient owner;

    public final List keys;

    public final TaskResultHolder callback;

    public CancelDownloadsTask(DownloadServiceClient owner, TaskResultHolder result, List list, TaskResultHolder callback) {
        super(result);
        this.owner = owner;
        this.keys = list;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // The keys are converted to bundles before the remote call.
        ArrayList bundles = DownloadServiceClient.toBundleList(this.keys);
        try {
            ((RemoteBundleService) DownloadServiceClient.getConnection(this.owner).getService()).requestWithBundleList(DownloadServiceClient.getPackageName(this.owner), bundles, DownloadServiceClient.getOptionsBundle(), new DownloadsCallback<>(this.owner, this.callback, (byte[]) null));
        } catch (RemoteException e) {
            // The callback is handed over only on a successful call, so on this path the failure
            // is logged and given to it here, wrapped in a RuntimeException.
            DownloadServiceClient.getLogger().error(e, "cancelDownloads(%s)", this.keys);
            this.callback.setException(new RuntimeException(e));
        }
    }
}
