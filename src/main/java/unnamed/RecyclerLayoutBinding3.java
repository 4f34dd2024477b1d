/*
 * View binding for the recycler layout: bind fetches a RecyclerView, a button and a spacer from a
 * ConstraintLayout root, and inflate creates that root and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class RecyclerLayoutBinding3 implements RootViewHolder {
    public final ConstraintLayout root;

    public final ScaleButton button;

    public final RecyclerView recyclerView;

    public final Space spacer;

    /**
     * Takes recyclerView before button, unlike the field order, and bind passes its arguments in
     * this parameter order.
     */
    public RecyclerLayoutBinding3(ConstraintLayout root, RecyclerView recyclerView, ScaleButton button,
            Space spacer) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.button = button;
        this.spacer = spacer;
    }

    public static RecyclerLayoutBinding3 bind(View rootView) {
        int id;
        // id holds the ID currently being looked up, checked in the order recycler view, button,
        // spacer. When a lookup returns null, the break leaves id naming that view, and the
        // exception reports its resource name.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.list_button;
                ScaleButton button = (ScaleButton) rootView.findViewById(id);
                if (button != null) {
                    id = R.id.space;
                    Space spacer = (Space) rootView.findViewById(id);
                    if (spacer != null) {
                        return new RecyclerLayoutBinding3((ConstraintLayout) rootView, recyclerView, button, spacer);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RecyclerLayoutBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerLayoutBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent for its layout parameters but never attached by the
        // inflater; with attachToParent true it is added by addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
