/*
 * Inflates or wraps the alert layout and exposes its text, icon and close button. Both inflate
 * overloads end in bind, which checks each required id in turn. It either returns a binding over
 * the LinearLayout root or throws, naming the first id it could not find.
 */
package com.ralrelio.component.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.R;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/notification_alert.xml: its root and one field per view with an id.
 */
public final class NotificationAlertBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvContent;

    public final ImageView ivIcon;

    public final ScaleButton btnClose;

    private NotificationAlertBinding(LinearLayout rootView, TextView tvContent, ImageView ivIcon, ScaleButton btnClose) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.ivIcon = ivIcon;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NotificationAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so the result is the
        // inflated root rather than the parent; when attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.notification_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationAlertBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out leaves id set to the first
        // view that was not found, and the return inside the block skips the throw.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new NotificationAlertBinding((LinearLayout) rootView, tvContent, ivIcon, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
