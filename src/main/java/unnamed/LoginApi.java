package unnamed;

import io.reactivex.Observable;
import com.ralrelio.login.model.NewLoginModel;
import com.ralrelio.login.model.SendCaptchaModel;

import java.util.Map;

/**
 * Each method posts a form to the chsLogin path in its RequestPath. The FormField names are the
 * names sent on the wire and must match what the server expects.
 */
public interface LoginApi {

    @FormEncoded
    @RequestPath("chsLogin/emailLogin")
    Observable<ApiResponse<NewLoginModel>> emailLogin(@FormField("email") String email, @FormField("password") String password, @FormField("root") String root);

    @FormEncoded
    @RequestPath("chsLogin/emailCaptchaLogin")
    Observable<ApiResponse<NewLoginModel>> emailCaptchaLogin(@FormField("email") String email, @FormField("number") String number, @FormField("root") String root);

    @FormEncoded
    @RequestPath("chsLogin/login")
    Observable<ApiResponse<NewLoginModel>> passwordLogin(@FormField("username") String username, @FormField("password") String password, @FormField("root") String root);

    @FormEncoded
    @RequestPath("chsLogin/phoneCaptchaLogin")
    public Observable<ApiResponse<NewLoginModel>> phoneCaptchaLogin(@FormField("phone") String phone, @FormField("number") String number, @FormField("root") String root);

    /**
     * checkCaptcha and sendCaptcha key on phone; the email variants below key on email.
     */
    @FormEncoded
    @RequestPath("chsLogin/checkCaptcha")
    Observable<ApiResponse<Object>> checkCaptcha(@FormField("phone") String phone, @FormField("number") String number);

    @FormEncoded
    @RequestPath("chsLogin/checkEmailCaptcha")
    Observable<ApiResponse<Object>> checkEmailCaptcha(@FormField("email") String email, @FormField("number") String number);

    /**
     * captcha_type is sent unchanged as whatever string the caller passes.
     */
    @FormEncoded
    @RequestPath("chsLogin/sendCaptcha")
    Observable<ApiResponse<SendCaptchaModel>> sendCaptcha(@FormField("phone") String phone, @FormField("captcha_type") String captchaType);

    @FormEncoded
    @RequestPath("chsLogin/sendEmailCaptcha")
    Observable<ApiResponse<SendCaptchaModel>> sendEmailCaptcha(@FormField("email") String email, @FormField("captcha_type") String captchaType);

    @FormEncoded
    @RequestPath("chsLogin/bindEmail")
    Observable<ApiResponse<Object>> bindEmail(@FormField("email") String email, @FormField("number") String number);

    @FormEncoded
    @RequestPath("chsLogin/facebookLogin")
    Observable<ApiResponse<NewLoginModel>> facebookLogin(@FormField("id") String id, @FormField("nickname") String nickname, @FormField("avatar") String avatar);

    /**
     * Every map entry becomes a form field, so the map's keys are the names sent to the server.
     */
    @RequestPath("chsLogin/googleLogin")
    @FormEncoded
    Observable<ApiResponse<NewLoginModel>> googleLogin(@FormFieldMap Map<String,Object> req);
}
