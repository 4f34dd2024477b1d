/*
 * Binds the overlay layout, whose ConstraintLayout root holds one required child, overlayView.
 * inflate builds it unattached, adds it to the parent on request, and bind wraps root and child.
 * There is no one-argument inflate, so callers always pass a parent and flag.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View overlayView;

    public OverlayBinding(ConstraintLayout rootView, View overlayView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
    }

    public static OverlayBinding bind(View rootView) {
        int id = R.id.overlayView;
        // The root cast comes only after this lookup succeeds, so a missing child is reported
        // before a wrong root type.
        View overlay = rootView.findViewById(id);
        if (overlay == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new OverlayBinding((ConstraintLayout) rootView, overlay);
    }

    public static OverlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
