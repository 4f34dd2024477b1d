/*
 * Holds the views of one sign-in calendar day cell. inflate builds the layout and passes it to
 * bind, which looks up the day text, the reissue, award, done and background views in order. It
 * throws at the first one missing, so every field of a built instance is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_calendar_sign_in_item.xml: its root and one field per view with an id.
 */
public final class ViewCalendarSignInItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvDay;

    public final View viewReissue;

    public final ImageView ivAward;

    public final View viewDone;

    public final View viewBackground;

    private ViewCalendarSignInItemBinding(LinearLayout rootView, TextView tvDay, View viewReissue, ImageView ivAward, View viewDone, View viewBackground) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.viewReissue = viewReissue;
        this.ivAward = ivAward;
        this.viewDone = viewDone;
        this.viewBackground = viewBackground;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCalendarSignInItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ViewCalendarSignInItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false uses parent only for layout params, and attaching is
        // left to the step below; asking to attach with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_calendar_sign_in_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCalendarSignInItemBinding bind(View rootView) {
        int id;
        // Each step records id before its lookup, so a break leaves id on the first missing view,
        // and earlier ones in this order win when several are missing.
        missingId: {
            id = R.id.tv_day;
            TextView tvDay = (TextView) rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }
            id = R.id.view_reissue;
            View viewReissue = rootView.findViewById(id);
            if (viewReissue == null) {
                break missingId;
            }
            id = R.id.iv_award;
            // Only the award view is cast to a subtype here; a view with this id that is not an
            // ImageView throws ClassCastException instead of being reported as missing.
            ImageView ivAward = (ImageView) rootView.findViewById(id);
            if (ivAward == null) {
                break missingId;
            }
            id = R.id.view_done;
            View viewDone = rootView.findViewById(id);
            if (viewDone == null) {
                break missingId;
            }
            // The last required view; getting past it means all five were found.
            id = R.id.view_background;
            View viewBackground = rootView.findViewById(id);
            if (viewBackground == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ViewCalendarSignInItemBinding((LinearLayout) rootView, tvDay, viewReissue, ivAward, viewDone, viewBackground);
        }
        // getResourceName gives the id's resource name, so the error names the view as the layout
        // does.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
