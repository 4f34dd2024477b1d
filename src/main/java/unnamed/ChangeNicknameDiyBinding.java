/*
 * Wraps the views of the nickname-entry layout so callers reach them through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * finds each required view by id and fails on the first one absent. bind can also be called
 * directly on a tree inflated elsewhere. Every field is final and set once by the private
 * constructor, so a binding never points at views of another tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/change_nickname_diy.xml: its root and one field per view with an id.
 */
public final class ChangeNicknameDiyBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clContent;

    public final TextView tvTipRulesTitle;

    public final TextView tvDes;

    public final ImageView ivBack;

    public final ScaleButton btnConfirm;

    public final EditText etNickname;

    private ChangeNicknameDiyBinding(LinearLayout rootView, ConstraintLayout clContent, TextView tvTipRulesTitle, TextView tvDes, ImageView ivBack, ScaleButton btnConfirm, EditText etNickname) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.tvTipRulesTitle = tvTipRulesTitle;
        this.tvDes = tvDes;
        this.ivBack = ivBack;
        this.btnConfirm = btnConfirm;
        this.etNickname = etNickname;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChangeNicknameDiyBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static ChangeNicknameDiyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false lets the parent supply layout params without adding
        // the view. The add happens below only when asked, and a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.change_nickname_diy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangeNicknameDiyBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so when a view is missing the break leaves id naming
        // exactly that view and the later ids are not checked. A view of the wrong type fails at
        // its cast with ClassCastException instead.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.tv_tip_rules_title;
            TextView tvTipRulesTitle = (TextView) rootView.findViewById(id);
            if (tvTipRulesTitle == null) {
                break missingId;
            }
            id = R.id.tv_des;
            TextView tvDes = (TextView) rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            ScaleButton btnConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.et_nickname;
            EditText etNickname = (EditText) rootView.findViewById(id);
            if (etNickname == null) {
                break missingId;
            }
            return new ChangeNicknameDiyBinding((LinearLayout) rootView, clContent, tvTipRulesTitle, tvDes, ivBack, btnConfirm, etNickname);
        }
        // getResourceName turns the numeric id into its resource name, of the form
        // package:id/et_nickname, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
