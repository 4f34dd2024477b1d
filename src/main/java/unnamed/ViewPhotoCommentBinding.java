/*
 * Gives typed access to a FrameLayout found under a given root view. Its layout is inflated
 * straight into a required parent, and the parent is then bound as the root, so getRoot returns
 * the parent rather than a view from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_photo_comment.xml: its root and one field per view with an id.
 */
public final class ViewPhotoCommentBinding implements ViewBinding {
    /**
     * Typed as plain View because bind accepts any view and applies no cast to the root.
     */
    private final View rootView;

    public final FrameLayout commentContainer;

    private ViewPhotoCommentBinding(View rootView, FrameLayout commentContainer) {
        this.rootView = rootView;
        this.commentContainer = commentContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewPhotoCommentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the content to parent, so
        // bind(parent) then finds comment_container among the parent's descendants.
        inflater.inflate(R.layout.view_photo_comment, parent);
        return bind(parent);
    }

    public static ViewPhotoCommentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.comment_container;
            FrameLayout commentContainer = (FrameLayout) rootView.findViewById(id);
            if (commentContainer == null) {
                break missingId;
            }
            return new ViewPhotoCommentBinding(rootView, commentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
