/*
 * Binds the password login layout to typed fields. inflate builds the view tree, and the private
 * constructor looks up each child once by id and keeps it, so callers read views from the fields
 * instead of searching the tree again. There is no bind method, so a binding can only come from a
 * tree that inflate itself just built.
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
 * View binding of activity_password_login: the account and password form shared by the phone and
 * e-mail password login screens.
 */
public final class ActivityPasswordLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ScaleButton btnBack;
    public final EditText etPhoneNumber;
    public final EditText etPassword;
    public final TextView tvError;
    public final ScaleButton btnLogin;
    public final ScaleButton btnForgetPassword;
    public final ScaleButton btnProtocol;
    public final TextView tvAgreement;

    /**
     * Each field stores whatever findViewById returns for its id, searching the root and its
     * descendants; the lookups happen only here.
     */
    private ActivityPasswordLoginBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.etPhoneNumber = rootView.findViewById(R.id.et_phone_number);
        this.etPassword = rootView.findViewById(R.id.et_password);
        this.tvError = rootView.findViewById(R.id.tv_error);
        this.btnLogin = rootView.findViewById(R.id.btn_login);
        this.btnForgetPassword = rootView.findViewById(R.id.btn_forget_password);
        this.btnProtocol = rootView.findViewById(R.id.btn_protocol);
        this.tvAgreement = rootView.findViewById(R.id.tv_agreement);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPasswordLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPasswordLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it while attachToRoot stays
        // false; addView below does the attaching, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_password_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ActivityPasswordLoginBinding((LinearLayout) root);
    }
}
