/*
 * Wraps the text content dialog's layout: two required text views under a LinearLayout root. bind
 * checks tv_text before tv_content and throws on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/dialog_text_content.xml: its root and one field per view with an id.
 */
public final class DialogTextContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    public final TextView tvContent;

    private DialogTextContentBinding(LinearLayout rootView, TextView tvText, TextView tvContent) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTextContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTextContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; the addView below does the attaching
        // when it is requested.
        View root = inflater.inflate(R.layout.dialog_text_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTextContentBinding bind(View rootView) {
        int id;
        // id holds whichever lookup was in progress when the block was left.
        missingId: {
            id = R.id.tv_text;
            // A view under tv_text that is not a TextView fails this cast with a
            // ClassCastException.
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            // Reached only when both text views were found.
            return new DialogTextContentBinding((LinearLayout) rootView, tvText, tvContent);
        }
        // Example: if tv_text is missing, tv_content is never looked up and the message names
        // tv_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
