/*
 * View binding for the profile header layout. It holds typed references to a ConstraintLayout root
 * and six child views: two buttons, a header container, a rounded avatar, a name label and a
 * fragment container. inflate and inflateWithParent inflate the layout and pass its root to bind.
 * bind finds each child by ID in order and throws on the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.roundImageView.DpRoundedImageView;

public final class ProfileHeaderLayoutBinding implements RootViewHolder {
    public final ScaleButton backButton;
    public final ScaleButton shareButton;
    public final ConstraintLayout headerLayout;
    public final DpRoundedImageView avatarImage;
    public final TextView nameText;
    public final FragmentContainerView fragmentContainer;
    /**
     * This is the layout's own top view, which is what getRoot hands to callers.
     */
    public final ConstraintLayout rootView;

    /**
     * No argument is checked, because bind calls this only once every view has been found.
     */
    public ProfileHeaderLayoutBinding(ConstraintLayout rootView, ScaleButton backButton, ScaleButton shareButton, ConstraintLayout headerLayout, DpRoundedImageView avatarImage, TextView nameText, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProfileHeaderLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is not attached and gets no parent layout params.
        return inflateWithParent(inflater, null, false);
    }

    public static ProfileHeaderLayoutBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated view itself is returned, and attaching happens
        // only through the explicit addView.
        View root = inflater.inflate(R.layout.profileHeaderLayout, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is fixed, so when several views are missing the error names the first one
     * in that order.
     */
    public static ProfileHeaderLayoutBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw, with id still
        // holding the ID that failed.
        missingId: {
            id = R.id.backButton;
            ScaleButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.shareButton;
            ScaleButton shareButton = rootView.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            DpRoundedImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ProfileHeaderLayoutBinding((ConstraintLayout)rootView, backButton, shareButton, headerLayout, avatarImage, nameText, fragmentContainer);
        }
        // The message carries the full resource name, for example one ending in "id/nameText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
