/*
 * Obtains this device's Firebase Cloud Messaging token and reports it to the server. initPush
 * passes the canInitPush gate, then fetchGoogleToken requests the token asynchronously. On
 * success, uploadToken sends the token as a GET to chsLogin/uploadDevice with the type "google".
 * The tokenUploaded flag, held on the singleton, stops further uploads once one has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralrelio.component.base.network.BaseHTTPClient;

import java.util.HashMap;
import java.util.Map;

public class PushTokenManager {
    public boolean tokenUploaded = false;
    public static PushTokenManager instance = null;

    /**
     * Creates the single instance lazily. The method is synchronized, so concurrent first calls
     * build only one instance.
     */
    public static synchronized PushTokenManager getInstance() {
        if (instance == null) {
            instance = new PushTokenManager();
        }
        return instance;
    }

    public final boolean canInitPush(Context context) {
        return true;
    }

    public void initPush(final Application context) {
        Logger.log("DPushUtils initPush " + context);
        if (canInitPush(context)) {
            fetchGoogleToken(context);
        }
    }

    public final void fetchGoogleToken(final Context context) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // A failed fetch is only logged, and nothing retries it here.
                if (!task.isSuccessful()) {
                    Logger.log("DPPushUtils", "Fetching FCM registration token failed" + task.getException());
                    return;
                }
                String token = task.getResult();
                PushTokenManager.this.uploadToken(context, "google", token);
                Logger.log("DPPushUtils", "getGoogleToken success");
            }
        });
    }

    public void initHuaweiPush(Activity context) {
        Logger.log("DPPushUtils initHuaWeiPush");
    }

    public void uploadToken(Context context, String type, String token) {
        // Skips the upload once an earlier one has succeeded. The flag is set only in the response
        // callback, so a failed upload leaves it false and a later call tries again.
        if (tokenUploaded) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("push_token", token);
        param.put("push_type", type);
        GameHttpClient request = new GameHttpClient();
        // The listener is attached before requestGet so that the response can update
        // tokenUploaded. A non-null ApiError leaves the flag unset.
        request.listener = new BaseHTTPClient.ResponseListener() {
            @Override
            public void onResult(Object job, BaseHTTPClient.ApiError result) {
                if (result != null) {
                    return;
                }
                tokenUploaded = true;
            }
        };
        Logger.log("update device " + type);
        request.requestGet("chsLogin/uploadDevice", param, null);
    }

    public boolean checkPushEnabled() {
        return PushSettings.isPushEnabled();
    }
}
