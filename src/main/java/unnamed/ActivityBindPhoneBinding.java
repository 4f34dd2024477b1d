/*
 * Gives typed access to the thirteen views of layout/activity_bind_phone.xml, two EditTexts among
 * them. Both inflate methods end in bind. bind checks the ids in the order the fields are declared
 * and returns a binding only when every one is found. The first id absent ends the search and is
 * reported by name in a NullPointerException.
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
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_bind_phone.xml: its root and one field per view with an id.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, the type bind casts the root to.
     */
    private final LinearLayout rootView;

    public final ScaleButton firstButton;

    /**
     * A DPButton here, while firstButton and btnSendMessage are ScaleButton. Each cast in bind has
     * to match the class used in the layout.
     */
    public final DPButton btnVerify;

    public final TextView tvPhoneNumber;

    public final TextView tvTip;

    public final ConstraintLayout clStart;

    public final ConstraintLayout clBindPhone;

    public final ScaleButton btnSendMessage;

    public final TextView tvCountDown;

    public final TextView tvTitle;

    public final TextView tvSendTip;

    /**
     * This and etVerificationCode are the only fields typed EditText; the other text fields are
     * TextView.
     */
    public final EditText etPhoneNumber;

    public final EditText etVerificationCode;

    public final TextView tvVerifyCode;

    private ActivityBindPhoneBinding(LinearLayout rootView, ScaleButton firstButton, DPButton btnVerify, TextView tvPhoneNumber, TextView tvTip, ConstraintLayout clStart, ConstraintLayout clBindPhone, ScaleButton btnSendMessage, TextView tvCountDown, TextView tvTitle, TextView tvSendTip, EditText etPhoneNumber, EditText etVerificationCode, TextView tvVerifyCode) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.btnVerify = btnVerify;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTip = tvTip;
        this.clStart = clStart;
        this.clBindPhone = clBindPhone;
        this.btnSendMessage = btnSendMessage;
        this.tvCountDown = tvCountDown;
        this.tvTitle = tvTitle;
        this.tvSendTip = tvSendTip;
        this.etPhoneNumber = etPhoneNumber;
        this.etVerificationCode = etVerificationCode;
        this.tvVerifyCode = tvVerifyCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        // Same as passing a null parent: nothing is attached and the root's layout_ attributes are
        // not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        // The root is added by hand after inflating unattached, so the binding is built the same
        // way either way. A null parent with this flag throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBindPhoneBinding bind(View rootView) {
        int id;
        // In this labelled block, every lookup writes its id into id first, so breaking out tells
        // the code after the block which view was not found.
        missingId: {
            // Lookups run in field order, so when several views are missing the message names only
            // the first: first_button before btn_verify, and so on.
            id = R.id.first_button;
            ScaleButton firstButton = (ScaleButton) rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.btn_verify;
            DPButton btnVerify = (DPButton) rootView.findViewById(id);
            if (btnVerify == null) {
                break missingId;
            }
            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = (TextView) rootView.findViewById(id);
            if (tvPhoneNumber == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.cl_start;
            ConstraintLayout clStart = (ConstraintLayout) rootView.findViewById(id);
            if (clStart == null) {
                break missingId;
            }
            id = R.id.cl_bind_phone;
            ConstraintLayout clBindPhone = (ConstraintLayout) rootView.findViewById(id);
            if (clBindPhone == null) {
                break missingId;
            }
            id = R.id.btn_send_message;
            ScaleButton btnSendMessage = (ScaleButton) rootView.findViewById(id);
            if (btnSendMessage == null) {
                break missingId;
            }
            id = R.id.tv_count_down;
            TextView tvCountDown = (TextView) rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_send_tip;
            TextView tvSendTip = (TextView) rootView.findViewById(id);
            if (tvSendTip == null) {
                break missingId;
            }
            id = R.id.et_phone_number;
            EditText etPhoneNumber = (EditText) rootView.findViewById(id);
            if (etPhoneNumber == null) {
                break missingId;
            }
            id = R.id.et_verification_code;
            EditText etVerificationCode = (EditText) rootView.findViewById(id);
            if (etVerificationCode == null) {
                break missingId;
            }
            id = R.id.tv_verify_code;
            TextView tvVerifyCode = (TextView) rootView.findViewById(id);
            if (tvVerifyCode == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups found a view.
            return new ActivityBindPhoneBinding((LinearLayout) rootView, firstButton, btnVerify, tvPhoneNumber, tvTip, clStart, clBindPhone, btnSendMessage, tvCountDown, tvTitle, tvSendTip, etPhoneNumber, etVerificationCode, tvVerifyCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed text followed by the resource name. A missing tv_tip, for
        // example, is reported with the name getResourceName returns for R.id.tv_tip.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
