/*
 * Binds a layout whose ConstraintLayout root has two required plain views. inflate builds the tree
 * unattached, adds it to the parent on request, and calls bind. bind finds pairFirstView, then
 * pairSecondView, and throws NullPointerException naming whichever is missing first.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PairViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View firstView;

    public final View secondView;

    public PairViewBinding(ConstraintLayout rootView, View firstView, View secondView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * The root is cast only after both lookups succeed, so a wrong root type shows up as
     * ClassCastException rather than the missing-view error.
     */
    public static PairViewBinding bind(View rootView) {
        int id = R.id.pairFirstView;
        View firstView = rootView.findViewById(id);
        if (firstView != null) {
            id = R.id.pairSecondView;
            View view = rootView.findViewById(id);
            if (view != null) {
                return new PairViewBinding((ConstraintLayout) rootView, firstView, view);
            }
        }
        // If pairFirstView was missing, id is still that ID; otherwise it was reassigned to
        // pairSecondView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PairViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PairViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.pairView, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
