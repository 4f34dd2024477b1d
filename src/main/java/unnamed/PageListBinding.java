/*
 * Binds the page list layout. inflate builds it unattached, adds it to the parent on request, and
 * bind finds eight children by ID in a fixed order, throwing NullPointerException that names the
 * first one missing. One child is an included layout, which bind hands to SimpleTextBinding.bind
 * so it becomes a nested binding. The other seven children are stored directly, alongside the
 * ConstraintLayout root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class PageListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView image;

    /**
     * Nested binding built from the pageListInclude view, not a plain View.
     */
    public final SimpleTextBinding includedLayout;

    public final RecyclerView rvSignHistory;

    public final ScaleButton button;

    public final Space spaceTop;

    public final TextView tvTitle;

    public final View firstView;

    public final View secondView;

    /**
     * firstView and secondView share the View type, so swapping them in a call still compiles.
     */
    public PageListBinding(ConstraintLayout rootView, ImageView imageView, SimpleTextBinding includedLayout,
                           RecyclerView recyclerView, ScaleButton scaleButton, Space space, TextView textView,
                           View firstView, View secondView) {
        this.rootView = rootView;
        this.image = imageView;
        this.includedLayout = includedLayout;
        this.rvSignHistory = recyclerView;
        this.button = scaleButton;
        this.spaceTop = space;
        this.tvTitle = textView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Lookup order is image, include, recycler, button, space, title text, then the two plain
     * views. Each step sets id first, so the throw at the end names the lookup that returned null.
     */
    public static PageListBinding bind(View rootView) {
        int id = R.id.pageListImage;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.pageListInclude;
            View includedView = rootView.findViewById(id);
            if (includedView != null) {
                // Runs before the remaining lookups, so anything SimpleTextBinding.bind throws
                // escapes before the later IDs are checked and bypasses the message below.
                SimpleTextBinding includedLayout = SimpleTextBinding.bind(includedView);
                id = R.id.pageListRecycler;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.pageListButton;
                    ScaleButton scaleButton = (ScaleButton) rootView.findViewById(id);
                    if (scaleButton != null) {
                        id = R.id.pageListSpace;
                        Space space = (Space) rootView.findViewById(id);
                        if (space != null) {
                            id = R.id.pageListText;
                            TextView textView = (TextView) rootView.findViewById(id);
                            if (textView != null) {
                                id = R.id.pageListFirstView;
                                View firstView = rootView.findViewById(id);
                                if (firstView != null) {
                                    id = R.id.pageListSecondView;
                                    View secondView = rootView.findViewById(id);
                                    if (secondView != null) {
                                        return new PageListBinding((ConstraintLayout) rootView, imageView, includedLayout,
                                                recyclerView, scaleButton, space, textView, firstView, secondView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; id still holds the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so inflate returns the layout root that bind needs; with true it
        // would return the parent instead.
        View root = inflater.inflate(R.layout.pageList, parent, false);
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
