package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters and the User-Agent that every Retrofit request carries, the same ones that
 * GameHttpClient adds to its own requests, as strings.
 */
public final class CommonParams {
    public static final CommonParams INSTANCE = new CommonParams();

    public String userAgent() {
        return BaseHTTPClient.userAgent;
    }

    public void addCommonParams(Map<String, String> params) {
        Map<String, Object> map = new HashMap<>(params);
        GameHttpClient.addCommonParams(map);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
