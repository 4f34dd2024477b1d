package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adds a shop emoji to the user's own emojis, for screens that only hold an EmojiInfo and a
 * listener. Both a free emoji and a paid one are taken through the shop's buyEmotionItem request;
 * the listener gets a null error on success.
 */
public final class EmojiManager {
    private static final EmojiManager instance = new EmojiManager();

    public static EmojiManager getInstance() {
        return instance;
    }

    /** A free emoji (status 1001): the shop hands it out at no cost. */
    public void addEmotion(EmojiInfo info, BaseHTTPClient.ResponseListener listener) {
        post(info, listener);
    }

    /** A paid emoji: the server takes the price from the user's gold. */
    public void purchase(EmojiInfo info, BaseHTTPClient.ResponseListener listener) {
        post(info, listener);
    }

    private void post(EmojiInfo info, BaseHTTPClient.ResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("emotion_id", info.getId() == null ? "" : info.getId());
        GameHttpClient call = new GameHttpClient();
        call.listener = listener;
        call.postJson("chsEmotion/buyEmotionItem", params, JSONObject.class, false);
    }
}
