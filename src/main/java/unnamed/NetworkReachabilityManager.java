/*
 * Tracks connectivity as one of four statuses held by a process-wide instance. startMonitoring
 * creates a NetworkChangeReceiver, runs it once for an initial reading and registers it for
 * connectivity broadcasts; checkNetwork runs that receiver again on demand. Each run maps the
 * active network to a status, stores it on the getInstance() object and passes it to the single
 * listener. checkNetwork uses the receiver that startMonitoring creates, so startMonitoring has to
 * be called first.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrelio.zztcp.ZLog;

public class NetworkReachabilityManager {
    // 网络状态监听
    public interface NetworkReachabilityListener {
        // 网络改变回调
        void onReachabilityChanged(NetworkReachabilityStatus status);
    }

    // 网络状态枚举
    public enum NetworkReachabilityStatus {
        // 未知
        NetworkReachabilityStatusUnknown,
        // 没有网络
        NetworkReachabilityStatusNotReachable,
        // 移动数据网络
        NetworkReachabilityStatusMobile,
        // WiFi 网络
        NetworkReachabilityStatusWifi
    }

    public static NetworkReachabilityManager getInstance() {
        return NetworkReachabilityManager.SingletonHolder.instance;
    }

    // 判断是否连接网络
    public boolean isConnected() {
        // Unknown and NotReachable both count as disconnected, so this returns false before the
        // first reading.
        return this.status == NetworkReachabilityStatus.NetworkReachabilityStatusWifi || this.status == NetworkReachabilityStatus.NetworkReachabilityStatusMobile;
    }

    // 判断网络状态
    public NetworkReachabilityStatus getStatus() {
        return status;
    }

    public void checkNetwork(Context context) {
        ZLog.logD("NetworkReachabilityManager", "enter foreground, checkNetwork");
        // A null intent does no harm here: the receiver only logs it and reads the state from
        // ConnectivityManager.
        receiver.onReceive(context, null);
    }

    public void startMonitoring(Context context) {
        receiver = new NetworkChangeReceiver();
        // Taking a reading before registering sets the status and notifies the listener without
        // waiting for a broadcast.
        receiver.onReceive(context, null);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the application context, so the registration is not tied
        // to the lifetime of the component passed in.
        context.getApplicationContext().registerReceiver(receiver, intentFilter);
    }

    public NetworkChangeReceiver receiver;

    public static class SingletonHolder {
        public static NetworkReachabilityManager instance = new NetworkReachabilityManager();
    }

    public NetworkReachabilityStatus status = NetworkReachabilityStatus.NetworkReachabilityStatusUnknown;
    public NetworkReachabilityListener listener;

    /**
     * Replaces any earlier listener and reports the current status at once, so a listener set
     * before startMonitoring receives Unknown; passing null removes the listener.
     */
    public void setListener(NetworkReachabilityListener l) {
        listener = l;
        if (listener != null) {
            listener.onReachabilityChanged(this.status);
        }
    }

    public final void setStatus(NetworkReachabilityStatus status) {
        this.status = status;
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                ZLog.logW("NetworkReachabilityManager", "NetworkChangeReceiver onReceive, intent is null.");
            }
            // Without a ConnectivityManager the run ends with no status change and no callback.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            ZLog.logW("NetworkReachabilityManager", "NetworkChangeReceiver onReceive, activeNetwork:" + activeNetwork);
            // A missing active network, or one that is not yet connected, is reported as
            // NotReachable.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet or VPN,
                // are reported as Wi-Fi.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // 当前使用无线网络
                    NetworkReachabilityManager.getInstance().setStatus(NetworkReachabilityStatus.NetworkReachabilityStatusWifi);
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // 当前使用移动数据网络
                    NetworkReachabilityManager.getInstance().setStatus(NetworkReachabilityStatus.NetworkReachabilityStatusMobile);
                } else {
                    NetworkReachabilityManager.getInstance().setStatus(NetworkReachabilityStatus.NetworkReachabilityStatusWifi);
                }
            } else {
                // 无网络
                NetworkReachabilityManager.getInstance().setStatus(NetworkReachabilityStatus.NetworkReachabilityStatusNotReachable);
            }

            // The listener is called after every reading, even when the status has not changed.
            // Broadcast runs arrive on the main thread, and checkNetwork runs on the caller's
            // thread.
            if (NetworkReachabilityManager.getInstance().listener != null) {
                NetworkReachabilityManager.getInstance().listener.onReachabilityChanged(NetworkReachabilityManager.getInstance().status);
            } else {
                ZLog.logW("NetworkReachabilityManager", "NetworkChangeReceiver onReceive, listener is null.");
            }
        }
    }

    public NetworkReachabilityManager() {
    }
}
