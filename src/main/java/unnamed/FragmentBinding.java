/*
 * Typed view holder for a layout whose root ConstraintLayout contains a required
 * FragmentContainerView. inflate creates the layout, optionally adds it to the parent, and hands
 * the root to bind. bind looks up the container and throws if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentBinding implements RootViewHolder {
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout root;

    public FragmentBinding(ConstraintLayout rootView,
                           ConstraintLayout contentLayout,
                           FragmentContainerView fragmentContainer) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than the parent, which bind
        // needs; attaching is then done by hand.
        View view = inflater.inflate(R.layout.fragmentLayout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentBinding bind(View rootView) {
        // The root doubles as contentLayout, so both fields hold the same view.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView.findViewById(id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentBinding((ConstraintLayout) rootView, contentLayout, fragmentContainer);
    }
}
