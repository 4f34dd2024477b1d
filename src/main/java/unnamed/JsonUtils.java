package unnamed;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one Gson, shared by all parsing and serializing of models.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static Gson getInstance() {
        return GSON;
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * A view's on-screen rectangle as {"x", "y", "width", "height"}.
     */
    public static JSONObject createBounds(int x, int y, int width, int height) {
        JSONObject bounds = new JSONObject();
        try {
            bounds.put("x", x);
            bounds.put("y", y);
            bounds.put("width", width);
            bounds.put("height", height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bounds;
    }
}
