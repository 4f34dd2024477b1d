package unnamed;

import io.reactivex.Observable;
import java.util.Map;

import org.json.JSONObject;

/**
 * Payment calls. Each one sends the given params map to the path shown and returns a JSON result
 * wrapper.
 */
public interface PayApi {
    @xv3
    @hw3("chsPay/checkOrder")
    Observable<ApiResponse<JSONObject>> checkOrder(@wv3 Map<String, Object> params);

    @xv3
    @hw3("chsPay/googleConsumption")
    Observable<ApiResponse<JSONObject>> googleConsumption(@wv3 Map<String, Object> params);

    @xv3
    @hw3("chsPay/googlePayFail")
    Observable<ApiResponse<JSONObject>> reportGooglePayFail(@wv3 Map<String, Object> params);
}
