/*
 * Retrofit interface for three form-encoded POST calls under chsPay: checking an order, reporting
 * a Google Play consumption and reporting a failed Google payment. Each call sends the given map
 * as form fields and emits the response through an RxJava Observable.
 */
package unnamed;

import io.reactivex.Observable;
import java.util.Map;

import org.json.JSONObject;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayApi {
    @FormUrlEncoded
    @POST("chsPay/checkOrder")
    Observable<ApiResponse<JSONObject>> checkOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("chsPay/googleConsumption")
    Observable<ApiResponse<JSONObject>> googleConsumption(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("chsPay/googlePayFail")
    Observable<ApiResponse<JSONObject>> reportGooglePayFail(@FieldMap Map<String, Object> params);
}
