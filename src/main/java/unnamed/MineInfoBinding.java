/*
 * Holds the views of one layout, each found by ID, in final fields so callers reach them without
 * repeated lookups. bind is the factory. It looks up each required child of the given view in a
 * fixed order and stops at the first one it cannot find, throwing with that ID's name. Otherwise
 * it casts the given view to ConstraintLayout and passes it, with all twenty children, to the
 * constructor. getRoot hands that root back through the RootViewHolder contract.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.controller.main.mine.view.MineGiftView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public final class MineInfoBinding implements RootViewHolder {
    /**
     * Each child field holds the view found under the R.id constant of the same name in bind, so
     * none is null when the object comes from bind.
     */
    public final ImageView badgeImage;
    public final View bottomDivider;
    public final MineGiftView giftView;
    public final ConstraintLayout contentLayout;
    public final RoundedAvatarView avatarView;
    public final ScaleButton firstButton;
    public final ImageView firstImage;
    public final Group group;
    public final View infoView;
    public final ImageView thirdImage;
    public final ImageView secondImage;
    public final TextView titleText;
    public final Space spacer;
    public final View footerDivider;
    public final XDPTextView levelText;
    public final View divider;
    /**
     * The view passed to bind itself, not a child found by ID.
     */
    public final ConstraintLayout root;
    public final XDPTextView nameText;
    public final ScaleButton secondButton;
    public final VipNameView vipNameView;
    public final ImageView fourthImage;

    /**
     * The root comes first, then the children in the same order bind looks them up. Several
     * parameters share a type: five ImageView, four View, two ScaleButton and two XDPTextView. A
     * swapped argument among them still compiles, so the call in bind must match this list
     * position by position.
     */
    public MineInfoBinding(ConstraintLayout root, ScaleButton firstButton, ScaleButton secondButton, ConstraintLayout contentLayout, View divider, Group group, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, MineGiftView giftView, View infoView, VipNameView vipNameView, RoundedAvatarView avatarView, ImageView badgeImage, Space spacer, XDPTextView nameText, XDPTextView levelText, TextView titleText, View bottomDivider, View footerDivider) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.giftView = giftView;
        this.infoView = infoView;
        this.vipNameView = vipNameView;
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
        this.spacer = spacer;
        this.nameText = nameText;
        this.levelText = levelText;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
    }

    /**
     * The view must be the layout's root. findViewById searches it and its descendants. Each cast
     * assumes the layout declares that widget type, and a mismatch throws ClassCastException
     * rather than the missing-view exception.
     */
    public static MineInfoBinding bind(View view) {
        // i is set before each lookup, so when a lookup returns null it still holds the ID that
        // failed and the message below can name it.
        int i = R.id.firstButton;
        ScaleButton firstButton = (ScaleButton) view.findViewById(i);
        if (firstButton != null) {
            i = R.id.secondButton;
            ScaleButton secondButton = (ScaleButton) view.findViewById(i);
            if (secondButton != null) {
                i = R.id.contentLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                if (constraintLayout != null) {
                    i = R.id.divider;
                    // Plain View lookups need no cast, so a widget of any type with this ID is
                    // accepted.
                    View dividerView = view.findViewById(i);
                    if (dividerView != null) {
                        i = R.id.group;
                        Group group = (Group) view.findViewById(i);
                        if (group != null) {
                            i = R.id.firstImage;
                            ImageView firstImage = (ImageView) view.findViewById(i);
                            if (firstImage != null) {
                                i = R.id.secondImage;
                                ImageView secondImage = (ImageView) view.findViewById(i);
                                if (secondImage != null) {
                                    i = R.id.thirdImage;
                                    ImageView thirdImage = (ImageView) view.findViewById(i);
                                    if (thirdImage != null) {
                                        i = R.id.fourthImage;
                                        // For example, if the first eight lookups succeed and this
                                        // one returns null, i stays R.id.fourthImage, the
                                        // remaining eleven lookups are never made, and control
                                        // drops to the throw.
                                        ImageView fourthImage = (ImageView) view.findViewById(i);
                                        if (fourthImage != null) {
                                            i = R.id.giftView;
                                            MineGiftView mineGiftView = (MineGiftView) view.findViewById(i);
                                            if (mineGiftView != null) {
                                                i = R.id.infoView;
                                                View infoView = view.findViewById(i);
                                                if (infoView != null) {
                                                    i = R.id.vipNameView;
                                                    VipNameView vipNameView = (VipNameView) view.findViewById(i);
                                                    if (vipNameView != null) {
                                                        i = R.id.avatarView;
                                                        // Custom widget types such as this one, MineGiftView
                                                        // and VipNameView must match the layout's declared
                                                        // class exactly or a subclass of it, or the cast
                                                        // fails.
                                                        RoundedAvatarView roundedAvatarView = (RoundedAvatarView) view.findViewById(i);
                                                        if (roundedAvatarView != null) {
                                                            i = R.id.badgeImage;
                                                            ImageView badgeImage = (ImageView) view.findViewById(i);
                                                            if (badgeImage != null) {
                                                                i = R.id.spacer;
                                                                Space space = (Space) view.findViewById(i);
                                                                if (space != null) {
                                                                    i = R.id.nameText;
                                                                    XDPTextView nameTextView = (XDPTextView) view.findViewById(i);
                                                                    if (nameTextView != null) {
                                                                        i = R.id.levelText;
                                                                        XDPTextView levelTextView = (XDPTextView) view.findViewById(i);
                                                                        if (levelTextView != null) {
                                                                            i = R.id.titleText;
                                                                            // titleText is a plain TextView while nameText and
                                                                            // levelText are XDPTextView, so changing the widget
                                                                            // type in the layout needs both the field type and
                                                                            // this cast updated.
                                                                            TextView textView = (TextView) view.findViewById(i);
                                                                            if (textView != null) {
                                                                                i = R.id.bottomDivider;
                                                                                View bottomDividerView = view.findViewById(i);
                                                                                if (bottomDividerView != null) {
                                                                                    i = R.id.footerDivider;
                                                                                    View footerDividerView = view.findViewById(i);
                                                                                    if (footerDividerView != null) {
                                                                                        // Reached only when all twenty lookups found a view.
                                                                                        // The cast of view throws ClassCastException if the
                                                                                        // root is not a ConstraintLayout.
                                                                                        return new MineInfoBinding((ConstraintLayout) view, firstButton, secondButton, constraintLayout, dividerView, group, firstImage, secondImage, thirdImage, fourthImage, mineGiftView, infoView, vipNameView, roundedAvatarView, badgeImage, space, nameTextView, levelTextView, textView, bottomDividerView, footerDividerView);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here from whichever check failed first. Only that first missing view is
        // reported, even if later ones are also absent. getResourceName turns i into a name such
        // as one ending in id/fourthImage, so the message points at the layout entry rather than a
        // raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object bind received as its view, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
