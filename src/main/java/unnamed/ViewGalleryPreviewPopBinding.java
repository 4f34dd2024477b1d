/*
 * Gives typed access to the views of the profileCard layout. inflate builds the layout and
 * optionally adds it to a parent, then hands its root to bind. bind looks up 11 child views by id,
 * stopping at the first missing one, and passes the results positionally to the constructor. The
 * root ConstraintLayout is stored twice, as root and as container.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

/**
 * Every field is final and set once by the constructor, which performs no checks of its own. The
 * null and type guarantees come from bind.
 */
public final class ViewGalleryPreviewPopBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RoundedAvatarView avatarView;
    /**
     * Holds the same object as root, because bind passes the root view for both parameters.
     */
    public final ConstraintLayout container;
    public final View dividerView;
    public final RoundImageView leftImage;
    public final ConstraintLayout infoLayout;
    public final XDPTextView levelText;
    public final TextView nameText;
    public final RoundImageView rightImage;
    public final ScaleButton primaryButton;
    public final ScaleButton secondaryButton;
    public final Space spacer;
    public final TextView titleText;

    /**
     * The parameter order differs from the field declaration order. bind supplies the arguments in
     * this order, with the root view in both the first and fourth positions.
     */
    public ViewGalleryPreviewPopBinding(
        ConstraintLayout constraintLayout,
        ScaleButton scaleButton,
        ScaleButton scaleButton2,
        ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,
        RoundedAvatarView roundedAvatarView,
        RoundImageView roundImageView,
        RoundImageView roundImageView2,
        Space space,
        TextView textView,
        XDPTextView xDPTextView,
        TextView textView2,
        View view
    ) {
        root = constraintLayout;
        primaryButton = scaleButton;
        secondaryButton = scaleButton2;
        container = constraintLayout2;
        infoLayout = constraintLayout3;
        avatarView = roundedAvatarView;
        leftImage = roundImageView;
        rightImage = roundImageView2;
        spacer = space;
        nameText = textView;
        levelText = xDPTextView;
        titleText = textView2;
        dividerView = view;
    }

    /**
     * Follows the same pattern of one null check per id, with i reassigned before each lookup so
     * the final throw names the id that was missing. For example, if cardSpacer is absent, i holds
     * R.id.cardSpacer when the throw runs.
     */
    public static ViewGalleryPreviewPopBinding bind(View view) {
        int i = R.id.cardPrimaryButton;
        ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
        if (scaleButton != null) {
            i = R.id.cardSecondaryButton;
            ScaleButton scaleButton2 = (ScaleButton) view.findViewById(i);
            if (scaleButton2 != null) {
                // Unlike the other binding, the root is cast right after the two buttons are
                // found. A root of another class therefore fails with ClassCastException before
                // the remaining lookups run.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.cardInfoLayout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(i);
                if (constraintLayout2 != null) {
                    i = R.id.avatarView;
                    RoundedAvatarView roundedAvatarView = (RoundedAvatarView) view.findViewById(i);
                    if (roundedAvatarView != null) {
                        i = R.id.cardLeftImage;
                        RoundImageView roundImageView = (RoundImageView) view.findViewById(i);
                        if (roundImageView != null) {
                            i = R.id.cardRightImage;
                            RoundImageView roundImageView2 = (RoundImageView) view.findViewById(i);
                            if (roundImageView2 != null) {
                                i = R.id.cardSpacer;
                                // Cast to Space, so the layout must use that class under this id.
                                Space space = (Space) view.findViewById(i);
                                if (space != null) {
                                    i = R.id.cardNameText;
                                    TextView textView = (TextView) view.findViewById(i);
                                    if (textView != null) {
                                        i = R.id.cardLevelText;
                                        XDPTextView xDPTextView = (XDPTextView) view.findViewById(i);
                                        if (xDPTextView != null) {
                                            i = R.id.cardTitleText;
                                            TextView textView2 = (TextView) view.findViewById(i);
                                            if (textView2 != null) {
                                                i = R.id.cardDividerView;
                                                View view2 = view.findViewById(i);
                                                if (view2 != null) {
                                                    // constraintLayout appears twice, filling both root
                                                    // and container.
                                                    return new ViewGalleryPreviewPopBinding(
                                                        constraintLayout,
                                                        scaleButton,
                                                        scaleButton2,
                                                        constraintLayout,
                                                        constraintLayout2,
                                                        roundedAvatarView,
                                                        roundImageView,
                                                        roundImageView2,
                                                        space,
                                                        textView,
                                                        xDPTextView,
                                                        textView2,
                                                        view2
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name of
        // the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is always inflated with attach false and added by hand when z is true. This way
     * bind receives the card's root rather than the parent, while viewGroup still supplies layout
     * params.
     */
    public static ViewGalleryPreviewPopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.profileCard, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
