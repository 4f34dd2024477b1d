/*
 * Holds the views of a calendar sign-in layout that is inflated straight into a given parent. The
 * parent then serves as the root, and bind searches it for the grid, the title and the status
 * view, throwing at the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_calendar_sign_in.xml: its root and one field per view with an id.
 */
public final class ViewCalendarSignInBinding implements ViewBinding {
    private final View rootView;

    public final GridLayout glCalendar;

    public final TextView tvTitle;

    public final View viewStatus;

    private ViewCalendarSignInBinding(View rootView, GridLayout glCalendar, TextView tvTitle, View viewStatus) {
        this.rootView = rootView;
        this.glCalendar = glCalendar;
        this.tvTitle = tvTitle;
        this.viewStatus = viewStatus;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewCalendarSignInBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required because the layout's views are added into it and it becomes the
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent at
        // once, so no separate addView is needed.
        inflater.inflate(R.layout.view_calendar_sign_in, parent);
        // The parent itself is bound, not the returned view, so lookups search all of parent's
        // children, including views it held before.
        return bind(parent);
    }

    public static ViewCalendarSignInBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.gl_calendar;
            GridLayout glCalendar = (GridLayout) rootView.findViewById(id);
            if (glCalendar == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_status;
            View viewStatus = rootView.findViewById(id);
            if (viewStatus == null) {
                break missingId;
            }
            // rootView is kept as a plain View with no cast, so any container can be bound.
            return new ViewCalendarSignInBinding(rootView, glCalendar, tvTitle, viewStatus);
        }
        // id still holds the id of the lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
