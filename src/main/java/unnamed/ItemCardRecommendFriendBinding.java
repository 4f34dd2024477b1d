/*
 * Gives typed access to an item_card_recommend_friend view tree. inflate creates the tree under an
 * optional parent, then bind looks up each required child by id and hands them, with the root, to
 * the private constructor. The fields are final and set once there, so a binding either holds
 * every view or is never made. A missing id ends bind with an exception naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

/**
 * View binding for layout/item_card_recommend_friend.xml: its root and one field per view with an id.
 */
public final class ItemCardRecommendFriendBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final FrameLayout cardLayout;

    public final TextView showTextView;

    public final ImageView avatarImageView;

    public final ImageView showImageView;

    public final ImageView constellationImageView;

    public final VipNameView nameView;

    public final TextView signTextView;

    /**
     * The last four fields are typed as plain View, so bind accepts any view class under those ids
     * without a cast.
     */
    public final View likeView;

    public final View nopeView;

    public final View dislikeHint;

    public final View likeHint;

    private ItemCardRecommendFriendBinding(LinearLayout rootView, FrameLayout cardLayout, TextView showTextView, ImageView avatarImageView, ImageView showImageView, ImageView constellationImageView, VipNameView nameView, TextView signTextView, View likeView, View nopeView, View dislikeHint, View likeHint) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.showTextView = showTextView;
        this.avatarImageView = avatarImageView;
        this.showImageView = showImageView;
        this.constellationImageView = constellationImageView;
        this.nameView = nameView;
        this.signTextView = signTextView;
        this.likeView = likeView;
        this.nopeView = nopeView;
        this.dislikeHint = dislikeHint;
        this.likeHint = likeHint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCardRecommendFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false even when asked to attach, so parent only supplies layout params;
     * the separate addView then attaches and needs a non-null parent. The one-argument form passes
     * no parent, so the root gets no layout params from one.
     */
    public static ItemCardRecommendFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card_recommend_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardRecommendFriendBinding bind(View rootView) {
        // id is set before each lookup so that, after a break, it still names the view that was
        // not found.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error
        // below. Lookups run in the order shown, so only the first missing id is reported.
        missingId: {
            id = R.id.card_layout;
            // findViewById searches rootView and its descendants. A view with this id of another
            // class fails the cast with ClassCastException rather than the error below.
            FrameLayout cardLayout = (FrameLayout) rootView.findViewById(id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.show_text_view;
            TextView showTextView = (TextView) rootView.findViewById(id);
            if (showTextView == null) {
                break missingId;
            }
            id = R.id.avatar_image_view;
            ImageView avatarImageView = (ImageView) rootView.findViewById(id);
            if (avatarImageView == null) {
                break missingId;
            }
            id = R.id.show_image_view;
            ImageView showImageView = (ImageView) rootView.findViewById(id);
            if (showImageView == null) {
                break missingId;
            }
            id = R.id.constellation_image_view;
            ImageView constellationImageView = (ImageView) rootView.findViewById(id);
            if (constellationImageView == null) {
                break missingId;
            }
            id = R.id.name_view;
            VipNameView nameView = (VipNameView) rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.sign_text_view;
            TextView signTextView = (TextView) rootView.findViewById(id);
            if (signTextView == null) {
                break missingId;
            }
            id = R.id.like_view;
            View likeView = rootView.findViewById(id);
            if (likeView == null) {
                break missingId;
            }
            id = R.id.nope_view;
            View nopeView = rootView.findViewById(id);
            if (nopeView == null) {
                break missingId;
            }
            id = R.id.dislike_hint;
            View dislikeHint = rootView.findViewById(id);
            if (dislikeHint == null) {
                break missingId;
            }
            id = R.id.like_hint;
            View likeHint = rootView.findViewById(id);
            if (likeHint == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a tree whose root is another type throws
            // ClassCastException here even with all children found.
            return new ItemCardRecommendFriendBinding((LinearLayout) rootView, cardLayout, showTextView, avatarImageView, showImageView, constellationImageView, nameView, signTextView, likeView, nopeView, dislikeHint, likeHint);
        }
        // getResourceName gives the full package:type/entry name. For example, with card_layout
        // found but show_text_view missing, the message ends in <package>:id/show_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
