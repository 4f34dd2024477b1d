/*
 * Gives typed access to the dialog_emoji_preview layout: three ScaleButtons, an ImageView, a
 * TextView and a plain View under a LinearLayout root. inflate builds the tree and bind resolves
 * all six views in a fixed order, from voice_button to dismiss_button, and throws on the first
 * absent one, so a built holder has no null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_emoji_preview.xml: its root and one field per view with an id.
 */
public final class DialogEmojiPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton voiceButton;

    public final ImageView image;

    public final TextView nameText;

    public final ScaleButton backButton;

    /**
     * Typed as plain View, so bind accepts any view type with this id.
     */
    public final View contentView;

    public final ScaleButton dismissButton;

    private DialogEmojiPreviewBinding(LinearLayout rootView, ScaleButton voiceButton, ImageView image, TextView nameText, ScaleButton backButton, View contentView, ScaleButton dismissButton) {
        this.rootView = rootView;
        this.voiceButton = voiceButton;
        this.image = image;
        this.nameText = nameText;
        this.backButton = backButton;
        this.contentView = contentView;
        this.dismissButton = dismissButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogEmojiPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never attaches through the inflater; parent gives layout params, and addView below attaches
     * only on request, which fails for a null parent.
     */
    public static DialogEmojiPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_emoji_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEmojiPreviewBinding bind(View rootView) {
        int id;
        // After a break, id holds the id whose lookup returned null. Example: with every view
        // present except dismiss_button, the five earlier lookups pass, id ends as
        // R.id.dismiss_button, and the exception message names it.
        missingId: {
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
            id = R.id.dismiss_button;
            ScaleButton dismissButton = (ScaleButton) rootView.findViewById(id);
            if (dismissButton == null) {
                break missingId;
            }
            // The root view passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new DialogEmojiPreviewBinding((LinearLayout) rootView, voiceButton, image, nameText, backButton, contentView, dismissButton);
        }
        // getResourceName yields package:id/entry for the failed id, which is appended to the
        // fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
