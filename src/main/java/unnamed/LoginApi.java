package unnamed;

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
    Observable2<ApiResponse<NewLoginModel>> emailLogin(@FormField("email") String email, @FormField("password") String password, @FormField("root") String root);

    @FormEncoded
    @RequestPath("chsLogin/emailCaptchaLogin")
    Observable2<ApiResponse<NewLoginModel>> emailCaptchaLogin(@FormField("email") String email, @FormField("number") String number, @FormField("root") String root);

    @FormEncoded
    @RequestPath("chsLogin/login")
    Observable2<ApiResponse<NewLoginModel>> passwordLogin(@FormField("username") String username, @FormField("password") String password, @FormField("root") String root);

    @FormEncoded
    @RequestPath("chsLogin/phoneCaptchaLogin")
    public Observable2<ApiResponse<NewLoginModel>> phoneCaptchaLogin(@FormField("phone") String phone, @FormField("number") String number, @FormField("root") String root);

    /**
     * checkCaptcha and sendCaptcha key on phone; the email variants below key on email.
     */
    @FormEncoded
    @RequestPath("chsLogin/checkCaptcha")
    Observable2<ApiResponse<Object>> checkCaptcha(@FormField("phone") String phone, @FormField("number") String number);

    @FormEncoded
    @RequestPath("chsLogin/checkEmailCaptcha")
    Observable2<ApiResponse<Object>> checkEmailCaptcha(@FormField("email") String email, @FormField("number") String number);

    /**
     * captcha_type is sent unchanged as whatever string the caller passes.
     */
    @FormEncoded
    @RequestPath("chsLogin/sendCaptcha")
    Observable2<ApiResponse<SendCaptchaModel>> sendCaptcha(@FormField("phone") String phone, @FormField("captcha_type") String captchaType);

    @FormEncoded
    @RequestPath("chsLogin/sendEmailCaptcha")
    Observable2<ApiResponse<SendCaptchaModel>> sendEmailCaptcha(@FormField("email") String email, @FormField("captcha_type") String captchaType);

    @FormEncoded
    @RequestPath("chsLogin/bindEmail")
    Observable2<ApiResponse<Object>> bindEmail(@FormField("email") String email, @FormField("number") String number);

    @FormEncoded
    @RequestPath("chsLogin/facebookLogin")
    Observable2<ApiResponse<NewLoginModel>> facebookLogin(@FormField("id") String id, @FormField("nickname") String nickname, @FormField("avatar") String avatar);

    /**
     * Every map entry becomes a form field, so the map's keys are the names sent to the server.
     */
    @RequestPath("chsLogin/googleLogin")
    @FormEncoded
    Observable2<ApiResponse<NewLoginModel>> googleLogin(@FormFieldMap Map<String,Object> req);
}
