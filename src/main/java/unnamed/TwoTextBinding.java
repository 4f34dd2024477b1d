/*
 * View binding for a ConstraintLayout root containing a title and a subtitle TextView. inflate
 * creates the layout detached, optionally adds it to the given parent, and bind resolves both text
 * views, throwing a NullPointerException that names the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoTextBinding
        implements RootViewHolder {

    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public TwoTextBinding(
            ConstraintLayout rootView,
            TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TwoTextBinding bind(
            View rootView) {

        int id;
        // titleText is checked before subtitleText, so if both are missing the error names the
        // title's id.
        missingId:
        {
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            return new TwoTextBinding(
                    (ConstraintLayout) rootView,
                    titleText,
                    subtitleText
            );

        }

        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        int id = R.layout.twoText;
        View root = inflater.inflate(id, parent, false);
        // The view is added only after inflation so the returned binding wraps the layout root;
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
