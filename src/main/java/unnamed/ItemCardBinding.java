/*
 * Binds an item card layout whose root is a ConstraintLayout to typed references for its avatar,
 * icon, title and subtitle views. inflate() builds the view tree and hands it to bind(), which
 * looks up each child by ID and fails fast on the first one that is missing. The resulting fields
 * are final and are set once in the constructor.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;

/**
 * A view binding for an item card layout.
 */
public final class ItemCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind() passes the root for both.
     */
    public final ConstraintLayout contentLayout;

    public final RoundedImageView avatarImage;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public ItemCardBinding(
        ConstraintLayout rootView,
        ConstraintLayout contentLayout,
        RoundedImageView avatarImage,
        ImageView iconImage,
        TextView titleText,
        TextView subtitleText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a ConstraintLayout, otherwise the cast throws ClassCastException;
     * findViewById searches the whole hierarchy below it.
     */
    public static ItemCardBinding bind(View rootView) {
        // The root view itself is the content layout
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        RoundedImageView avatarImage =
            (RoundedImageView) rootView.findViewById(
                R.id.itemAvatarImage
            );
        // A missing view raises NullPointerException naming the full resource, e.g.
        // "<package>:id/itemAvatarImage"; checks run avatar, icon, title, subtitle in that order,
        // so only the first absent view is reported.
        if (avatarImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                    R.id.itemAvatarImage)
            );
        }

        ImageView iconImage = (ImageView) rootView
            .findViewById(R.id.itemIconImage);
        if (iconImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                    R.id.itemIconImage)
            );
        }

        TextView titleText = (TextView) rootView.findViewById(
            R.id.itemTitleText
        );
        if (titleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                    R.id.itemTitleText)
            );
        }

        TextView subtitleText = (TextView) rootView.findViewById(
            R.id.itemSubtitleText
        );
        if (subtitleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                    R.id.itemSubtitleText)
            );
        }

        return new ItemCardBinding(
            (ConstraintLayout) rootView,
            contentLayout,
            avatarImage,
            iconImage,
            titleText,
            subtitleText
        );
    }

    public static ItemCardBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attachToRoot false so parent only supplies layout params; attaching is
        // done separately below, which lets bind() always receive the inflated root rather than
        // the parent.
        View root = inflater.inflate(R.layout.itemCard, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
