/*
 * Wraps the delete-account confirm layout, whose one required view is the rv_items list; bind
 * checks for it and builds the binding, or throws with that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/delete_account_confirm.xml: its root and one field per view with an id.
 */
public final class DeleteAccountConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvItems;

    /**
     * Reached only from bind, so rvItems is never null.
     */
    private DeleteAccountConfirmBinding(LinearLayout rootView, RecyclerView rvItems) {
        this.rootView = rootView;
        this.rvItems = rvItems;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DeleteAccountConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent itself instead of letting the inflater attach it, so bind receives
     * the layout root rather than the parent.
     */
    public static DeleteAccountConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delete_account_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeleteAccountConfirmBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_items;
            RecyclerView rvItems = (RecyclerView) rootView.findViewById(id);
            if (rvItems == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or this cast throws a ClassCastException.
            return new DeleteAccountConfirmBinding((LinearLayout) rootView, rvItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
