/*
 * On each broadcast, starts the HTTP cache manager when ConfigManager reports availability and is
 * not disabled; otherwise passes the context to handleUnavailable.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConfigManager.isAvailable(context) && !ConfigManager.INSTANCE.isDisabled()) {
            HttpCacheManager.getInstance().start(context);
        } else {
            ConfigManager.INSTANCE.handleUnavailable(context);
        }
    }
}
