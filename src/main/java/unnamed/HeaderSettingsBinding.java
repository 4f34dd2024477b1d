/*
 * Looks up each id'd view of the settings header layout once and keeps it in a final field, so
 * callers reach views without repeated lookups. Instances come only from bind, called directly on
 * an existing view or through inflate. The private constructor is reached only after all 27
 * lookups have returned non-null, so every field of a built binding is non-null. getRoot hands
 * back the root LinearLayout that a caller adds to its screen.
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
import com.ralrelio.component.base.widget.RoundedAvatarView;

/**
 * View binding for layout/header_settings.xml: its root and one field per view with an id.
 */
public final class HeaderSettingsBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, as ViewBinding requires; its type is fixed by the
     * cast at the end of bind.
     */
    private final LinearLayout rootView;

    public final ImageView ivEditAvatar;

    public final ImageView ivEditNickname;

    public final ImageView ivStageBadge;

    public final ConstraintLayout clLevel;

    public final ConstraintLayout clVip;

    public final TextView tvVipButton;

    /**
     * A library view; bind casts to it, so the layout must use this class or a subclass for
     * avatar_view, else bind fails with ClassCastException.
     */
    public final RoundedAvatarView avatarView;

    public final TextView tvUserLevel;

    public final ImageView ivGiftRedDot;

    public final TextView tvUsername;

    /**
     * Typed as plain View: bind looks it up without a cast, so any view class the layout uses for
     * this id is accepted.
     */
    public final View viewVipSign;

    public final TextView tvVipTitle;

    public final TextView tvExpireTip;

    /**
     * Like viewVipSign, both dividers are plain Views taken without a cast.
     */
    public final View viewVipDividerTop;

    public final View viewVipDividerBottom;

    public final ConstraintLayout clPrivilegeFirst;

    public final ConstraintLayout clPrivilegeSecond;

    public final ConstraintLayout clPrivilegeThird;

    public final ImageView ivVipDecorLeft;

    public final ImageView ivVipDecorRight;

    /**
     * The seven privilege images are looked up in order, one to seven, after the two decor images;
     * the first one missing stops bind.
     */
    public final ImageView ivPrivilegeOne;

    public final ImageView ivPrivilegeTwo;

    public final ImageView ivPrivilegeThree;

    public final ImageView ivPrivilegeFour;

    public final ImageView ivPrivilegeFive;

    public final ImageView ivPrivilegeSix;

    public final ImageView ivPrivilegeSeven;

    /**
     * Private, so only bind calls it, after every argument has been checked; the parameter order
     * here must match the argument order in bind's return statement.
     */
    private HeaderSettingsBinding(LinearLayout rootView, ImageView ivEditAvatar, ImageView ivEditNickname, ImageView ivStageBadge, ConstraintLayout clLevel, ConstraintLayout clVip, TextView tvVipButton, RoundedAvatarView avatarView, TextView tvUserLevel, ImageView ivGiftRedDot, TextView tvUsername, View viewVipSign, TextView tvVipTitle, TextView tvExpireTip, View viewVipDividerTop, View viewVipDividerBottom, ConstraintLayout clPrivilegeFirst, ConstraintLayout clPrivilegeSecond, ConstraintLayout clPrivilegeThird, ImageView ivVipDecorLeft, ImageView ivVipDecorRight, ImageView ivPrivilegeOne, ImageView ivPrivilegeTwo, ImageView ivPrivilegeThree, ImageView ivPrivilegeFour, ImageView ivPrivilegeFive, ImageView ivPrivilegeSix, ImageView ivPrivilegeSeven) {
        this.rootView = rootView;
        this.ivEditAvatar = ivEditAvatar;
        this.ivEditNickname = ivEditNickname;
        this.ivStageBadge = ivStageBadge;
        this.clLevel = clLevel;
        this.clVip = clVip;
        this.tvVipButton = tvVipButton;
        this.avatarView = avatarView;
        this.tvUserLevel = tvUserLevel;
        this.ivGiftRedDot = ivGiftRedDot;
        this.tvUsername = tvUsername;
        this.viewVipSign = viewVipSign;
        this.tvVipTitle = tvVipTitle;
        this.tvExpireTip = tvExpireTip;
        this.viewVipDividerTop = viewVipDividerTop;
        this.viewVipDividerBottom = viewVipDividerBottom;
        this.clPrivilegeFirst = clPrivilegeFirst;
        this.clPrivilegeSecond = clPrivilegeSecond;
        this.clPrivilegeThird = clPrivilegeThird;
        this.ivVipDecorLeft = ivVipDecorLeft;
        this.ivVipDecorRight = ivVipDecorRight;
        this.ivPrivilegeOne = ivPrivilegeOne;
        this.ivPrivilegeTwo = ivPrivilegeTwo;
        this.ivPrivilegeThree = ivPrivilegeThree;
        this.ivPrivilegeFour = ivPrivilegeFour;
        this.ivPrivilegeFive = ivPrivilegeFive;
        this.ivPrivilegeSix = ivPrivilegeSix;
        this.ivPrivilegeSeven = ivPrivilegeSeven;
    }

    /**
     * Returns the same view that was passed to bind, cast to LinearLayout there.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes in the XML are not turned into
     * layout params; whoever adds the root supplies them.
     */
    public static HeaderSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching; the root is added by hand below, so bind still runs
        // on the root itself. A non-null parent lets the XML's layout_ attributes become layout
        // params.
        View root = inflater.inflate(R.layout.header_settings, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderSettingsBinding bind(View rootView) {
        // Holds the id of the latest lookup, so when the block is left early it names the view
        // that was missing.
        int id;
        // The labeled block works as a jump: any null lookup breaks out to the error below, and
        // only a complete set reaches the return. The label and the String local below share a
        // name without clashing, since Java keeps labels in their own namespace.
        missingId: {
            id = R.id.iv_edit_avatar;
            // A view of another class under this id throws ClassCastException at this cast rather
            // than the missing-view error; the same holds for every cast lookup below.
            ImageView ivEditAvatar = (ImageView) rootView.findViewById(id);
            if (ivEditAvatar == null) {
                break missingId;
            }
            id = R.id.iv_edit_nickname;
            ImageView ivEditNickname = (ImageView) rootView.findViewById(id);
            if (ivEditNickname == null) {
                break missingId;
            }
            id = R.id.iv_stage_badge;
            ImageView ivStageBadge = (ImageView) rootView.findViewById(id);
            if (ivStageBadge == null) {
                break missingId;
            }
            id = R.id.cl_level;
            ConstraintLayout clLevel = (ConstraintLayout) rootView.findViewById(id);
            if (clLevel == null) {
                break missingId;
            }
            id = R.id.cl_vip;
            ConstraintLayout clVip = (ConstraintLayout) rootView.findViewById(id);
            if (clVip == null) {
                break missingId;
            }
            id = R.id.tv_vip_button;
            TextView tvVipButton = (TextView) rootView.findViewById(id);
            if (tvVipButton == null) {
                break missingId;
            }
            id = R.id.avatar_view;
            RoundedAvatarView avatarView = (RoundedAvatarView) rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.tv_user_level;
            TextView tvUserLevel = (TextView) rootView.findViewById(id);
            if (tvUserLevel == null) {
                break missingId;
            }
            id = R.id.iv_gift_red_dot;
            ImageView ivGiftRedDot = (ImageView) rootView.findViewById(id);
            if (ivGiftRedDot == null) {
                break missingId;
            }
            id = R.id.tv_username;
            TextView tvUsername = (TextView) rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }
            id = R.id.view_vip_sign;
            View viewVipSign = rootView.findViewById(id);
            if (viewVipSign == null) {
                break missingId;
            }
            id = R.id.tv_vip_title;
            TextView tvVipTitle = (TextView) rootView.findViewById(id);
            if (tvVipTitle == null) {
                break missingId;
            }
            id = R.id.tv_expire_tip;
            TextView tvExpireTip = (TextView) rootView.findViewById(id);
            if (tvExpireTip == null) {
                break missingId;
            }
            id = R.id.view_vip_divider_top;
            View viewVipDividerTop = rootView.findViewById(id);
            if (viewVipDividerTop == null) {
                break missingId;
            }
            id = R.id.view_vip_divider_bottom;
            View viewVipDividerBottom = rootView.findViewById(id);
            if (viewVipDividerBottom == null) {
                break missingId;
            }
            id = R.id.cl_privilege_first;
            ConstraintLayout clPrivilegeFirst = (ConstraintLayout) rootView.findViewById(id);
            if (clPrivilegeFirst == null) {
                break missingId;
            }
            id = R.id.cl_privilege_second;
            ConstraintLayout clPrivilegeSecond = (ConstraintLayout) rootView.findViewById(id);
            if (clPrivilegeSecond == null) {
                break missingId;
            }
            id = R.id.cl_privilege_third;
            ConstraintLayout clPrivilegeThird = (ConstraintLayout) rootView.findViewById(id);
            if (clPrivilegeThird == null) {
                break missingId;
            }
            id = R.id.iv_vip_decor_left;
            ImageView ivVipDecorLeft = (ImageView) rootView.findViewById(id);
            if (ivVipDecorLeft == null) {
                break missingId;
            }
            id = R.id.iv_vip_decor_right;
            ImageView ivVipDecorRight = (ImageView) rootView.findViewById(id);
            if (ivVipDecorRight == null) {
                break missingId;
            }
            id = R.id.iv_privilege_one;
            ImageView ivPrivilegeOne = (ImageView) rootView.findViewById(id);
            if (ivPrivilegeOne == null) {
                break missingId;
            }
            id = R.id.iv_privilege_two;
            ImageView ivPrivilegeTwo = (ImageView) rootView.findViewById(id);
            if (ivPrivilegeTwo == null) {
                break missingId;
            }
            id = R.id.iv_privilege_three;
            ImageView ivPrivilegeThree = (ImageView) rootView.findViewById(id);
            if (ivPrivilegeThree == null) {
                break missingId;
            }
            id = R.id.iv_privilege_four;
            ImageView ivPrivilegeFour = (ImageView) rootView.findViewById(id);
            if (ivPrivilegeFour == null) {
                break missingId;
            }
            id = R.id.iv_privilege_five;
            ImageView ivPrivilegeFive = (ImageView) rootView.findViewById(id);
            if (ivPrivilegeFive == null) {
                break missingId;
            }
            id = R.id.iv_privilege_six;
            ImageView ivPrivilegeSix = (ImageView) rootView.findViewById(id);
            if (ivPrivilegeSix == null) {
                break missingId;
            }
            id = R.id.iv_privilege_seven;
            ImageView ivPrivilegeSeven = (ImageView) rootView.findViewById(id);
            if (ivPrivilegeSeven == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout whose root is another class fails here
            // with ClassCastException.
            return new HeaderSettingsBinding((LinearLayout) rootView, ivEditAvatar, ivEditNickname, ivStageBadge, clLevel, clVip, tvVipButton, avatarView, tvUserLevel, ivGiftRedDot, tvUsername, viewVipSign, tvVipTitle, tvExpireTip, viewVipDividerTop, viewVipDividerBottom, clPrivilegeFirst, clPrivilegeSecond, clPrivilegeThird, ivVipDecorLeft, ivVipDecorRight, ivPrivilegeOne, ivPrivilegeTwo, ivPrivilegeThree, ivPrivilegeFour, ivPrivilegeFive, ivPrivilegeSix, ivPrivilegeSeven);
        }
        // getResourceName gives the full package:type/entry name of the id tried last; since bind
        // stops at the first null, only that one is reported even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch by type see a missing view as that
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
