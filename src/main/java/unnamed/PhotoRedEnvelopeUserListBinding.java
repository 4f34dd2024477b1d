/*
 * Binds layout photo_red_envelope_user_list to typed fields. inflate creates the view tree and may
 * add it to a parent. bind then looks up six views by id in field order and builds the binding
 * only when all of them exist. The root is cast to ConstraintLayout, and a missing child aborts
 * with a NullPointerException naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/photo_red_envelope_user_list.xml: its root and one field per view with an id.
 */
public final class PhotoRedEnvelopeUserListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RoundedAvatarView avatarView;

    public final TextView xtvUserName;

    public final TextView xtvEnvelopeInfo;

    public final ScaleButton backButton;

    public final RecyclerView rvUsers;

    /**
     * spBar is held as a plain View; bind performs no cast on it, so a view of any type with id
     * sp_bar satisfies the lookup.
     */
    public final View spBar;

    private PhotoRedEnvelopeUserListBinding(ConstraintLayout rootView, RoundedAvatarView avatarView, TextView xtvUserName, TextView xtvEnvelopeInfo, ScaleButton backButton, RecyclerView rvUsers, View spBar) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.xtvUserName = xtvUserName;
        this.xtvEnvelopeInfo = xtvEnvelopeInfo;
        this.backButton = backButton;
        this.rvUsers = rvUsers;
        this.spBar = spBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is returned detached and without layout params derived from a container.
     */
    public static PhotoRedEnvelopeUserListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoRedEnvelopeUserListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflating rather than by the inflater, so the
        // returned root is the inflated view either way; parent must be non-null when the flag is
        // true.
        View root = inflater.inflate(R.layout.photo_red_envelope_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoRedEnvelopeUserListBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order and id is updated before each one, so after a break it
        // identifies the first view absent from the tree.
        missingId: {
            id = R.id.avatar_view;
            RoundedAvatarView avatarView = (RoundedAvatarView) rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.xtv_user_name;
            TextView xtvUserName = (TextView) rootView.findViewById(id);
            if (xtvUserName == null) {
                break missingId;
            }
            id = R.id.xtv_envelope_info;
            TextView xtvEnvelopeInfo = (TextView) rootView.findViewById(id);
            if (xtvEnvelopeInfo == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.rv_users;
            RecyclerView rvUsers = (RecyclerView) rootView.findViewById(id);
            if (rvUsers == null) {
                break missingId;
            }
            id = R.id.sp_bar;
            View spBar = rootView.findViewById(id);
            if (spBar == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the root passed in is not a ConstraintLayout.
            return new PhotoRedEnvelopeUserListBinding((ConstraintLayout) rootView, avatarView, xtvUserName, xtvEnvelopeInfo, backButton, rvUsers, spBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
