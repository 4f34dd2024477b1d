/*
 * Gives typed access to the dialog_common_content_title layout: a title TextView and a text
 * TextView under a LinearLayout root. inflate creates the tree and bind finds both, throwing on
 * the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/dialog_common_content_title.xml: its root and one field per view with an id.
 */
public final class DialogCommonContentTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    public final TextView tvTitle;

    private DialogCommonContentTitleBinding(LinearLayout rootView, TextView tvText, TextView tvTitle) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCommonContentTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches to parent itself only when asked, since the inflater is always told not to; a null
     * parent with attachToParent true fails at addView.
     */
    public static DialogCommonContentTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_content_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommonContentTitleBinding bind(View rootView) {
        int id;
        // tv_text is checked before tv_title, so if both are absent the message names tv_text; if
        // only tv_title is absent, id has moved on to R.id.tv_title by the break.
        missingId: {
            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            return new DialogCommonContentTitleBinding((LinearLayout) rootView, tvText, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
