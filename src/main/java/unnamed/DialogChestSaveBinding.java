/*
 * Gives typed access to the dialog_chest_save layout: inflate creates the tree, and bind finds its
 * single message TextView and pairs it with the LinearLayout root, failing fast if that view is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/dialog_chest_save.xml: its root and one field per view with an id.
 */
public final class DialogChestSaveBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView messageText;

    private DialogChestSaveBinding(LinearLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChestSaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so attaching stays conditional below; when
     * attachToParent is true, parent must not be null.
     */
    public static DialogChestSaveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_chest_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChestSaveBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message_text;
            TextView messageText = (TextView) rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            // The cast requires the view given to bind to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new DialogChestSaveBinding((LinearLayout) rootView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
