/*
 * Sends JSON requests over TcpClient and reports each result through ResultCallback, and keeps
 * TcpClient told of the network type. init registers a reachability listener that applies the net
 * type on every report, records the last status in the static networkStatus, and on a real change
 * disconnects the client and posts a NetworkStateChageEvent; init also applies the current status
 * once. postWithBytes serializes the parameter and sends it, and its response listener turns a
 * transport code, a nonzero status or a parse failure into onError and anything else into
 * onSuccess. TAG and networkStatus are static and shared by every caller.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.RemoteException;

import com.ralrelio.component.base.model.event.NetworkStateChageEvent;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.api.Response;
import com.ralrelio.xiaodupi.controller.im.venus.VenusUtils;
import com.ralrelio.zztcp.TcpClient;
import com.ralrelio.zztcp.ZLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Type;

import org.json.JSONObject;

import unnamed.NetworkReachabilityManager.NetworkReachabilityStatus;

public class TcpRequestHelper {
    public static String TAG = "ZZTCP";
    /**
     * Starts as Unknown, which init's listener treats as not yet set, so the first report is only
     * logged and stored.
     */
    public static NetworkReachabilityStatus networkStatus = NetworkReachabilityStatus.NetworkReachabilityStatusUnknown;

    public static void onNetworkChanged(NetworkReachabilityStatus status) {
        applyNetType(status);
    }

    public static NetworkReachabilityStatus getNetworkStatus(){
        return networkStatus;
    }

    public static NetworkReachabilityStatus setNetworkStatus(NetworkReachabilityStatus status){
        networkStatus = status;
        return status;
    }

    public static String describeStatus(NetworkReachabilityStatus status){
        return statusName(status);
    }

    /**
     * The default branch covers any unmatched value, but a null status throws NullPointerException
     * at the switch.
     */
    public static String statusName(NetworkReachabilityStatus status) {
        String type;
        switch (status) {
            case NetworkReachabilityStatusWifi:
                type = "wifi";
                break;
            case NetworkReachabilityStatusMobile:
                type = "mobile";
                break;
            case NetworkReachabilityStatusNotReachable:
                type = "no net";
                break;
            case NetworkReachabilityStatusUnknown:
            default:
                type = "unknown";
                break;
        }
        return type;
    }

    /**
     * Same as postWithBytes with no extra bytes.
     */
    public static <T> void post(String payloadType, Object param, final Type responseType, final ResultCallback<T> callback) {
        postWithBytes(payloadType, param, null, responseType, callback);
    }

    public static <T> void postWithBytes(final String path, Object param, byte[] bytes, final Type responseType, final ResultCallback callback) {
        String requestStr;
        // A String param is sent as given and anything else goes through JsonUtils.toJson; a null
        // param throws NullPointerException here before anything is sent.
        if (param.getClass().equals(String.class)) { //有很多地方都直接用String作为param
            requestStr = (String) param;
        } else {
            requestStr = JsonUtils.getInstance().toJson(param);
        }

        Logger.d("tcp client", "post data path:" + path + " param:" + requestStr);
        final String finalRequestStr = requestStr;
        // Taken before send, so each duration logged in the listener spans the whole request and
        // response.
        final long startTime = System.currentTimeMillis();
        TcpClient.send(path, requestStr, bytes, new TcpClient.SendRespListener() {
            @Override
            public void onSendResp(int code, String resp) {
                final long endTime = System.currentTimeMillis();
                final long duration = endTime - startTime;
                // A nonzero transport code is offset by 30000, so code 5 reaches onError as 30005
                // together with the mc string; a RemoteException thrown from the callback is only
                // printed.
                if (code != 0) {
                    ZLog.logI(TAG, "tcp post:" + path + ", duration:" + duration + " ms, error:" + code);
                    if (callback != null) {
                        int errCode = code + 30000;
                        try {
                            callback.onError(errCode, SampleApplicationLike.getAppContext().getString(R.string.mc));
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    return;
                }

                // Set just before calling the callback, so an exception thrown by onError or
                // onSuccess inside this try does not lead to a second onError with 40000.
                boolean delivered = false;
                try {
                    Response target;
                    Object data = "";

                    // When the caller asks for Response itself, the whole reply is parsed into it;
                    // otherwise message, status and data are read from the JSON object. Missing
                    // fields give "" and 0, so a reply without status counts as success. With a
                    // null responseType the data stays a raw string in data, not target.data.
                    if(responseType != null && VenusUtils.getRawType(responseType) == Response.class){ //如果需要的是Response原数据的情况
                        target = (Response) JsonUtils.getInstance().fromJson(resp, responseType);
                    }else{//包装成Response对象
                        JSONObject json = new JSONObject(resp);
                        target = new Response<>();
                        target.message = json.optString("message");
                        target.status = json.optInt("status");
                        if(responseType == null){
                            data = json.optString("data");
                        } else {
                            target.data = JsonUtils.getInstance().fromJson(json.optString("data"), responseType);
                        }
                    }
                    // The server's status and message reach onError unchanged, and no success log
                    // is written.
                    if (target.status != 0) {
                        ZLog.logI(TAG, "tcp post:" + path + ", duration:" + duration + " ms, status error:" + target.status + " error mesage:"
                                + target.message);
                        if (callback != null) {
                            delivered = true;
                            callback.onError(target.status, target.message);
                        }
                        return;
                    }

                    ZLog.logI(TAG, "tcp post:" + path + ", duration:" + duration + " ms, success");

                    Logger.logJson(resp,
                            "payloadType is ~" + path + "\n" +
                            "requestStr is ~ " + finalRequestStr + "\n" +
                            "response is ~ " );

                    if (callback != null) {
                        delivered = true;
                        // Delivers the raw data string when responseType is null, and the parsed
                        // target.data otherwise.
                        callback.onSuccess(responseType != null ? target.data : data);
                    }
                } catch (Exception e) {
                    // Reached on invalid JSON, on failed parsing of data, and on exceptions from
                    // the callback; the stack trace goes to both logs, and onError(40000, lc
                    // string) runs only if no callback was made yet.
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e(sw.toString());
                    ZLog.logI(TAG, "tcp post:" + path + ", duration:" + duration + " ms, json error");
                    ZLog.logI(TAG, "crash detail : " + sw.toString());

                    if (callback != null && !delivered) {
                        try {
                            callback.onError(40000, SampleApplicationLike.getAppContext().getString(R.string.lc));
                        } catch (RemoteException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public interface ResultCallback<T> {
        /**
         * 请求失败
         * @param code 错误代码
         * @param message 错误信息
         * @throws RemoteException
         */
        void onError(int code, String message) throws RemoteException;

        /**
         * 请求成功
         * @param result 数据
         * @throws RemoteException
         */
        void onSuccess(T result) throws RemoteException;
    }

    public static void applyNetType(NetworkReachabilityStatus status){
        // Traced mapping: Wifi gives 1, Mobile gives 2, NotReachable keeps the initial 3, and
        // Unknown or any other value gives 0.
        int netType = 3;
        switch (status) {
            case NetworkReachabilityStatusWifi:
                netType = 1;
                break;
            case NetworkReachabilityStatusMobile:
                netType = 2;
                break;
            case NetworkReachabilityStatusNotReachable:
                break;
            case NetworkReachabilityStatusUnknown:
            default:
                netType = 0;
                break;
        }
        TcpClient.setNetType(netType);
    }

    public static void init(){
        NetworkReachabilityManager.getInstance().setListener(new NetworkReachabilityManager.NetworkReachabilityListener() {
            @Override
            public void onReachabilityChanged(NetworkReachabilityStatus _status) {
                NetworkReachabilityStatus status = _status;
                // Runs before the checks below, so TcpClient gets the net type even for the first
                // report and for repeated ones.
                onNetworkChanged(status);
                // Stored Unknown means no report has been kept yet. If a later report is Unknown
                // after, say, Wifi, it counts as a change: the client disconnects with (2, true),
                // the event carries true, and because Unknown is then stored, the next report is
                // again handled as a first one.
                if(getNetworkStatus() == NetworkReachabilityStatus.NetworkReachabilityStatusUnknown){ //首次设置网络状态
                    ZLog.logI(TAG, "network:" + describeStatus(status));
                    setNetworkStatus(status);
                    return;
                }else if(status == getNetworkStatus()){ //网络状态没有变化
                    return;
                }

                ZLog.logD(TAG, "network changed to:" + describeStatus(status));

                setNetworkStatus(status);

                // NotReachable calls disconnectAsync(3, false) and every other new status calls
                // (2, true); the posted event is true unless the new status is NotReachable.
                switch (status) {
                    case NetworkReachabilityStatusNotReachable:
                        TcpClient.disconnectAsync(3, false);
                        break;

                    default:
                        TcpClient.disconnectAsync(2, true);
                        break;
                }
                EventBus.getDefault().post(new NetworkStateChageEvent(status != NetworkReachabilityStatus.NetworkReachabilityStatusNotReachable));
            }
        });
        //先设置一次
        NetworkReachabilityStatus status;
        // Applies the current status once so TcpClient has a net type before any change arrives;
        // networkStatus stays Unknown, so the listener still treats its first callback as the
        // first report.
        status = NetworkReachabilityManager.getInstance().getStatus();
        ZLog.logI(TAG, "force set net work type:" + statusName(status));
        applyNetType(status);
    }
}
