/*
 * Turns the delete-account verify layout into typed view references, eleven of them under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks each view up
 * in declaration order and builds the binding only when every one is found. Otherwise it stops at
 * the first gap and throws a NullPointerException carrying that view's resource name. The
 * constructor is private, so a binding exists only with all fields filled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/delete_account_verify.xml: its root and one field per view with an id.
 */
public final class DeleteAccountVerifyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvPhone;

    public final EditText etCaptcha;

    /**
     * Typed as a plain TextView, so bind accepts any TextView subclass under this id.
     */
    public final TextView dpbSendCaptcha;

    public final EditText etPassword;

    public final ScaleButton btnClear;

    public final ScaleButton btnShow;

    public final ScaleButton btnSubmit;

    public final ConstraintLayout clCaptcha;

    public final ConstraintLayout clPassword;

    public final TextView tvCode;

    /**
     * Bound as a LottieAnimationView; the cast in bind requires the layout to use that view class
     * or a subclass.
     */
    public final LottieAnimationView animCheck;

    private DeleteAccountVerifyBinding(LinearLayout rootView, TextView tvPhone, EditText etCaptcha, TextView dpbSendCaptcha, EditText etPassword, ScaleButton btnClear, ScaleButton btnShow, ScaleButton btnSubmit, ConstraintLayout clCaptcha, ConstraintLayout clPassword, TextView tvCode, LottieAnimationView animCheck) {
        this.rootView = rootView;
        this.tvPhone = tvPhone;
        this.etCaptcha = etCaptcha;
        this.dpbSendCaptcha = dpbSendCaptcha;
        this.etPassword = etPassword;
        this.btnClear = btnClear;
        this.btnShow = btnShow;
        this.btnSubmit = btnSubmit;
        this.clCaptcha = clCaptcha;
        this.clPassword = clPassword;
        this.tvCode = tvCode;
        this.animCheck = animCheck;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DeleteAccountVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done with addView after inflating rather than by the inflater, because
     * inflating with attach true would return the parent instead of the layout root that bind
     * needs. parent may be null only when attachToParent is false.
     */
    public static DeleteAccountVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delete_account_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set just before each findViewById, so whichever lookup returns null leaves its own id
     * behind when the break leaves the labeled block.
     */
    public static DeleteAccountVerifyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_phone;
            TextView tvPhone = (TextView) rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.et_captcha;
            EditText etCaptcha = (EditText) rootView.findViewById(id);
            if (etCaptcha == null) {
                break missingId;
            }
            id = R.id.dpb_send_captcha;
            TextView dpbSendCaptcha = (TextView) rootView.findViewById(id);
            if (dpbSendCaptcha == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = (EditText) rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.btn_clear;
            ScaleButton btnClear = (ScaleButton) rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }
            id = R.id.btn_show;
            ScaleButton btnShow = (ScaleButton) rootView.findViewById(id);
            if (btnShow == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            ScaleButton btnSubmit = (ScaleButton) rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.cl_captcha;
            ConstraintLayout clCaptcha = (ConstraintLayout) rootView.findViewById(id);
            if (clCaptcha == null) {
                break missingId;
            }
            id = R.id.cl_password;
            ConstraintLayout clPassword = (ConstraintLayout) rootView.findViewById(id);
            if (clPassword == null) {
                break missingId;
            }
            id = R.id.tv_code;
            TextView tvCode = (TextView) rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }
            id = R.id.anim_check;
            LottieAnimationView animCheck = (LottieAnimationView) rootView.findViewById(id);
            if (animCheck == null) {
                break missingId;
            }
            // All eleven views were found; the root itself must be a LinearLayout for this cast to
            // pass.
            return new DeleteAccountVerifyBinding((LinearLayout) rootView, tvPhone, etCaptcha, dpbSendCaptcha, etPassword, btnClear, btnShow, btnSubmit, clCaptcha, clPassword, tvCode, animCheck);
        }
        // For example, if the first seven views are found and cl_captcha is not, the eighth lookup
        // breaks out and the message names cl_captcha; later views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
