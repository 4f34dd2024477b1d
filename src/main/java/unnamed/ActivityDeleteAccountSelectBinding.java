/*
 * Binds the delete-account select layout: an avatar view, a VipNameView, a back button and a
 * delete button below a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * resolves the four ids in a fixed order and builds the binding only if all are present, so every
 * public field is non-null once an instance exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

/**
 * View binding for layout/activity_delete_account_select.xml: its root and one field per view with an id.
 */
public final class ActivityDeleteAccountSelectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RoundedAvatarView avatarView;

    public final ScaleButton btnBack;

    /**
     * The cast in bind requires the tv_user_name view to be a VipNameView; a plain TextView there
     * fails with ClassCastException.
     */
    public final VipNameView tvUserName;

    public final ScaleButton btnDeleteAccount;

    private ActivityDeleteAccountSelectBinding(LinearLayout rootView, RoundedAvatarView avatarView, ScaleButton btnBack, VipNameView tvUserName, ScaleButton btnDeleteAccount) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnBack = btnBack;
        this.tvUserName = tvUserName;
        this.btnDeleteAccount = btnDeleteAccount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeleteAccountSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves only as the container to add to; inflation itself always uses attachToRoot
     * false, so bind receives this layout's root.
     */
    public static ActivityDeleteAccountSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_delete_account_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is avatar_view, btn_back, tv_user_name, btn_delete_account; when several
     * are absent, the earliest in that order is the one reported.
     */
    public static ActivityDeleteAccountSelectBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_view;
            RoundedAvatarView avatarView = (RoundedAvatarView) rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            VipNameView tvUserName = (VipNameView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.btn_delete_account;
            ScaleButton btnDeleteAccount = (ScaleButton) rootView.findViewById(id);
            if (btnDeleteAccount == null) {
                break missingId;
            }
            // The root cast happens last, after all children were found, so a non-LinearLayout
            // root fails only once every id lookup has passed.
            return new ActivityDeleteAccountSelectBinding((LinearLayout) rootView, avatarView, btnBack, tvUserName, btnDeleteAccount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
