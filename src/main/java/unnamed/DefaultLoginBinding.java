/*
 * Turns the default login layout into typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up each required view by id and returns a binding only if all
 * eighteen are found; otherwise it throws, naming the first missing id. The fields are final and
 * set once in the private constructor, so callers read views straight from the binding instead of
 * searching again, and getRoot returns the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/default_login.xml: its root and one field per view with an id.
 */
public final class DefaultLoginBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private, so it is read only through getRoot, which returns
     * it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clLocalAccount;

    public final ConstraintLayout clDefaultLogin;

    public final ConstraintLayout clAccountList;

    public final RecyclerView rvAccountList;

    public final ScaleButton btnMore;

    public final ScaleButton btnOtherLogin;

    public final ScaleButton btnFacebook;

    public final ScaleButton btnGoogle;

    public final ScaleButton btnProtocol;

    public final ScaleButton btnLocalLogin;

    public final ScaleButton btnFacebookLogin;

    public final ScaleButton btnGoogleLogin;

    public final ScaleButton btnEmailLogin;

    public final ScaleButton btnAgreementCheck;

    public final TextView tvAgreement;

    public final ImageView ivAvatar;

    public final TextView tvName;

    public final ImageView ivLine;

    /**
     * Private, with bind as the only caller. bind passes only views it has checked to be non-null,
     * so every public field holds a view.
     */
    private DefaultLoginBinding(ConstraintLayout rootView, ConstraintLayout clLocalAccount, ConstraintLayout clDefaultLogin, ConstraintLayout clAccountList, RecyclerView rvAccountList, ScaleButton btnMore, ScaleButton btnOtherLogin, ScaleButton btnFacebook, ScaleButton btnGoogle, ScaleButton btnProtocol, ScaleButton btnLocalLogin, ScaleButton btnFacebookLogin, ScaleButton btnGoogleLogin, ScaleButton btnEmailLogin, ScaleButton btnAgreementCheck, TextView tvAgreement, ImageView ivAvatar, TextView tvName, ImageView ivLine) {
        this.rootView = rootView;
        this.clLocalAccount = clLocalAccount;
        this.clDefaultLogin = clDefaultLogin;
        this.clAccountList = clAccountList;
        this.rvAccountList = rvAccountList;
        this.btnMore = btnMore;
        this.btnOtherLogin = btnOtherLogin;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnProtocol = btnProtocol;
        this.btnLocalLogin = btnLocalLogin;
        this.btnFacebookLogin = btnFacebookLogin;
        this.btnGoogleLogin = btnGoogleLogin;
        this.btnEmailLogin = btnEmailLogin;
        this.btnAgreementCheck = btnAgreementCheck;
        this.tvAgreement = tvAgreement;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.ivLine = ivLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    public static DefaultLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the root by hand afterwards. This way the parent
     * still supplies layout params, while the inflater hands back the layout root for bind rather
     * than the parent. Passing true with a null parent fails at addView with a
     * NullPointerException.
     */
    public static DefaultLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.default_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up under rootView in a fixed order. id always holds the id of the lookup just
     * made, so a break out of the labeled block leaves the id of the first view not found. A view
     * found with the wrong type fails at its cast with a ClassCastException.
     */
    public static DefaultLoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl_local_account;
            ConstraintLayout clLocalAccount = (ConstraintLayout) rootView.findViewById(id);
            if (clLocalAccount == null) {
                break missingId;
            }
            id = R.id.cl_default_login;
            ConstraintLayout clDefaultLogin = (ConstraintLayout) rootView.findViewById(id);
            if (clDefaultLogin == null) {
                break missingId;
            }
            id = R.id.cl_account_list;
            ConstraintLayout clAccountList = (ConstraintLayout) rootView.findViewById(id);
            if (clAccountList == null) {
                break missingId;
            }
            id = R.id.rv_account_list;
            RecyclerView rvAccountList = (RecyclerView) rootView.findViewById(id);
            if (rvAccountList == null) {
                break missingId;
            }
            id = R.id.btn_more;
            ScaleButton btnMore = (ScaleButton) rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }
            id = R.id.btn_other_login;
            ScaleButton btnOtherLogin = (ScaleButton) rootView.findViewById(id);
            if (btnOtherLogin == null) {
                break missingId;
            }
            id = R.id.btn_facebook;
            ScaleButton btnFacebook = (ScaleButton) rootView.findViewById(id);
            if (btnFacebook == null) {
                break missingId;
            }
            id = R.id.btn_google;
            ScaleButton btnGoogle = (ScaleButton) rootView.findViewById(id);
            if (btnGoogle == null) {
                break missingId;
            }
            id = R.id.btn_protocol;
            ScaleButton btnProtocol = (ScaleButton) rootView.findViewById(id);
            if (btnProtocol == null) {
                break missingId;
            }
            id = R.id.btn_local_login;
            ScaleButton btnLocalLogin = (ScaleButton) rootView.findViewById(id);
            if (btnLocalLogin == null) {
                break missingId;
            }
            id = R.id.btn_facebook_login;
            ScaleButton btnFacebookLogin = (ScaleButton) rootView.findViewById(id);
            if (btnFacebookLogin == null) {
                break missingId;
            }
            id = R.id.btn_google_login;
            ScaleButton btnGoogleLogin = (ScaleButton) rootView.findViewById(id);
            if (btnGoogleLogin == null) {
                break missingId;
            }
            id = R.id.btn_email_login;
            ScaleButton btnEmailLogin = (ScaleButton) rootView.findViewById(id);
            if (btnEmailLogin == null) {
                break missingId;
            }
            id = R.id.btn_agreement_check;
            ScaleButton btnAgreementCheck = (ScaleButton) rootView.findViewById(id);
            if (btnAgreementCheck == null) {
                break missingId;
            }
            id = R.id.tv_agreement;
            TextView tvAgreement = (TextView) rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.iv_line;
            ImageView ivLine = (ImageView) rootView.findViewById(id);
            if (ivLine == null) {
                break missingId;
            }
            // Reached only when all eighteen lookups succeeded; rootView must itself be a
            // ConstraintLayout or this cast throws.
            return new DefaultLoginBinding((ConstraintLayout) rootView, clLocalAccount, clDefaultLogin, clAccountList, rvAccountList, btnMore, btnOtherLogin, btnFacebook, btnGoogle, btnProtocol, btnLocalLogin, btnFacebookLogin, btnGoogleLogin, btnEmailLogin, btnAgreementCheck, tvAgreement, ivAvatar, tvName, ivLine);
        }
        // Only reached by a break. For example, if btn_more is absent the lookups stop there and
        // the message names that id, even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
