/*
 * Binds the textPair layout. inflate or inflateAttached builds the view tree, and bind finds the
 * title and subtitle TextViews under a ConstraintLayout root. If either is absent, bind throws
 * with the missing id's name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding implements RootViewHolder {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;

    public TextPairBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static TextPairBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static TextPairBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is not attached during inflation; it is added to parent afterwards only when
        // asked, so parent must be non-null then.
        View root = inflater.inflate(R.layout.textPair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextPairBinding bind(View view) {
        // id is reassigned before each lookup, so the failure message names the view that is
        // actually missing.
        int id = R.id.titleText;
        TextView titleText = view.findViewById(id);
        if (titleText != null) {
            id = R.id.subtitleText;
            TextView subtitleText = view.findViewById(id);
            if (subtitleText != null) {
                return new TextPairBinding((ConstraintLayout) view, titleText, subtitleText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
