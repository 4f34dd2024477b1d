/*
 * Wraps the inflated avatar-editing layout. inflate builds the view tree from
 * R.layout.edit_avatar, optionally adds it to a parent, and passes it to bind. bind looks up the
 * avatar image and the three scale buttons by id and keeps them in final fields. It stops at the
 * first id it cannot find and throws a NullPointerException naming that resource, so a binding
 * exists only when all four views are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/edit_avatar.xml: its root and one field per view with an id.
 */
public final class EditAvatarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivAvatar;

    public final ScaleButton btnChange;

    public final ScaleButton btnBack;

    public final ScaleButton btnSave;

    private EditAvatarBinding(LinearLayout rootView, ImageView ivAvatar, ScaleButton btnChange, ScaleButton btnBack, ScaleButton btnSave) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.btnChange = btnChange;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EditAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent by hand afterwards, so bind always
        // receives the layout's own root rather than the parent. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.edit_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditAvatarBinding bind(View rootView) {
        int id;
        // Leaving the labelled block on a failed lookup keeps id at the resource that was missing.
        // For example, if btn_back is absent, id equals R.id.btn_back when control reaches the
        // error path.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.btn_change;
            ScaleButton btnChange = (ScaleButton) rootView.findViewById(id);
            if (btnChange == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_save;
            ScaleButton btnSave = (ScaleButton) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }
            // The cast assumes the root view is a LinearLayout, and any other root type fails here
            // with a ClassCastException.
            return new EditAvatarBinding((LinearLayout) rootView, ivAvatar, btnChange, btnBack, btnSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
