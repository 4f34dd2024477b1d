/*
 * Wraps the sms_verification layout so callers reach its twelve views as typed final fields
 * instead of repeated lookups. inflate builds the layout and hands its root to bind. bind looks up
 * each id in turn and constructs the binding only when all are found. Otherwise it throws with the
 * resource name of the first id that is missing. The fields are set once in the private
 * constructor and never change afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.login.activity.view.CountdownTextView;

/**
 * View binding for layout/sms_verification.xml: its root and one field per view with an id.
 */
public final class SmsVerificationBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it; a layout with any other root type
     * fails inside bind with a ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Every public field is non-null once the binding exists, since bind returns only after each
     * lookup found a view.
     */
    public final EditText etVerificationCode;

    public final EditText etPhoneNumber;

    public final ScaleButton btnBack;

    public final ScaleButton btnSendMessage;

    public final ScaleButton btnPassword;

    public final TextView tvAgreement;

    public final ScaleButton btnProtocol;

    /**
     * Declared as CountdownTextView rather than TextView, so a layout that puts a plain TextView
     * under tv_count_down passes the null check but fails at the cast in bind.
     */
    public final CountdownTextView tvCountDown;

    public final TextView tvVerifyCode;

    public final TextView tvSend;

    public final LottieAnimationView animCheck;

    public final ScaleButton btnConfirm;

    /**
     * Private, so instances come only from bind, which passes the views in the same order as the
     * fields are declared.
     */
    private SmsVerificationBinding(LinearLayout rootView, EditText etVerificationCode, EditText etPhoneNumber, ScaleButton btnBack, ScaleButton btnSendMessage, ScaleButton btnPassword, TextView tvAgreement, ScaleButton btnProtocol, CountdownTextView tvCountDown, TextView tvVerifyCode, TextView tvSend, LottieAnimationView animCheck, ScaleButton btnConfirm) {
        this.rootView = rootView;
        this.etVerificationCode = etVerificationCode;
        this.etPhoneNumber = etPhoneNumber;
        this.btnBack = btnBack;
        this.btnSendMessage = btnSendMessage;
        this.btnPassword = btnPassword;
        this.tvAgreement = tvAgreement;
        this.btnProtocol = btnProtocol;
        this.tvCountDown = tvCountDown;
        this.tvVerifyCode = tvVerifyCode;
        this.tvSend = tvSend;
        this.animCheck = animCheck;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML have no parent to be
     * resolved against and are not applied.
     */
    public static SmsVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmsVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view itself, because an attached inflate
        // would return the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.sms_verification, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmsVerificationBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Labeled block: any failed lookup breaks out to the throw after it and skips the
        // constructor.
        missingId: {
            id = R.id.et_verification_code;
            // findViewById searches rootView and its descendants. The cast runs before the null
            // check, so a view of the wrong type throws ClassCastException, not the missing-view
            // error.
            EditText etVerificationCode = (EditText) rootView.findViewById(id);
            if (etVerificationCode == null) {
                break missingId;
            }
            // Lookups run in field order, so when several ids are absent only the first is
            // reported; for example, et_verification_code is reported before et_phone_number.
            id = R.id.et_phone_number;
            EditText etPhoneNumber = (EditText) rootView.findViewById(id);
            if (etPhoneNumber == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_send_message;
            ScaleButton btnSendMessage = (ScaleButton) rootView.findViewById(id);
            if (btnSendMessage == null) {
                break missingId;
            }
            id = R.id.btn_password;
            ScaleButton btnPassword = (ScaleButton) rootView.findViewById(id);
            if (btnPassword == null) {
                break missingId;
            }
            id = R.id.tv_agreement;
            TextView tvAgreement = (TextView) rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }
            id = R.id.btn_protocol;
            ScaleButton btnProtocol = (ScaleButton) rootView.findViewById(id);
            if (btnProtocol == null) {
                break missingId;
            }
            id = R.id.tv_count_down;
            CountdownTextView tvCountDown = (CountdownTextView) rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }
            id = R.id.tv_verify_code;
            TextView tvVerifyCode = (TextView) rootView.findViewById(id);
            if (tvVerifyCode == null) {
                break missingId;
            }
            id = R.id.tv_send;
            TextView tvSend = (TextView) rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }
            id = R.id.anim_check;
            LottieAnimationView animCheck = (LottieAnimationView) rootView.findViewById(id);
            if (animCheck == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            ScaleButton btnConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            // Reached only when all twelve lookups found a view. The cast of the root is the last
            // step that can fail.
            return new SmsVerificationBinding((LinearLayout) rootView, etVerificationCode, etPhoneNumber, btnBack, btnSendMessage, btnPassword, tvAgreement, btnProtocol, tvCountDown, tvVerifyCode, tvSend, animCheck, btnConfirm);
        }
        // The local String shares the label's name, which compiles because Java keeps labels and
        // variables apart. getResourceName turns the numeric id into its package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws at bind time, so a layout without one of these ids fails before any field is
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
