/*
 * Turns one inflated layout into an object with typed fields for the root and its two children.
 * Use inflate to create the view, or bind for a view that already exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * Binding for R.layout.m9. Both child views are required, and the root must be a
 * ConstraintLayout.
 */
public final class ConstraintRecyclerBinding implements RootViewHolder {
    
    public final ConstraintLayout rootLayout;
    
    public final ScaleButton actionButton;
    
    public final RecyclerView recyclerView;
    
    public ConstraintRecyclerBinding(
        ConstraintLayout rootView,
        ScaleButton actionButton,
        RecyclerView recyclerView
    ) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    /**
     * The inflater is always called with attachToParent false, and the view is added only in the
     * step below. When attachToParent is true, parent must not be null.
     */
    public static ConstraintRecyclerBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflate Actual View
        View rootView = inflater.inflate(R.layout.m9, parent, false);
        if (attachToParent) {
            // Attach Layout Render to ViewGroup
            parent.addView(rootView);
        }
        
        return bind(rootView);
    }
    
    /**
     * Looks up each child in the order listed and throws at the first one that is missing, so a
     * layout missing both children reports only the button's id.
     */
    public static ConstraintRecyclerBinding bind(View rootView) {
        int id;
        
        id = R.id.K0;
        final ScaleButton actionButton = rootView.findViewById(id);
        if (actionButton == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.Km;
        final RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
        // when both children are found.
        return new ConstraintRecyclerBinding(
            (ConstraintLayout)rootView,
            actionButton,
            recyclerView
        );
    }
    
    /**
     * Uses the resource name rather than the raw int, so the message names the missing view.
     */
    private static NullPointerException createMissingViewWithId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
