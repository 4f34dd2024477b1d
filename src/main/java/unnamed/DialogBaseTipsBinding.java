/*
 * Holds typed references to the left and right buttons of the base tips dialog. inflate builds the
 * layout and passes it to bind, which checks both ids and throws with the name of the first one
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_base_tips.xml: its root and one field per view with an id.
 */
public final class DialogBaseTipsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton leftButton;

    public final ScaleButton rightButton;

    private DialogBaseTipsBinding(LinearLayout rootView, ScaleButton leftButton, ScaleButton rightButton) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBaseTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBaseTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_base_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBaseTipsBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the missing view. With no
        // left_button, the message names left_button even if right_button is missing too.
        missingId: {
            id = R.id.left_button;
            ScaleButton leftButton = (ScaleButton) rootView.findViewById(id);
            if (leftButton == null) {
                break missingId;
            }
            id = R.id.right_button;
            ScaleButton rightButton = (ScaleButton) rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws.
            return new DialogBaseTipsBinding((LinearLayout) rootView, leftButton, rightButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
