/*
 * Wraps the emoji detail layout in an object that holds typed references to its seven id'd views,
 * produced only through inflate or bind. Both inflate overloads inflate the layout, optionally
 * attach it to a parent, and hand the root to bind. bind resolves each id in turn and stops at the
 * first one missing, throwing a NullPointerException that names it, so every field of a returned
 * binding is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.view.EmojiStatusButton;

/**
 * View binding for layout/activity_emoji_detail.xml: its root and one field per view with an id.
 */
public final class ActivityEmojiDetailBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; bind casts the incoming root to LinearLayout, so a root of
     * another class throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageView ivEmoji;

    public final TextView tvEmojiName;

    public final ImageView viewGifIcon;

    public final TextView tvSales;

    public final EmojiStatusButton emojiButton;

    public final Space spaceTop;

    public final ImageView ivBack;

    private ActivityEmojiDetailBinding(LinearLayout rootView, ImageView ivEmoji, TextView tvEmojiName, ImageView viewGifIcon, TextView tvSales, EmojiStatusButton emojiButton, Space spaceTop, ImageView ivBack) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
        this.tvEmojiName = tvEmojiName;
        this.viewGifIcon = viewGifIcon;
        this.tvSales = tvSales;
        this.emojiButton = emojiButton;
        this.spaceTop = spaceTop;
        this.ivBack = ivBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEmojiDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, or addView throws NullPointerException.
     */
    public static ActivityEmojiDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done separately below, so one code
        // path serves both attached and detached use.
        View root = inflater.inflate(R.layout.activity_emoji_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views may sit at any depth under rootView, since findViewById searches the root and all of
     * its descendants.
     */
    public static ActivityEmojiDetailBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out here with id still holding the id that was just tried.
        missingId: {
            id = R.id.iv_emoji;
            ImageView ivEmoji = (ImageView) rootView.findViewById(id);
            if (ivEmoji == null) {
                break missingId;
            }
            id = R.id.tv_emoji_name;
            TextView tvEmojiName = (TextView) rootView.findViewById(id);
            if (tvEmojiName == null) {
                break missingId;
            }
            id = R.id.view_gif_icon;
            ImageView viewGifIcon = (ImageView) rootView.findViewById(id);
            if (viewGifIcon == null) {
                break missingId;
            }
            id = R.id.tv_sales;
            TextView tvSales = (TextView) rootView.findViewById(id);
            if (tvSales == null) {
                break missingId;
            }
            id = R.id.emoji_button;
            EmojiStatusButton emojiButton = (EmojiStatusButton) rootView.findViewById(id);
            if (emojiButton == null) {
                break missingId;
            }
            id = R.id.space_top;
            // Cast to Space, so a different view class under space_top fails with
            // ClassCastException.
            Space spaceTop = (Space) rootView.findViewById(id);
            if (spaceTop == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            // Example: if iv_emoji through emoji_button are found but space_top is not, the break
            // skips this line and the message names space_top.
            return new ActivityEmojiDetailBinding((LinearLayout) rootView, ivEmoji, tvEmojiName, viewGifIcon, tvSales, emojiButton, spaceTop, ivBack);
        }
        // Reached only after a break; the resource name of the last id tried becomes part of the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
