/*
 * Retrofit interface for login and verification-code requests. Each method sends a form-encoded
 * POST to a path under chsLogin, with each parameter sent as the form field named in its
 * annotation. Each returns an RxJava Observable of the wrapped ApiResponse.
 */
package unnamed;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import com.ralrelio.login.model.NewLoginModel;
import com.ralrelio.login.model.SendCaptchaModel;

import java.util.Map;

public interface LoginApi {

    /**
     * Login calls yield a NewLoginModel; the root field is sent as the caller gives it.
     */
    @FormUrlEncoded
    @POST("chsLogin/emailLogin")
    Observable<ApiResponse<NewLoginModel>> emailLogin(@Field("email") String email, @Field("password") String password, @Field("root") String root);

    @FormUrlEncoded
    @POST("chsLogin/emailCaptchaLogin")
    Observable<ApiResponse<NewLoginModel>> emailCaptchaLogin(@Field("email") String email, @Field("number") String number, @Field("root") String root);

    @FormUrlEncoded
    @POST("chsLogin/login")
    Observable<ApiResponse<NewLoginModel>> passwordLogin(@Field("username") String username, @Field("password") String password, @Field("root") String root);

    @FormUrlEncoded
    @POST("chsLogin/phoneCaptchaLogin")
    public Observable<ApiResponse<NewLoginModel>> phoneCaptchaLogin(@Field("phone") String phone, @Field("number") String number, @Field("root") String root);

    /**
     * The check and bind calls leave their payload untyped as Object.
     */
    @FormUrlEncoded
    @POST("chsLogin/checkCaptcha")
    Observable<ApiResponse<Object>> checkCaptcha(@Field("phone") String phone, @Field("number") String number);

    @FormUrlEncoded
    @POST("chsLogin/checkEmailCaptcha")
    Observable<ApiResponse<Object>> checkEmailCaptcha(@Field("email") String email, @Field("number") String number);

    /**
     * The send calls take a captcha_type field alongside the phone or email, and return a
     * SendCaptchaModel.
     */
    @FormUrlEncoded
    @POST("chsLogin/sendCaptcha")
    Observable<ApiResponse<SendCaptchaModel>> sendCaptcha(@Field("phone") String phone, @Field("captcha_type") String captchaType);

    @FormUrlEncoded
    @POST("chsLogin/sendEmailCaptcha")
    Observable<ApiResponse<SendCaptchaModel>> sendEmailCaptcha(@Field("email") String email, @Field("captcha_type") String captchaType);

    @FormUrlEncoded
    @POST("chsLogin/bindEmail")
    Observable<ApiResponse<Object>> bindEmail(@Field("email") String email, @Field("number") String number);

    @FormUrlEncoded
    @POST("chsLogin/facebookLogin")
    Observable<ApiResponse<NewLoginModel>> facebookLogin(@Field("id") String id, @Field("nickname") String nickname, @Field("avatar") String avatar);

    /**
     * Unlike the other calls, field names come from the keys of the caller's map, each entry
     * becoming one form field.
     */
    @POST("chsLogin/googleLogin")
    @FormUrlEncoded
    Observable<ApiResponse<NewLoginModel>> googleLogin(@FieldMap Map<String,Object> req);
}
