/*
 * Binds the xdp_recycle_footer_delete_account layout. bind looks up the hint text, then the back
 * and confirm buttons, and wraps them with the LinearLayout root. inflate builds the layout and,
 * when asked, adds it to parent before binding.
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
 * View binding for layout/xdp_recycle_footer_delete_account.xml: its root and one field per view with an id.
 */
public final class XdpRecycleFooterDeleteAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvHint;

    public final ScaleButton btnBack;

    public final ScaleButton btnConfirm;

    private XdpRecycleFooterDeleteAccountBinding(LinearLayout rootView, TextView tvHint, ScaleButton btnBack, ScaleButton btnConfirm) {
        this.rootView = rootView;
        this.tvHint = tvHint;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static XdpRecycleFooterDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static XdpRecycleFooterDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the footer's own root while still using parent
        // for its layout params. The manual addView then attaches it, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.xdp_recycle_footer_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static XdpRecycleFooterDeleteAccountBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the first missing view.
        // With tv_hint found but btn_back absent, the message names btn_back and btn_confirm is
        // never searched.
        missingId: {
            id = R.id.tv_hint;
            TextView tvHint = (TextView) rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            ScaleButton btnConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            return new XdpRecycleFooterDeleteAccountBinding((LinearLayout) rootView, tvHint, btnBack, btnConfirm);
        }
        // Every missing view ends here, as a NullPointerException carrying the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
