/*
 * Gives typed access to the dialog_emoji_detail layout: two TextViews, two ScaleButtons, a
 * ConstraintLayout, an ImageView and an EmojiStatusButton under a LinearLayout root. inflate
 * creates the tree and bind resolves all seven views in a fixed order before building the holder.
 * A missing view stops bind at that view and is reported by its resource name, so a built holder
 * never has a null field.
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
import com.ralrelio.xiaodupi.controller.main.chat.emoji.view.EmojiStatusButton;

/**
 * View binding for layout/dialog_emoji_detail.xml: its root and one field per view with an id.
 */
public final class DialogEmojiDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvName;

    public final TextView tvSales;

    public final ScaleButton btnShop;

    /**
     * Typed as ConstraintLayout, so bind needs the view with this id to be a ConstraintLayout and
     * throws ClassCastException otherwise.
     */
    public final ConstraintLayout closeButton;

    public final ImageView image;

    public final EmojiStatusButton statusButton;

    public final ScaleButton buyButton;

    private DialogEmojiDetailBinding(LinearLayout rootView, TextView tvName, TextView tvSales, ScaleButton btnShop, ConstraintLayout closeButton, ImageView image, EmojiStatusButton statusButton, ScaleButton buyButton) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvSales = tvSales;
        this.btnShop = btnShop;
        this.closeButton = closeButton;
        this.image = image;
        this.statusButton = statusButton;
        this.buyButton = buyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, no layout params are made for the root here.
     */
    public static DialogEmojiDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done here rather than by the inflater, and only when asked; parent must be
     * non-null in that case.
     */
    public static DialogEmojiDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_emoji_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEmojiDetailBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the first view not
        // found. Example: if tv_name, tv_sales and btn_shop are found but close_button is not, the
        // message ends with the resource name of R.id.close_button, and image, status_button and
        // buy_button are never checked.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_sales;
            TextView tvSales = (TextView) rootView.findViewById(id);
            if (tvSales == null) {
                break missingId;
            }
            id = R.id.btn_shop;
            ScaleButton btnShop = (ScaleButton) rootView.findViewById(id);
            if (btnShop == null) {
                break missingId;
            }
            id = R.id.close_button;
            ConstraintLayout closeButton = (ConstraintLayout) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.status_button;
            // The cast needs the view with this id to be an EmojiStatusButton.
            EmojiStatusButton statusButton = (EmojiStatusButton) rootView.findViewById(id);
            if (statusButton == null) {
                break missingId;
            }
            id = R.id.buy_button;
            ScaleButton buyButton = (ScaleButton) rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }
            return new DialogEmojiDetailBinding((LinearLayout) rootView, tvName, tvSales, btnShop, closeButton, image, statusButton, buyButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
