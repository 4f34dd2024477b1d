/*
 * Gives typed access to the single TextSwitcher of the draw broadcast layout. inflate builds the
 * layout, and bind finds the switcher by id, throwing an exception that names its id when it is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/draw_broadcast.xml: its root and one field per view with an id.
 */
public final class DrawBroadcastBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextSwitcher textSwitcher;

    private DrawBroadcastBinding(LinearLayout rootView, TextSwitcher textSwitcher) {
        this.rootView = rootView;
        this.textSwitcher = textSwitcher;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached.
     */
    public static DrawBroadcastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawBroadcastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; the root is added below only when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.draw_broadcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawBroadcastBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text_switcher;
            // Found anywhere under the root, not only among its direct children; the root itself
            // is cast to LinearLayout when the binding is built.
            TextSwitcher textSwitcher = (TextSwitcher) rootView.findViewById(id);
            if (textSwitcher == null) {
                break missingId;
            }
            return new DrawBroadcastBinding((LinearLayout) rootView, textSwitcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
