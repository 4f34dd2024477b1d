/*
 * Exposes the password entry, a tip text, and the confirm and cancel ScaleButtons of a
 * LinearLayout-rooted layout. Callers get an instance from inflate or bind. inflate only inflates
 * and optionally attaches before handing the root to bind. bind checks the four ids in order and
 * either returns a fully populated binding or throws, so no field of a returned binding is null.
 */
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
 * View binding for layout/activity_teenager_password.xml: its root and one field per view with an id.
 */
public final class ActivityTeenagerPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final VerificationCodeEditText etPassword;

    public final TextView tvTip;

    public final ScaleButton btnConfirm;

    public final ScaleButton btnCancel;

    private ActivityTeenagerPasswordBinding(LinearLayout rootView, VerificationCodeEditText etPassword, TextView tvTip, ScaleButton btnConfirm, ScaleButton btnCancel) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.tvTip = tvTip;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTeenagerPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added after inflation, so parent must be non-null in
     * that case. With false, parent may be null and only supplies layout params.
     */
    public static ActivityTeenagerPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_teenager_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTeenagerPasswordBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.et_password;
            // The layout must hold a VerificationCodeEditText, or a subclass of it, under
            // et_password, or this cast throws ClassCastException.
            VerificationCodeEditText etPassword = (VerificationCodeEditText) rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            ScaleButton btnConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            ScaleButton btnCancel = (ScaleButton) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }
            return new ActivityTeenagerPasswordBinding((LinearLayout) rootView, etPassword, tvTip, btnConfirm, btnCancel);
        }
        // The message is "Missing required view with ID: " followed by the resource name of the
        // first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
