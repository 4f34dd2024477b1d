package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.xiaodupi.model.event.InviteFriendEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Sends friend requests for views that have no screen of their own to ask through, such as the
 * add button of a photo card.
 */
public final class FriendManager {
    private static final FriendManager instance = new FriendManager();

    public static FriendManager getInstance() {
        return instance;
    }

    /**
     * Asks the server to add uid as a friend. The listener gets the result, with a null error on
     * success; a sent request is announced with an InviteFriendEvent, as the user page does.
     */
    public void addFriend(final String uid, final BaseHTTPClient.ResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        GameHttpClient call = new GameHttpClient();
        call.listener = (data, error) -> {
            if (error == null) {
                EventBus.getDefault().post(new InviteFriendEvent(uid));
            }
            if (listener != null) {
                listener.onResult(data, error);
            }
        };
        call.postJson("chsFriend/applyFriend", params, JSONObject.class, false);
    }
}
