/*
 * Holds the views of layout bind_email, found once so the screen need not look them up again.
 * inflate builds the layout without attaching it, adds it to the parent only when asked, and hands
 * the root to bind. bind looks up each required view by id in a fixed order and builds the binding
 * only when all thirteen are found. The first id that is absent stops the search and throws a
 * NullPointerException naming that id's resource.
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
 * View binding for layout/bind_email.xml: its root and one field per view with an id.
 */
public final class BindEmailBinding implements ViewBinding {
    /**
     * Kept as the root of the inflated layout; bind casts it to LinearLayout, so a layout whose
     * root is another type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final ScaleButton btnBack;

    public final DPButton btnVerify;

    public final TextView tvEmailNumber;

    public final TextView tvTip;

    public final ConstraintLayout clStart;

    public final ConstraintLayout clBindEmail;

    public final ScaleButton btnSendMessage;

    public final TextView tvCountDown;

    public final TextView tvTitle;

    public final TextView tvSendTip;

    public final EditText etEmailNumber;

    public final EditText etVerificationCode;

    public final TextView tvVerifyCode;

    /**
     * Private, so every binding comes from bind and always has all of its views set.
     */
    private BindEmailBinding(LinearLayout rootView, ScaleButton btnBack, DPButton btnVerify, TextView tvEmailNumber, TextView tvTip, ConstraintLayout clStart, ConstraintLayout clBindEmail, ScaleButton btnSendMessage, TextView tvCountDown, TextView tvTitle, TextView tvSendTip, EditText etEmailNumber, EditText etVerificationCode, TextView tvVerifyCode) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnVerify = btnVerify;
        this.tvEmailNumber = tvEmailNumber;
        this.tvTip = tvTip;
        this.clStart = clStart;
        this.clBindEmail = clBindEmail;
        this.btnSendMessage = btnSendMessage;
        this.tvCountDown = tvCountDown;
        this.tvTitle = tvTitle;
        this.tvSendTip = tvSendTip;
        this.etEmailNumber = etEmailNumber;
        this.etVerificationCode = etVerificationCode;
        this.tvVerifyCode = tvVerifyCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout parameters from the XML are not resolved against a parent;
     * the caller sets the root as content or adds it itself.
     */
    public static BindEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BindEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so bind gets the
        // layout's own root in both cases. With attachToParent true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.bind_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BindEmailBinding bind(View rootView) {
        // Holds the id of the last lookup, so after a failed lookup it names exactly the view that
        // was missing.
        int id;
        // A break leaves this labelled block, skips the return below and falls through to the
        // throw.
        missingId: {
            id = R.id.btn_back;
            // findViewById searches the root and all of its descendants, so a view nested inside
            // clStart or clBindEmail is still found.
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_verify;
            DPButton btnVerify = (DPButton) rootView.findViewById(id);
            if (btnVerify == null) {
                break missingId;
            }
            id = R.id.tv_email_number;
            TextView tvEmailNumber = (TextView) rootView.findViewById(id);
            if (tvEmailNumber == null) {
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
            id = R.id.cl_bind_email;
            ConstraintLayout clBindEmail = (ConstraintLayout) rootView.findViewById(id);
            if (clBindEmail == null) {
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
            id = R.id.et_email_number;
            EditText etEmailNumber = (EditText) rootView.findViewById(id);
            if (etEmailNumber == null) {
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
            return new BindEmailBinding((LinearLayout) rootView, btnBack, btnVerify, tvEmailNumber, tvTip, clStart, clBindEmail, btnSendMessage, tvCountDown, tvTitle, tvSendTip, etEmailNumber, etVerificationCode, tvVerifyCode);
        }
        // getResourceName gives the full resource name, such as package:id/entry, so the message
        // tells which id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
