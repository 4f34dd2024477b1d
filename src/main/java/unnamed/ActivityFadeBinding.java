/*
 * Wraps the fade layout in an object that holds its LinearLayout root and the one view with the id
 * content. inflate inflates the layout, optionally attaches it, then calls bind. bind throws a
 * NullPointerException naming content when that view is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/activity_fade.xml: its root and one field per view with an id.
 */
public final class ActivityFadeBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so any view class with this id is accepted.
     */
    public final View content;

    private ActivityFadeBinding(LinearLayout rootView, View content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFadeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFadeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root that contains a view with id content anywhere below it; otherwise
     * it throws ClassCastException or NullPointerException.
     */
    public static ActivityFadeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            View content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            return new ActivityFadeBinding((LinearLayout) rootView, content);
        }
        // Reached only when content was not found; id still holds R.id.content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
