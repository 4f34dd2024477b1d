package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;

/**
 * Told by WeatherManager of each weather result (the server's JSONObject) or request error.
 */
public interface WeatherListener {
    void onWeatherLoaded(Object response);

    void onWeatherFailed(BaseHTTPClient.ApiError error);
}
