/*
 * Holds the five views of layout/activity_check_password.xml: status text and image, title, back
 * button and a set-password button. The inflate methods produce the root and pass it to bind. bind
 * resolves every id in declaration order and fails fast with a NullPointerException naming the
 * first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_check_password.xml: its root and one field per view with an id.
 */
public final class ActivityCheckPasswordBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, typed LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView tvStatus;

    public final TextView tvTitle;

    /**
     * ScaleButton here and DPButton for btnSetPassword; each cast in bind must match the view
     * class in the layout.
     */
    public final ScaleButton btnBack;

    public final ImageView imgStatus;

    public final DPButton btnSetPassword;

    private ActivityCheckPasswordBinding(LinearLayout rootView, TextView tvStatus, TextView tvTitle, ScaleButton btnBack, ImageView imgStatus, DPButton btnSetPassword) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.btnBack = btnBack;
        this.imgStatus = imgStatus;
        this.btnSetPassword = btnSetPassword;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCheckPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCheckPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_check_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCheckPasswordBinding bind(View rootView) {
        int id;
        // Each step stores its id before looking it up, so a null result breaks out with id still
        // naming that view.
        missingId: {
            id = R.id.tv_status;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.img_status;
            ImageView imgStatus = (ImageView) rootView.findViewById(id);
            if (imgStatus == null) {
                break missingId;
            }
            id = R.id.btn_set_password;
            DPButton btnSetPassword = (DPButton) rootView.findViewById(id);
            if (btnSetPassword == null) {
                break missingId;
            }
            // Reached only after all five views were found; the root must be a LinearLayout for
            // the cast.
            return new ActivityCheckPasswordBinding((LinearLayout) rootView, tvStatus, tvTitle, btnBack, imgStatus, btnSetPassword);
        }
        // The full resource name of the missing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
