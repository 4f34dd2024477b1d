/*
 * Binds a layout made of a single RecyclerView. inflate builds it unattached, adds it to the
 * parent on request, and bind casts the root and stores it in both fields, with no ID lookups.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * The layout root is itself the RecyclerView, so rootView and rvPoolDetail are the same object.
 */
public final class RecyclerListBinding implements ViewBinding {
    public final RecyclerView rootView;

    public final RecyclerView rvPoolDetail;

    public RecyclerListBinding(RecyclerView rootView, RecyclerView rvPoolDetail) {
        this.rootView = rootView;
        this.rvPoolDetail = rvPoolDetail;
    }

    public static RecyclerListBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView; there are
        // no child IDs, so the only other failure is the cast below.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the layout root is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new RecyclerListBinding(recyclerView, recyclerView);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
