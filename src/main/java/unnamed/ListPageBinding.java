/*
 * Holds typed references to the children of the listPage layout. inflate or inflateAttached builds
 * the view tree and passes it to bind. bind looks up six required children in a fixed order and
 * throws as soon as one is missing. getRoot exposes the top ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class ListPageBinding implements RootViewHolder {
    public final ConstraintLayout rootView;
    public final ScaleButton closeButton;
    public final ConstraintLayout headerLayout;
    public final ImageView avatarImage;
    public final ConstraintLayout bodyLayout;
    public final RecyclerView recyclerView;
    public final ScaleButton confirmButton;
    public final TextView messageText;

    public ListPageBinding(ConstraintLayout rootView, ScaleButton closeButton,
                           ConstraintLayout headerLayout,
                           ImageView avatarImage,
                           ConstraintLayout bodyLayout,
                           RecyclerView recyclerView,
                           ScaleButton confirmButton,
                           TextView messageText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    public static ListPageBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ListPageBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is not attached during inflation; it is added to parent afterwards only when
        // asked, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.listPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListPageBinding bind(View view) {
        // Lookups run in this order: close button, avatar, body layout, recycler, confirm button,
        // message text. id follows the current lookup, so the first missing view is the one named
        // in the exception.
        int id = R.id.closeButton;
        ScaleButton closeButton = view.findViewById(id);
        if (closeButton != null) {
            // The root view also serves as headerLayout, so rootView and headerLayout are always
            // the same object. This cast throws if the root is not a ConstraintLayout.
            ConstraintLayout headerLayout = (ConstraintLayout) view;
            id = R.id.avatarImage;
            ImageView avatarImage = view.findViewById(id);
            if (avatarImage != null) {
                id = R.id.bodyLayout;
                ConstraintLayout bodyLayout = view.findViewById(id);
                if (bodyLayout != null) {
                    id = R.id.pageRecyclerView;
                    RecyclerView recyclerView = view.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.confirmButton;
                        ScaleButton confirmButton = view.findViewById(id);
                        if (confirmButton != null) {
                            id = R.id.messageText;
                            TextView messageText = view.findViewById(id);
                            if (messageText != null) {
                                return new ListPageBinding(headerLayout, closeButton,
                                        headerLayout,
                                        avatarImage,
                                        bodyLayout,
                                        recyclerView,
                                        confirmButton,
                                        messageText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName throws if the id has no name, so an unknown id fails here
        // instead of producing a message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
