/*
 * Binds the private conversation settings layout to typed fields: a switch, a back image, a title
 * text and two scale buttons. inflate builds the tree and hands its root to bind. bind looks up
 * the five ids in order and either returns the binding or throws NullPointerException naming the
 * first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_private_conversation_setting.xml: its root and one field per view with an id.
 */
public final class ActivityPrivateConversationSettingBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as a LinearLayout, the type the root is cast to in bind.
     */
    private final LinearLayout rootView;

    public final SwitchCompat switchTop;

    public final ImageView ivBack;

    public final TextView tvTitle;

    public final ScaleButton btnClearChat;

    public final ScaleButton btnUserPage;

    private ActivityPrivateConversationSettingBinding(LinearLayout rootView, SwitchCompat switchTop, ImageView ivBack, TextView tvTitle, ScaleButton btnClearChat, ScaleButton btnUserPage) {
        this.rootView = rootView;
        this.switchTop = switchTop;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.btnClearChat = btnClearChat;
        this.btnUserPage = btnUserPage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPrivateConversationSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout params. When attachToParent is true, addView
     * attaches the root, so parent must not be null then.
     */
    public static ActivityPrivateConversationSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_private_conversation_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivateConversationSettingBinding bind(View rootView) {
        int id;
        missingId: {
            // switch_top is checked first, so if several views are missing, the message names the
            // earliest one in this order.
            id = R.id.switch_top;
            SwitchCompat switchTop = (SwitchCompat) rootView.findViewById(id);
            if (switchTop == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.btn_clear_chat;
            ScaleButton btnClearChat = (ScaleButton) rootView.findViewById(id);
            if (btnClearChat == null) {
                break missingId;
            }
            id = R.id.btn_user_page;
            ScaleButton btnUserPage = (ScaleButton) rootView.findViewById(id);
            if (btnUserPage == null) {
                break missingId;
            }
            return new ActivityPrivateConversationSettingBinding((LinearLayout) rootView, switchTop, ivBack, tvTitle, btnClearChat, btnUserPage);
        }
        // id still holds the lookup that broke out, and getResourceName turns it into a readable
        // name. Example: without btn_user_page, four checks pass and the message names
        // btn_user_page.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
