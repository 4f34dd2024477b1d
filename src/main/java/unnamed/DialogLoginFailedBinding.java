/*
 * Wraps the login failure dialog's layout, a LinearLayout root with a text view and a button, in
 * typed fields. The inflate overloads create the tree and hand it to bind, which throws as soon as
 * either required id is missing.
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
 * View binding for layout/dialog_login_failed.xml: its root and one field per view with an id.
 */
public final class DialogLoginFailedBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvContent;

    public final ScaleButton confirmButton;

    private DialogLoginFailedBinding(LinearLayout rootView, TextView tvContent, ScaleButton confirmButton) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogLoginFailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoginFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; the optional addView below does that, so
        // bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.dialog_login_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoginFailedBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this labeled block, and only a complete run reaches the
        // constructor call at its end.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            ScaleButton confirmButton = (ScaleButton) rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            // The cast succeeds only when the layout's top element is a LinearLayout.
            return new DialogLoginFailedBinding((LinearLayout) rootView, tvContent, confirmButton);
        }
        // id holds whichever lookup failed. If tv_content is found but confirm_button is not, the
        // message names the confirm_button id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
