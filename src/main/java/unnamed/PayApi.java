package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Payment calls. Each one sends the given params map to the path shown and returns a JSON result
 * wrapper.
 */
public interface PayApi {
    @xv3
    @hw3("chsPay/checkOrder")
    bx2<ApiResponse<JSONObject>> checkOrder(@wv3 Map<String, Object> params);

    @xv3
    @hw3("chsPay/googleConsumption")
    bx2<ApiResponse<JSONObject>> googleConsumption(@wv3 Map<String, Object> params);

    @xv3
    @hw3("chsPay/googlePayFail")
    bx2<ApiResponse<JSONObject>> reportGooglePayFail(@wv3 Map<String, Object> params);
}
