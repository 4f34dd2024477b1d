/*
 * Binds the chat-settings layout: a LinearLayout root holding a back button, a header, a title and
 * a clear button. A binding comes from inflate, which hands the new tree to bind, or from bind on
 * an existing tree. Both paths reach the private constructor only once every id resolves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/chat_setting.xml: its root and one field per view with an id.
 */
public final class ChatSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton backButton;

    /**
     * Typed as plain View, so any view class at this id is accepted without a cast failing.
     */
    public final View headerView;

    public final TextView titleView;

    public final ConstraintLayout clearButton;

    private ChatSettingBinding(LinearLayout rootView, ScaleButton backButton, View headerView, TextView titleView, ConstraintLayout clearButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerView = headerView;
        this.titleView = titleView;
        this.clearButton = clearButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChatSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_setting, parent, false);
        // A null parent is allowed only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatSettingBinding bind(View rootView) {
        int id;
        // Ids are checked in the order back, header, title, clear. The first null lookup exits the
        // block with id still set to that view, and the rest are skipped.
        missingId: {
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.header_view;
            // There is no cast here, unlike the other lookups, so only an absent view can fail
            // this step.
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.clear_button;
            ConstraintLayout clearButton = (ConstraintLayout) rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }
            return new ChatSettingBinding((LinearLayout) rootView, backButton, headerView, titleView, clearButton);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
