/*
 * Gives typed access to the dialog_common_tips layout: two ScaleButtons, a plain View, two
 * TextViews and a FrameLayout under a LinearLayout root. inflate builds the tree and bind resolves
 * all six in a fixed order, throwing on the first one absent, so every public field of a built
 * holder is non-null, optionalView included.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_common_tips.xml: its root and one field per view with an id.
 */
public final class DialogCommonTipsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton leftButton;

    public final ScaleButton rightButton;

    /**
     * bind requires this view like the others and throws when it is absent; it is kept as plain
     * View, so its type is not checked.
     */
    public final View optionalView;

    public final TextView iconLabel;

    public final TextView messageText;

    public final FrameLayout contentLayout;

    private DialogCommonTipsBinding(LinearLayout rootView, ScaleButton leftButton, ScaleButton rightButton, View optionalView, TextView iconLabel, TextView messageText, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.optionalView = optionalView;
        this.iconLabel = iconLabel;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCommonTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView below does it when attachToParent is true, which then
     * needs a non-null parent.
     */
    public static DialogCommonTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommonTipsBinding bind(View rootView) {
        int id;
        // Lookups start with R.id.Nf and R.id.Gk, then the named ids. Example: if both
        // ScaleButtons are found but optional_view is not, id holds R.id.optional_view at the
        // break and the exception names it; icon_label and the rest are never looked up.
        missingId: {
            id = R.id.Nf;
            ScaleButton leftButton = (ScaleButton) rootView.findViewById(id);
            if (leftButton == null) {
                break missingId;
            }
            id = R.id.Gk;
            ScaleButton rightButton = (ScaleButton) rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }
            id = R.id.optional_view;
            View optionalView = rootView.findViewById(id);
            if (optionalView == null) {
                break missingId;
            }
            id = R.id.icon_label;
            TextView iconLabel = (TextView) rootView.findViewById(id);
            if (iconLabel == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = (TextView) rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.content_layout;
            FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed; the root must be a LinearLayout or the
            // cast throws.
            return new DialogCommonTipsBinding((LinearLayout) rootView, leftButton, rightButton, optionalView, iconLabel, messageText, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
