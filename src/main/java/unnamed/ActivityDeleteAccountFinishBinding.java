/*
 * Binds the delete-account finish layout, giving callers a content TextView and a confirm
 * ScaleButton under a LinearLayout root. Both inflate overloads funnel into bind. bind resolves
 * tv_content, then btn_confirm, and throws a NullPointerException naming whichever is absent
 * first.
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
 * View binding for layout/activity_delete_account_finish.xml: its root and one field per view with an id.
 */
public final class ActivityDeleteAccountFinishBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvContent;

    public final ScaleButton btnConfirm;

    private ActivityDeleteAccountFinishBinding(LinearLayout rootView, TextView tvContent, ScaleButton btnConfirm) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false); the result is not attached to any parent.
     */
    public static ActivityDeleteAccountFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDeleteAccountFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_delete_account_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The casts are checked only at runtime: a view with id tv_content that is not a TextView
     * throws ClassCastException rather than the missing-view exception.
     */
    public static ActivityDeleteAccountFinishBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            ScaleButton btnConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            return new ActivityDeleteAccountFinishBinding((LinearLayout) rootView, tvContent, btnConfirm);
        }
        // Resolves the failing id to its resource name, so the message shows the layout's id name
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
