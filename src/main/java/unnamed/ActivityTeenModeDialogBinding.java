/*
 * Wraps the four TextViews of a LinearLayout-rooted layout, built either by inflating it or by
 * binding a tree already inflated. inflate delegates to bind, which finds the views in the fixed
 * order content, title, button, action and stops at the first absent one. The binding keeps no
 * other state; its fields are set once in the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/activity_teen_mode_dialog.xml: its root and one field per view with an id.
 */
public final class ActivityTeenModeDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvContent;

    public final TextView tvTitle;

    public final TextView tvButton;

    public final TextView tvAction;

    private ActivityTeenModeDialogBinding(LinearLayout rootView, TextView tvContent, TextView tvTitle, TextView tvButton, TextView tvAction) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvButton = tvButton;
        this.tvAction = tvAction;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left unattached.
     */
    public static ActivityTeenModeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTeenModeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_teen_mode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast on the return line throws ClassCastException. A
     * view found under one of the ids but of a different class fails its TextView cast the same
     * way.
     */
    public static ActivityTeenModeDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_button;
            TextView tvButton = (TextView) rootView.findViewById(id);
            if (tvButton == null) {
                break missingId;
            }
            id = R.id.tv_action;
            TextView tvAction = (TextView) rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }
            return new ActivityTeenModeDialogBinding((LinearLayout) rootView, tvContent, tvTitle, tvButton, tvAction);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
