package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last body each request path answered with, for the run of the app, so a later failed
 * request to the same path can show it instead.
 */
public final class ResponseCache {
    private static final ResponseCache INSTANCE = new ResponseCache();

    private final Map<String, String> bodies = new HashMap<>();

    public static ResponseCache getInstance() {
        return INSTANCE;
    }

    /**
     * A null body (a failed request) keeps what was stored before.
     */
    public synchronized void put(String path, Object body) {
        if (path != null && body != null) {
            bodies.put(path, body.toString());
        }
    }

    /**
     * Returns null when nothing was stored for the path.
     */
    public synchronized String get(String path) {
        return bodies.get(path);
    }
}
