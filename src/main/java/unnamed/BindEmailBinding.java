package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/bind_email.xml: its root and one field per view with an id.
 */
public final class BindEmailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etEmailNumber;

    public final TextView tvVerifyCode;

    public final TextView tvSendTip;

    public final EditText etVerificationCode;

    public final TextView tvTitle;

    public final ScaleButton btnBack;

    public final View run;

    public final TextView tvCountDown;

    public final ScaleButton btnSendMessage;

    private BindEmailBinding(LinearLayout rootView, EditText etEmailNumber, TextView tvVerifyCode, TextView tvSendTip, EditText etVerificationCode, TextView tvTitle, ScaleButton btnBack, View run, TextView tvCountDown, ScaleButton btnSendMessage) {
        this.rootView = rootView;
        this.etEmailNumber = etEmailNumber;
        this.tvVerifyCode = tvVerifyCode;
        this.tvSendTip = tvSendTip;
        this.etVerificationCode = etVerificationCode;
        this.tvTitle = tvTitle;
        this.btnBack = btnBack;
        this.run = run;
        this.tvCountDown = tvCountDown;
        this.btnSendMessage = btnSendMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BindEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BindEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bind_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BindEmailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.et_email_number;
            EditText etEmailNumber = (EditText) rootView.findViewById(id);
            if (etEmailNumber == null) {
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
            id = R.id.et_verification_code;
            EditText etVerificationCode = (EditText) rootView.findViewById(id);
            if (etVerificationCode == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.run;
            View run = rootView.findViewById(id);
            if (run == null) {
                break missingId;
            }
            id = R.id.tv_count_down;
            TextView tvCountDown = (TextView) rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }
            id = R.id.btn_send_message;
            ScaleButton btnSendMessage = (ScaleButton) rootView.findViewById(id);
            if (btnSendMessage == null) {
                break missingId;
            }
            return new BindEmailBinding((LinearLayout) rootView, etEmailNumber, tvVerifyCode, tvSendTip, etVerificationCode, tvTitle, btnBack, run, tvCountDown, btnSendMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
