/*
 * Broadcast receiver that passes each received intent on to the manager's executor as a
 * NetworkChangeRunnable. It does nothing when the executor is null and never reads the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public final NetworkReportManager manager;

    public NetworkChangeReceiver(NetworkReportManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkReportManager.getExecutor(manager) != null) {
            NetworkReportManager.getExecutor(manager).execute(new NetworkChangeRunnable(this));
        }
    }
}
