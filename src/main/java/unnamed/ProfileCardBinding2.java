/*
 * Binds a profile card layout to typed fields: inflate builds the view tree from its layout
 * resource and passes it to bind, which looks up a button, three text views, an avatar image and a
 * divider and keeps them with the root. The root also serves as the container, so it must be a
 * ConstraintLayout. A missing child makes bind throw a NullPointerException naming the missing
 * resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class ProfileCardBinding2 implements RootViewHolder {
    public final ConstraintLayout root;

    public final ScaleButton button;

    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public final ImageView avatar;

    public final View divider;

    public ProfileCardBinding2(ConstraintLayout rootView, ScaleButton button,
                                ConstraintLayout container, TextView titleText,
                                TextView subtitleText, TextView countText, ImageView avatar,
                                View divider) {
        this.root = rootView;
        this.button = button;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.avatar = avatar;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProfileCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // params; addView is called only on request, so a null parent needs attachToParent false.
        View root = inflater.inflate(R.layout.profileCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ProfileCardBinding2.bind(root);
    }

    public static ProfileCardBinding2 bind(View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first absent view: if both the title and
        // the avatar were missing, the exception names only the title's id. getResourceName gives
        // the full package:type/name form.
        missingId: {
            id = R.id.cardButton;
            // The result is cast to the declared type, so a view with this id but another class
            // fails with ClassCastException instead of the missing-view error.
            ScaleButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.cardTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.cardSubtitle;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.cardCount;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.cardAvatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.cardDivider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            return new ProfileCardBinding2(
                    (ConstraintLayout) rootView,
                    button,
                    container,
                    titleText,
                    subtitleText,
                    countText,
                    avatar,
                    divider
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
