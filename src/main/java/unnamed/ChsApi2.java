/*
 * Declares two form-encoded POST endpoints as a Retrofit interface, and each returns an Observable
 * of ApiResponse. Callers run them through RxRequestKt.request, which moves the call off the main
 * thread.
 */
package unnamed;

import io.reactivex.Observable;
import com.ralrelio.component.base.model.userPage.UserPageModel;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChsApi2 {
    @POST("chs/addProblemInfo")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> addProblemInfo(@FieldMap Map<String, Object> fields);
    
    @POST("chs/userPersonalSuperPage")
    @FormUrlEncoded
    Observable<ApiResponse<UserPageModel>> getUserPersonalSuperPage(@Field("uid") String uid);
}
