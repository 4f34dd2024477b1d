/*
 * Turns the delete-account agreement layout into typed references. inflate creates the view tree
 * and passes its root to bind, which requires all four views by id and builds the binding from
 * them, or throws naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/delete_account_agreement.xml: its root and one field per view with an id.
 */
public final class DeleteAccountAgreementBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvContent;

    public final ScaleButton btnProtocol;

    public final ScaleButton btnBack;

    public final ScaleButton btnNext;

    /**
     * Only bind calls this, after checking that each view is non-null.
     */
    private DeleteAccountAgreementBinding(LinearLayout rootView, TextView tvContent, ScaleButton btnProtocol, ScaleButton btnBack, ScaleButton btnNext) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.btnProtocol = btnProtocol;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DeleteAccountAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent afterwards, so bind always receives the
     * layout root; a true flag with a null parent throws at addView.
     */
    public static DeleteAccountAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delete_account_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups run in the order tv_content, btn_protocol, btn_back, btn_next. id is
     * updated before each one, so after a break it names the view that was missing.
     */
    public static DeleteAccountAgreementBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.btn_protocol;
            ScaleButton btnProtocol = (ScaleButton) rootView.findViewById(id);
            if (btnProtocol == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_next;
            ScaleButton btnNext = (ScaleButton) rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }
            return new DeleteAccountAgreementBinding((LinearLayout) rootView, tvContent, btnProtocol, btnBack, btnNext);
        }
        // If tv_content is present but btn_protocol is not, the break happens at the second lookup
        // and the message names btn_protocol's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
