/*
 * Gives typed access to the layout_mine_top_info view tree. inflate creates it under an optional
 * parent, and bind looks up eighteen required children and passes them with the root to the
 * private constructor, which fills the final fields. Field declaration order differs from the
 * constructor and lookup order. The lookup order is what decides which missing view an error
 * reports.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.MineGiftView;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

/**
 * View binding for layout/layout_mine_top_info.xml: its root and one field per view with an id.
 */
public final class LayoutMineTopInfoBinding implements ViewBinding {
    /**
     * The five fields declared above rootView are the last five constructor parameters and the
     * last five lookups in bind, so their place here has no effect on binding.
     */
    public final View settingRedDot;

    public final TextView tvDiamond;

    public final TextView tvGold;

    /**
     * clDiamond and clGold are typed as View, so any class may carry these ids; the same holds for
     * giftGuide and roundedUserHead.
     */
    public final View clDiamond;

    public final View clGold;

    private final ConstraintLayout rootView;

    public final RoundedAvatarView avatarView;

    public final VipNameView vipNameView;

    public final ScaleButton btnActivity;

    public final ScaleButton btnBack;

    public final ScaleButton btnOption;

    public final ConstraintLayout clGuideTop;

    public final FrameLayout giftContainer;

    public final View giftGuide;

    /**
     * A constraintlayout Group draws nothing itself and applies visibility to the views it
     * references; bind still requires it like any other child.
     */
    public final Group groupMoney;

    public final MineGiftView mineGiftView;

    public final TextView nickNameText;

    public final View roundedUserHead;

    public final TextView tvLevel;

    /**
     * Parameter order here follows bind's lookup order, not the field order above. Swapping two
     * same-typed arguments, such as the three ScaleButtons or the TextViews, would still compile.
     */
    private LayoutMineTopInfoBinding(ConstraintLayout rootView, RoundedAvatarView avatarView, VipNameView vipNameView, ScaleButton btnActivity, ScaleButton btnBack, ScaleButton btnOption, ConstraintLayout clGuideTop, FrameLayout giftContainer, View giftGuide, Group groupMoney, MineGiftView mineGiftView, TextView nickNameText, View roundedUserHead, TextView tvLevel, View settingRedDot, TextView tvDiamond, TextView tvGold, View clDiamond, View clGold) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.vipNameView = vipNameView;
        this.btnActivity = btnActivity;
        this.btnBack = btnBack;
        this.btnOption = btnOption;
        this.clGuideTop = clGuideTop;
        this.giftContainer = giftContainer;
        this.giftGuide = giftGuide;
        this.groupMoney = groupMoney;
        this.mineGiftView = mineGiftView;
        this.nickNameText = nickNameText;
        this.roundedUserHead = roundedUserHead;
        this.tvLevel = tvLevel;
        this.settingRedDot = settingRedDot;
        this.tvDiamond = tvDiamond;
        this.tvGold = tvGold;
        this.clDiamond = clDiamond;
        this.clGold = clGold;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutMineTopInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false and attaches through addView, so parent must be non-null when
     * attachToParent is true. The one-argument form passes no parent, so the root gets no layout
     * params from one.
     */
    public static LayoutMineTopInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mine_top_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMineTopInfoBinding bind(View rootView) {
        // id always holds the resource id of the latest lookup, so after a break it names the
        // missing view.
        int id;
        // Lookups run from avatar_view to cl_gold, and the first missing one breaks out. For
        // example, with both tv_level and tv_gold absent, only tv_level is reported, because it is
        // checked earlier.
        missingId: {
            id = R.id.avatar_view;
            // findViewById searches the root and its descendants. A found view of another class
            // fails its cast with ClassCastException, not with the missing-view error.
            RoundedAvatarView avatarView = (RoundedAvatarView) rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.vip_name_view;
            VipNameView vipNameView = (VipNameView) rootView.findViewById(id);
            if (vipNameView == null) {
                break missingId;
            }
            id = R.id.btn_activity;
            ScaleButton btnActivity = (ScaleButton) rootView.findViewById(id);
            if (btnActivity == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_option;
            ScaleButton btnOption = (ScaleButton) rootView.findViewById(id);
            if (btnOption == null) {
                break missingId;
            }
            id = R.id.cl_guide_top;
            ConstraintLayout clGuideTop = (ConstraintLayout) rootView.findViewById(id);
            if (clGuideTop == null) {
                break missingId;
            }
            id = R.id.gift_container;
            FrameLayout giftContainer = (FrameLayout) rootView.findViewById(id);
            if (giftContainer == null) {
                break missingId;
            }
            id = R.id.gift_guide;
            View giftGuide = rootView.findViewById(id);
            if (giftGuide == null) {
                break missingId;
            }
            id = R.id.group_money;
            Group groupMoney = (Group) rootView.findViewById(id);
            if (groupMoney == null) {
                break missingId;
            }
            id = R.id.mine_gift_view;
            MineGiftView mineGiftView = (MineGiftView) rootView.findViewById(id);
            if (mineGiftView == null) {
                break missingId;
            }
            id = R.id.nick_name_text;
            TextView nickNameText = (TextView) rootView.findViewById(id);
            if (nickNameText == null) {
                break missingId;
            }
            id = R.id.rounded_user_head;
            View roundedUserHead = rootView.findViewById(id);
            if (roundedUserHead == null) {
                break missingId;
            }
            id = R.id.tv_level;
            TextView tvLevel = (TextView) rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }
            id = R.id.setting_red_dot;
            View settingRedDot = rootView.findViewById(id);
            if (settingRedDot == null) {
                break missingId;
            }
            id = R.id.tv_diamond;
            TextView tvDiamond = (TextView) rootView.findViewById(id);
            if (tvDiamond == null) {
                break missingId;
            }
            id = R.id.tv_gold;
            TextView tvGold = (TextView) rootView.findViewById(id);
            if (tvGold == null) {
                break missingId;
            }
            id = R.id.cl_diamond;
            View clDiamond = rootView.findViewById(id);
            if (clDiamond == null) {
                break missingId;
            }
            id = R.id.cl_gold;
            View clGold = rootView.findViewById(id);
            if (clGold == null) {
                break missingId;
            }
            // Casting the root to ConstraintLayout makes bind throw ClassCastException for a tree
            // whose root is another type, even when all eighteen children were found.
            return new LayoutMineTopInfoBinding((ConstraintLayout) rootView, avatarView, vipNameView, btnActivity, btnBack, btnOption, clGuideTop, giftContainer, giftGuide, groupMoney, mineGiftView, nickNameText, roundedUserHead, tvLevel, settingRedDot, tvDiamond, tvGold, clDiamond, clGold);
        }
        // getResourceName gives the full name, so the message reads like Missing required view
        // with ID: <package>:id/tv_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
