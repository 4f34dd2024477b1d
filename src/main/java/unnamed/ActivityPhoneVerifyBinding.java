/*
 * Binds the phone verification layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up nine required views by id in a fixed order and hands them to the
 * private constructor. A caller can also call bind directly on a tree inflated elsewhere. The
 * binding holds only view references and keeps no other state.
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

/**
 * View binding for layout/activity_phone_verify.xml: its root and one field per view with an id.
 */
public final class ActivityPhoneVerifyBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot with its LinearLayout type.
     */
    private final LinearLayout rootView;

    public final ScaleButton btnBack;

    public final EditText etPhoneNumber;

    public final ScaleButton btnSendMessage;

    public final ScaleButton btnConfirm;

    public final EditText etVerificationCode;

    public final TextView tvCountDown;

    public final LottieAnimationView animCheck;

    public final TextView tvVerifyCode;

    public final TextView tvSendTip;

    private ActivityPhoneVerifyBinding(LinearLayout rootView, ScaleButton btnBack, EditText etPhoneNumber, ScaleButton btnSendMessage, ScaleButton btnConfirm, EditText etVerificationCode, TextView tvCountDown, LottieAnimationView animCheck, TextView tvVerifyCode, TextView tvSendTip) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.etPhoneNumber = etPhoneNumber;
        this.btnSendMessage = btnSendMessage;
        this.btnConfirm = btnConfirm;
        this.etVerificationCode = etVerificationCode;
        this.tvCountDown = tvCountDown;
        this.animCheck = animCheck;
        this.tvVerifyCode = tvVerifyCode;
        this.tvSendTip = tvSendTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    public static ActivityPhoneVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPhoneVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the inflater uses parent only
        // for layout params and the addView below does the attaching; parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the first id in the order below whose view cannot be found stops the lookup, and
     * no binding is built. If a view exists under an id but is of another class, the cast throws
     * ClassCastException instead.
     */
    public static ActivityPhoneVerifyBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed.
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.et_phone_number;
            EditText etPhoneNumber = (EditText) rootView.findViewById(id);
            if (etPhoneNumber == null) {
                break missingId;
            }
            id = R.id.btn_send_message;
            ScaleButton btnSendMessage = (ScaleButton) rootView.findViewById(id);
            if (btnSendMessage == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            ScaleButton btnConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.et_verification_code;
            EditText etVerificationCode = (EditText) rootView.findViewById(id);
            if (etVerificationCode == null) {
                break missingId;
            }
            id = R.id.tv_count_down;
            TextView tvCountDown = (TextView) rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }
            id = R.id.anim_check;
            LottieAnimationView animCheck = (LottieAnimationView) rootView.findViewById(id);
            if (animCheck == null) {
                break missingId;
            }
            id = R.id.tv_verify_code;
            TextView tvVerifyCode = (TextView) rootView.findViewById(id);
            if (tvVerifyCode == null) {
                break missingId;
            }
            id = R.id.tv_send_tip;
            TextView tvSendTip = (TextView) rootView.findViewById(id);
            if (tvSendTip == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded; the root must be a LinearLayout or the
            // cast throws.
            return new ActivityPhoneVerifyBinding((LinearLayout) rootView, btnBack, etPhoneNumber, btnSendMessage, btnConfirm, etVerificationCode, tvCountDown, animCheck, tvVerifyCode, tvSendTip);
        }
        // Example: if btn_send_message is absent, the block breaks after the third lookup with id
        // still R.id.btn_send_message, and the message ends with that id's resource name in
        // Android's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
