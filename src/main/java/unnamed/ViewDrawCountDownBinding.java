/*
 * Gives typed access to a LinearLayout root and its single TextView child. Instances come only
 * from bind, which inflate calls after inflating the layout; bind looks the child up by id and
 * throws rather than return a binding with a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_draw_count_down.xml: its root and one field per view with an id.
 */
public final class ViewDrawCountDownBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvActivityTime;

    private ViewDrawCountDownBinding(LinearLayout rootView, TextView tvActivityTime) {
        this.rootView = rootView;
        this.tvActivityTime = tvActivityTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewDrawCountDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the new view itself is returned while parent still
     * supplies layout params. Attaching is done separately and needs a non-null parent when
     * attachToParent is true.
     */
    public static ViewDrawCountDownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_draw_count_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDrawCountDownBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_activity_time;
            TextView tvActivityTime = (TextView) rootView.findViewById(id);
            if (tvActivityTime == null) {
                break missingId;
            }
            return new ViewDrawCountDownBinding((LinearLayout) rootView, tvActivityTime);
        }
        // Reached only by break, with id still holding the id whose lookup returned null; its
        // resource entry name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
