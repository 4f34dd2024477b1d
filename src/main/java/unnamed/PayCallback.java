package unnamed;

import org.json.JSONObject;

/**
 * Told of a payment that the server has confirmed (GooglePlayManager's global callback; the Garena
 * pay service takes one too, through GarenaPayCallbackAdapter).
 */
public interface PayCallback {
    void onPaySuccess(String profileId, JSONObject data);
}
