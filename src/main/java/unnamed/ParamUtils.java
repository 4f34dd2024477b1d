package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Request body helpers for the form-encoded API calls.
 */
public final class ParamUtils {

    private ParamUtils() {
    }

    /**
     * A new, empty, mutable body for a request that sends no fields of its own; the common
     * parameters are added to every request by the HTTP client.
     */
    public static Map<String, Object> defaultParams() {
        return new HashMap<>();
    }

    /**
     * A boolean as the API sends it: 1 for true, 0 for false.
     */
    public static int fromBoolean(boolean value) {
        return value ? 1 : 0;
    }
}
