package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/header_settings.xml: its root and one field per view with an id.
 */
public final class HeaderSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivEditAvatar;

    public final ImageView ivEditNickname;

    public final ImageView ivStageBadge;

    public final ConstraintLayout clLevel;

    public final ConstraintLayout clVip;

    public final TextView tvVipButton;

    public final View avatarView;

    public final TextView tvUserLevel;

    public final ImageView ivGiftRedDot;

    private HeaderSettingsBinding(LinearLayout rootView, ImageView ivEditAvatar, ImageView ivEditNickname, ImageView ivStageBadge, ConstraintLayout clLevel, ConstraintLayout clVip, TextView tvVipButton, View avatarView, TextView tvUserLevel, ImageView ivGiftRedDot) {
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
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderSettingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_edit_avatar;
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
            View avatarView = rootView.findViewById(id);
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
            return new HeaderSettingsBinding((LinearLayout) rootView, ivEditAvatar, ivEditNickname, ivStageBadge, clLevel, clVip, tvVipButton, avatarView, tvUserLevel, ivGiftRedDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
