/*
 * Finds three child views after a layout is merged into a parent, and keeps the parent as the
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Objects;

/**
 * Binding whose layout is merged into the given parent.
 */
public final class GridBinding implements RootViewHolder {
    
    public final View rootView;
    
    public final GridLayout gridLayout;
    
    public final TextView titleText;
    
    public final View footerView;
    
    public GridBinding(
        View rootView,
        GridLayout gridLayout,
        TextView titleText,
        View footerView
    ) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
        this.titleText = titleText;
        this.footerView = footerView;
    }
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    public static GridBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent
    ) {
        // The parent is required because the layout is inflated straight into it with the
        // two-argument inflate, which attaches the new views to the parent.
        Objects.requireNonNull(parent, "parent");

        // Inflate Actual View into the parent
        inflater.inflate(R.layout.l7, parent);
        
        // The parent, not a separate root, is bound, so the lookups search the parent's whole
        // subtree and getRoot returns the parent. An id that also appears elsewhere in that parent
        // could match the wrong view.
        return GridBinding.bind(parent);
    }
    
    /**
     * Each lookup runs in turn, and the first missing view throws NullPointerException with that
     * view's resource name. Whatever view is passed becomes the root without any cast.
     */
    public static GridBinding bind(View rootView) {
        int id;
        
        id = R.id.g9;
        final GridLayout gridLayout = rootView.findViewById(id);
        if (gridLayout == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.qu;
        final TextView textView = rootView.findViewById(id);
        if (textView == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.kA;
        final View footerView = rootView.findViewById(id);
        if (footerView == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        return new GridBinding(
            rootView,
            gridLayout,
            textView,
            footerView
        );
    }
    
    /**
     * Builds the exception for a missing view, naming it by resource name and not by number.
     */
    private static NullPointerException createMissingViewWithId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
