/*
 * Binds the views of an inflated layout whose root is a ConstraintLayout holding a text view and a
 * recycler view. inflate creates the layout and hands it to bind, and bind finds both children by
 * ID. The root is stored twice, as root and as container, and getRoot returns it. A missing child
 * ends in a NullPointerException that names the resource ID that was not found.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentRecyclerBinding implements ViewBinding
{
    public final ConstraintLayout root;
    
    public final TextView textView;
    
    public final ConstraintLayout container;
    
    public final RecyclerView recyclerView;
    
    public ContentRecyclerBinding(final ConstraintLayout root, final TextView textView, final ConstraintLayout container, final RecyclerView recyclerView) {
        this.root = root;
        this.textView = textView;
        this.container = container;
        this.recyclerView = recyclerView;
    }
    
    public static ContentRecyclerBinding bind(final View view) {
        // Holds the ID of the view being looked up, so the error names the missing one
        int id = R.id.contentText;
        final TextView textView = view.findViewById(id);
        if (textView != null) {
            // The cast requires the passed view itself to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            final ConstraintLayout constraintLayout = (ConstraintLayout)view;
            id = R.id.contentRecycler;
            final RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView != null) {
                return new ContentRecyclerBinding(constraintLayout, textView, constraintLayout, recyclerView);
            }
        }
        // Reached when either lookup returns null, and id then still holds the ID of the lookup
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static ContentRecyclerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // The layout is inflated without attaching so that inflate returns the new view rather
        // than the parent; it is added by hand only when attachToParent is true.
        final View inflate = layoutInflater.inflate(R.layout.contentRecyclerLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
