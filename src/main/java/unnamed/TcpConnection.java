package unnamed;

import android.content.Context;

import com.ralrelio.component.base.network.TCPHostInfo;
import com.ralrelio.xiaodupi.controller.im.model.api.Connect;
import com.ralrelio.zztcp.TcpClient;
import com.ralrelio.zztcp.ZLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One IM session for the signed-in user: opens TcpClient to the environment's TCP host, signs in
 * with the connect payload (Connect, signed with the host's auth key, plus the user's uid), and
 * hands the client's state changes, pushes and kicks to the listener.
 */
public class TcpConnection implements TcpClient.Callback {

    public interface Listener {
        /** A push from the server. */
        void onSendReq(String type, String payload);

        /** The server ended the session; 1 means the account signed in elsewhere. */
        void onServerDisconnect(int code);

        /** 0 disconnected, 1 connecting, 2 connected (TcpClient's status). */
        void onConnectStateChanged(int state);
    }

    private final Listener listener;
    private Context context;
    private TCPHostInfo hostInfo;
    private String uid = "";
    private boolean closed;

    public TcpConnection(Listener listener) {
        this.listener = listener;
    }

    /**
     * Takes the TCP host of the chosen environment (EnvironmentConfig, else the server
     * environment's own) and the uid of the signed-in user.
     */
    public void init(Context context, boolean firstConnect) {
        this.context = context.getApplicationContext();
        hostInfo = EnvironmentConfig.hostInfo != null ? EnvironmentConfig.hostInfo : AppConfigStore.config.tcpHostInfo;
        if (UserInfoManager.INSTANCE.getUserInfo() != null && UserInfoManager.INSTANCE.getUserInfo().getUid() != null) {
            uid = UserInfoManager.INSTANCE.getUserInfo().getUid();
        }
        ZLog.logI(TcpClient.TAG, "init tcp " + hostInfo.ipAddress + ":" + hostInfo.port + ", uid:" + uid + ", first connect:" + firstConnect);
    }

    public void start() {
        if (hostInfo == null) {
            hostInfo = EnvironmentConfig.hostInfo != null ? EnvironmentConfig.hostInfo : AppConfigStore.config.tcpHostInfo;
        }
        String host = hostInfo.ipAddress != null && !hostInfo.ipAddress.isEmpty() ? hostInfo.ipAddress : hostInfo.domain;
        TcpClient.start(host, hostInfo.port, this);
    }

    public void close(boolean reset) {
        closed = true;
        TcpClient.stop(reset);
    }

    @Override
    public String buildConnectPayload() {
        String payload = context != null ? Connect.getConnectReqPayload(context, hostInfo.appAuthKey) : "{}";
        try {
            JSONObject json = new JSONObject(payload);
            json.put("uid", uid);
            json.put("app_key", hostInfo.appKey);
            return json.toString();
        } catch (JSONException e) {
            return payload;
        }
    }

    @Override
    public void onConnectStateChanged(int status) {
        if (!closed) {
            listener.onConnectStateChanged(status);
        }
    }

    @Override
    public void onPush(String type, String payload) {
        if (!closed) {
            listener.onSendReq(type, payload);
        }
    }

    @Override
    public void onServerDisconnect(int code) {
        listener.onServerDisconnect(code);
    }
}
