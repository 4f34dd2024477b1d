package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.roundImageView.DpRoundedImageView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

/**
 * A view binding for a profile card layout. This class provides direct
 * access to the views present in the layout.
 */
public final class ProfileCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ScaleButton firstButton;

    public final ConstraintLayout contentLayout;

    public final DpRoundedImageView avatarImage;

    public final TextView levelText;

    public final VipNameView vipName;

    public final TextView nameText;

    public final ScaleButton secondButton;

    /**
     * Creates a new {@link ProfileCardBinding} instance.
     * 
     * @param rootView      The root view for the layout.
     * @param firstButton   The first button.
     * @param secondButton  The second button.
     * @param contentLayout The content layout.
     * @param avatarImage   The avatar image view.
     * @param nameText      The name text.
     * @param vipName       The VIP name view.
     * @param levelText     The level text.
     */
    public ProfileCardBinding(
        ConstraintLayout rootView,
        ScaleButton firstButton,
        ScaleButton secondButton,
        ConstraintLayout contentLayout,
        DpRoundedImageView avatarImage,
        TextView nameText,
        VipNameView vipName,
        TextView levelText
    ) {
        // Two ScaleButtons and two TextViews share types, so swapped arguments still compile; bind
        // passes them in this parameter order, which differs from the field order.
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.vipName = vipName;
        this.levelText = levelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds a {@link ProfileCardBinding} to the provided root view.
     *
     * @param rootView The root view for the binding.
     * @return A bound {@link ProfileCardBinding} instance.
     */
    public static ProfileCardBinding bind(
        View rootView
    ) {
        // Each required view is looked up in this fixed order, and the first missing one aborts
        // binding with a NullPointerException naming its resource, so reordering changes which ID
        // gets reported.
        final String missingId;
        int id;
        id = R.id.firstButton;
        // The cast throws ClassCastException if a view with this ID exists but has another type.
        ScaleButton firstButton = (ScaleButton) rootView.findViewById(id);
        if (firstButton == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        }
        id = R.id.secondButton;
        ScaleButton secondButton = (ScaleButton) rootView.findViewById(id);
        if (secondButton == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        }
        id = R.id.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(
          id);
        if (contentLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        }
        id = R.id.avatarImage;
        DpRoundedImageView avatarImage = (DpRoundedImageView) rootView.findViewById(
            id);
        if (avatarImage == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        }
        id = R.id.nameText;
        TextView nameText = (TextView) rootView.findViewById(id);
        if (nameText == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        }
        id = R.id.vipName;
        VipNameView vipName = (VipNameView) rootView.findViewById(id);
        if (vipName == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        }
        id = R.id.levelText;
        TextView levelText = (TextView) rootView.findViewById(id);
        if (levelText == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        }
        // The root must itself be a ConstraintLayout; any other root type fails here with
        // ClassCastException, after all child lookups have succeeded.
        return new ProfileCardBinding((ConstraintLayout) rootView, firstButton,
            secondButton, contentLayout, avatarImage, nameText, vipName,
            levelText);
    }

    /**
     * Inflate and bind a {@link ProfileCardBinding} based on the provided layout
     * inflater.
     *
     * @param inflater The layout inflater.
     * @return A new bound {@link ProfileCardBinding} instance.
     */
    public static ProfileCardBinding inflate(
        LayoutInflater inflater
    ) {
        // With no parent, the root's layout_* attributes get no LayoutParams from a parent, and
        // the view is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and bind a {@link ProfileCardBinding} based on the provided
     * inflater, parent, and attachToParent flag.
     *
     * @param inflater The inflater to inflate the layout.
     * @param parent The parent view group for the layout.
     * @param attachToParent Whether to attach the inflated layout to the
     *      parent.
     * @return A new bound {@link ProfileCardBinding} instance.
     */
    public static ProfileCardBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation never attaches here; parent is still passed so the root gets LayoutParams from
        // it, and attaching via addView keeps the returned view the inflated root. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.profileCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
