/*
 * Binds an activity_password tree: a LinearLayout root and twelve typed children. Each of the two
 * EditTexts is paired with its own clear button, show button and plain click view. inflate builds
 * the tree and hands it to bind, which resolves every id in a fixed order. bind either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_password.xml: its root and one field per view with an id.
 */
public final class ActivityPasswordBinding implements ViewBinding {
    /**
     * The view returned by getRoot. Do not confuse it with rootLayout, a FrameLayout found by id
     * inside this tree.
     */
    private final LinearLayout rootView;

    public final EditText etPassword;

    public final EditText etPasswordConfirm;

    public final TextView tvTitle;

    public final ScaleButton btnBack;

    public final ScaleButton btnSubmit;

    /**
     * Found by the root_layout id under the root. Because the root must cast to LinearLayout, a
     * successful bind makes this a separate view.
     */
    public final FrameLayout rootLayout;

    public final ScaleButton btnClear;

    public final ScaleButton btnShow;

    public final View vShowClick;

    public final ScaleButton btnClearConfirm;

    public final ScaleButton btnShowConfirm;

    public final View vShowClickConfirm;

    /**
     * Private; only bind supplies these, each already checked for null.
     */
    private ActivityPasswordBinding(LinearLayout rootView, EditText etPassword, EditText etPasswordConfirm, TextView tvTitle, ScaleButton btnBack, ScaleButton btnSubmit, FrameLayout rootLayout, ScaleButton btnClear, ScaleButton btnShow, View vShowClick, ScaleButton btnClearConfirm, ScaleButton btnShowConfirm, View vShowClickConfirm) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.tvTitle = tvTitle;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.rootLayout = rootLayout;
        this.btnClear = btnClear;
        this.btnShow = btnShow;
        this.vShowClick = vShowClick;
        this.btnClearConfirm = btnClearConfirm;
        this.btnShowConfirm = btnShowConfirm;
        this.vShowClickConfirm = vShowClickConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is left detached and gets no layout params from a parent.
     */
    public static ActivityPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the view, so bind gets the new root itself. attachToParent
     * true requires a non-null parent, since addView is called on it.
     */
    public static ActivityPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also checks the root. A found view of the wrong class throws
     * ClassCastException. The root's cast to LinearLayout happens only after all twelve lookups
     * succeed.
     */
    public static ActivityPasswordBinding bind(View rootView) {
        int id;
        // If et_password is found but et_password_confirm is not, the block exits with id equal to
        // R.id.et_password_confirm. The ten later ids are never looked up.
        missingId: {
            id = R.id.et_password;
            EditText etPassword = (EditText) rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.et_password_confirm;
            EditText etPasswordConfirm = (EditText) rootView.findViewById(id);
            if (etPasswordConfirm == null) {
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
            id = R.id.btn_submit;
            ScaleButton btnSubmit = (ScaleButton) rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.root_layout;
            FrameLayout rootLayout = (FrameLayout) rootView.findViewById(id);
            if (rootLayout == null) {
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
            id = R.id.v_show_click;
            View vShowClick = rootView.findViewById(id);
            if (vShowClick == null) {
                break missingId;
            }
            id = R.id.btn_clear_confirm;
            ScaleButton btnClearConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnClearConfirm == null) {
                break missingId;
            }
            id = R.id.btn_show_confirm;
            ScaleButton btnShowConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnShowConfirm == null) {
                break missingId;
            }
            id = R.id.v_show_click_confirm;
            View vShowClickConfirm = rootView.findViewById(id);
            if (vShowClickConfirm == null) {
                break missingId;
            }
            return new ActivityPasswordBinding((LinearLayout) rootView, etPassword, etPasswordConfirm, tvTitle, btnBack, btnSubmit, rootLayout, btnClear, btnShow, vShowClick, btnClearConfirm, btnShowConfirm, vShowClickConfirm);
        }
        // Maps the failing int id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
