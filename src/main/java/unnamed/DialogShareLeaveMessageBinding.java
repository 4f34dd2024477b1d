/*
 * Wraps the share leave message dialog's layout: a text input, a VipNameView, a RoundedAvatarView
 * and two buttons under a LinearLayout root. bind looks up the five ids in order and throws on the
 * first one absent, so a binding holds all five views or does not exist. The inflate overloads
 * build the tree and pass it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

/**
 * View binding for layout/dialog_share_leave_message.xml: its root and one field per view with an id.
 */
public final class DialogShareLeaveMessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Bound as an EditText, so the element under message_input must be one, or bind's cast fails.
     */
    public final EditText messageInput;

    public final VipNameView userNameView;

    public final RoundedAvatarView avatarView;

    public final ScaleButton cancelButton;

    public final ScaleButton sendButton;

    private DialogShareLeaveMessageBinding(LinearLayout rootView, EditText messageInput, VipNameView userNameView, RoundedAvatarView avatarView, ScaleButton cancelButton, ScaleButton sendButton) {
        this.rootView = rootView;
        this.messageInput = messageInput;
        this.userNameView = userNameView;
        this.avatarView = avatarView;
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogShareLeaveMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShareLeaveMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here; attaching is left to the addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_share_leave_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogShareLeaveMessageBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup and left unchanged on a break, so it always names
        // the failing lookup.
        missingId: {
            id = R.id.message_input;
            EditText messageInput = (EditText) rootView.findViewById(id);
            if (messageInput == null) {
                break missingId;
            }
            id = R.id.user_name_view;
            // The element under user_name_view must be a VipNameView or a subclass, or this cast
            // throws a ClassCastException.
            VipNameView userNameView = (VipNameView) rootView.findViewById(id);
            if (userNameView == null) {
                break missingId;
            }
            id = R.id.avatar_view;
            RoundedAvatarView avatarView = (RoundedAvatarView) rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            ScaleButton cancelButton = (ScaleButton) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.send_button;
            ScaleButton sendButton = (ScaleButton) rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }
            // Only reached when all five views were found; the root cast then needs a
            // LinearLayout.
            return new DialogShareLeaveMessageBinding((LinearLayout) rootView, messageInput, userNameView, avatarView, cancelButton, sendButton);
        }
        // Example: if cancel_button is missing, message_input, user_name_view and avatar_view pass
        // first, and the message then names cancel_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
