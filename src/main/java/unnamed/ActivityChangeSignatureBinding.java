/*
 * Binds layout/activity_change_signature.xml: a LinearLayout root holding a FrameLayout, an
 * EditText and three buttons. inflate builds the root, and bind collects the five views by id,
 * throwing a NullPointerException that names the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_change_signature.xml: its root and one field per view with an id.
 */
public final class ActivityChangeSignatureBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton sbDelete;

    public final DPButton btnConfirm;

    /**
     * Typed EditText, so the view with id tv_signature must be an EditText or the cast in bind
     * throws.
     */
    public final EditText tvSignature;

    /**
     * A FrameLayout inside the root. It is distinct from rootView, the LinearLayout returned by
     * getRoot.
     */
    public final FrameLayout rootLayout;

    public final ScaleButton btnBack;

    private ActivityChangeSignatureBinding(LinearLayout rootView, ScaleButton sbDelete, DPButton btnConfirm, EditText tvSignature, FrameLayout rootLayout, ScaleButton btnBack) {
        this.rootView = rootView;
        this.sbDelete = sbDelete;
        this.btnConfirm = btnConfirm;
        this.tvSignature = tvSignature;
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot to a window or view itself.
        return inflate(inflater, null, false);
    }

    public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; the add below is the only place the root
        // joins the parent.
        View root = inflater.inflate(R.layout.activity_change_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChangeSignatureBinding bind(View rootView) {
        int id;
        // id is set before each findViewById so that, after a break, it names the view that was
        // absent.
        missingId: {
            id = R.id.sb_delete;
            ScaleButton sbDelete = (ScaleButton) rootView.findViewById(id);
            if (sbDelete == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            DPButton btnConfirm = (DPButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.tv_signature;
            EditText tvSignature = (EditText) rootView.findViewById(id);
            if (tvSignature == null) {
                break missingId;
            }
            // findViewById searches the root and all its descendants, so this view may sit at any
            // depth below the root.
            id = R.id.root_layout;
            FrameLayout rootLayout = (FrameLayout) rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            return new ActivityChangeSignatureBinding((LinearLayout) rootView, sbDelete, btnConfirm, tvSignature, rootLayout, btnBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
