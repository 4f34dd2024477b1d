/*
 * Gives typed access to the dialog_emoji_no_buy layout: eight views with ids under a LinearLayout
 * root, among them four ScaleButtons, an ImageView, two TextViews, a plain View and a
 * ConstraintLayout. inflate builds the tree and bind checks all eight in a fixed order, returning
 * a holder only when each is present. buy_button is checked first and close_button last, and that
 * order decides which id a failure reports when several are absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_emoji_no_buy.xml: its root and one field per view with an id.
 */
public final class DialogEmojiNoBuyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton buyButton;

    public final ScaleButton voiceButton;

    public final ImageView image;

    public final TextView nameText;

    public final TextView soldText;

    public final ScaleButton backButton;

    /**
     * Held as plain View, so bind checks only that it exists, not its type.
     */
    public final View contentView;

    /**
     * The view with this id must be a ConstraintLayout, or the cast in bind throws.
     */
    public final ConstraintLayout closeButton;

    private DialogEmojiNoBuyBinding(LinearLayout rootView, ScaleButton buyButton, ScaleButton voiceButton, ImageView image, TextView nameText, TextView soldText, ScaleButton backButton, View contentView, ConstraintLayout closeButton) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.voiceButton = voiceButton;
        this.image = image;
        this.nameText = nameText;
        this.soldText = soldText;
        this.backButton = backButton;
        this.contentView = contentView;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach; the caller then places getRoot itself.
     */
    public static DialogEmojiNoBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEmojiNoBuyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching; addView below runs only when
        // attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_emoji_no_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEmojiNoBuyBinding bind(View rootView) {
        int id;
        // Example: if buy_button, voice_button and image exist but both name_text and sold_text
        // are missing, the break happens with id equal to R.id.name_text, so only that name
        // appears in the message; sold_text is never looked up.
        missingId: {
            id = R.id.buy_button;
            ScaleButton buyButton = (ScaleButton) rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.voice_button;
            ScaleButton voiceButton = (ScaleButton) rootView.findViewById(id);
            if (voiceButton == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.sold_text;
            TextView soldText = (TextView) rootView.findViewById(id);
            if (soldText == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.content_view;
            View contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.close_button;
            ConstraintLayout closeButton = (ConstraintLayout) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            // Reached only after all eight lookups return non-null.
            return new DialogEmojiNoBuyBinding((LinearLayout) rootView, buyButton, voiceButton, image, nameText, soldText, backButton, contentView, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
