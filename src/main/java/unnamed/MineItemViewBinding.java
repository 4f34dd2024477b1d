/*
 * Binds the mine_item_view layout under a ConstraintLayout root: thirty-two views as typed fields,
 * plus top_info_layout, which is wrapped in its own LayoutMineTopInfoBinding rather than stored as
 * a view. Both inflate overloads inflate the layout and give its root to bind. bind looks up each
 * id in constructor-parameter order, handing the top_info_layout view to
 * LayoutMineTopInfoBinding.bind first, and builds the binding only when every lookup finds a view.
 * The first id that finds nothing is reported through a NullPointerException, and the rest are not
 * searched.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.ShowHpView;
import com.ralrelio.xiaodupi.controller.main.mine.view.UserPageNumberView;

/**
 * View binding for layout/mine_item_view.xml: its root and one field per view with an id.
 */
public final class MineItemViewBinding implements ViewBinding {
    /**
     * Declared first but passed and looked up last but one, so field order here says nothing about
     * the lookup order in bind.
     */
    public final View decorRedDot;

    /**
     * Last parameter and last lookup: it is reported missing only when all thirty-two earlier ids,
     * top_info_layout included, were found.
     */
    public final View wardrobeRedDot;

    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * A binding object, not a View: views inside the top_info_layout subtree are reached through
     * it.
     */
    public final LayoutMineTopInfoBinding topInfoLayout;

    /**
     * The app's DPButton, distinct from the ScaleButton fields; bind casts to exactly this type.
     */
    public final DPButton addFriendBtn;

    public final ScaleButton btnChangeDecor;

    public final ImageView ivExpression;

    public final ImageView ivAtlas;

    public final ScaleButton btnText;

    public final ScaleButton btnSendGift;

    public final View topSpacer;

    public final View galleryRedDot;

    public final ShowHpView receivedGiftView;

    public final TextView tvSignature;

    public final FrameLayout flSkeletonContainer;

    public final ImageView ivBackground;

    public final ScaleButton btnTakePic;

    /**
     * One of five UserPageNumberView fields (like, tip, club user, gift, strike); the layout must
     * use that class at each of these ids.
     */
    public final UserPageNumberView numberLike;

    public final UserPageNumberView numberTip;

    public final TextView tvClothNum;

    public final UserPageNumberView numberClubUser;

    public final UserPageNumberView numberGift;

    public final UserPageNumberView numberStrike;

    /**
     * bind only locates this RecyclerView; no adapter or layout manager is set by the binding.
     */
    public final RecyclerView emotionList;

    public final ConstraintLayout clBottom;

    public final TextView tvAddress;

    public final View topBgSpace;

    public final ImageView ivStageBg;

    public final FrameLayout backAnimationContainer;

    public final FrameLayout guideContainer;

    public final ConstraintLayout clGuide;

    public final View wardrobeEntry;

    /**
     * Unlike clGuide, which is cast to ConstraintLayout, clGuide1 is held as a plain View and bind
     * does not cast it.
     */
    public final View clGuide1;

    /**
     * Separate from btnTakePic: ids btn_take_picture and btn_take_pic are different views, each
     * checked on its own.
     */
    public final ScaleButton btnTakePicture;

    /**
     * Private; reached only from bind, which passes arguments in this parameter order after each
     * has been null-checked, with topInfoLayout already converted to its binding.
     */
    private MineItemViewBinding(ConstraintLayout rootView, LayoutMineTopInfoBinding topInfoLayout, DPButton addFriendBtn, ScaleButton btnChangeDecor, ImageView ivExpression, ImageView ivAtlas, ScaleButton btnText, ScaleButton btnSendGift, View topSpacer, View galleryRedDot, ShowHpView receivedGiftView, TextView tvSignature, FrameLayout flSkeletonContainer, ImageView ivBackground, ScaleButton btnTakePic, UserPageNumberView numberLike, UserPageNumberView numberTip, TextView tvClothNum, UserPageNumberView numberClubUser, UserPageNumberView numberGift, UserPageNumberView numberStrike, RecyclerView emotionList, ConstraintLayout clBottom, TextView tvAddress, View topBgSpace, ImageView ivStageBg, FrameLayout backAnimationContainer, FrameLayout guideContainer, ConstraintLayout clGuide, View wardrobeEntry, View clGuide1, ScaleButton btnTakePicture, View decorRedDot, View wardrobeRedDot) {
        this.rootView = rootView;
        this.topInfoLayout = topInfoLayout;
        this.addFriendBtn = addFriendBtn;
        this.btnChangeDecor = btnChangeDecor;
        this.ivExpression = ivExpression;
        this.ivAtlas = ivAtlas;
        this.btnText = btnText;
        this.btnSendGift = btnSendGift;
        this.topSpacer = topSpacer;
        this.galleryRedDot = galleryRedDot;
        this.receivedGiftView = receivedGiftView;
        this.tvSignature = tvSignature;
        this.flSkeletonContainer = flSkeletonContainer;
        this.ivBackground = ivBackground;
        this.btnTakePic = btnTakePic;
        this.numberLike = numberLike;
        this.numberTip = numberTip;
        this.tvClothNum = tvClothNum;
        this.numberClubUser = numberClubUser;
        this.numberGift = numberGift;
        this.numberStrike = numberStrike;
        this.emotionList = emotionList;
        this.clBottom = clBottom;
        this.tvAddress = tvAddress;
        this.topBgSpace = topBgSpace;
        this.ivStageBg = ivStageBg;
        this.backAnimationContainer = backAnimationContainer;
        this.guideContainer = guideContainer;
        this.clGuide = clGuide;
        this.wardrobeEntry = wardrobeEntry;
        this.clGuide1 = clGuide1;
        this.btnTakePicture = btnTakePicture;
        this.decorRedDot = decorRedDot;
        this.wardrobeRedDot = wardrobeRedDot;
    }

    /**
     * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout type, returning the view
     * given to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the caller positions the returned root itself.
     */
    public static MineItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view the layout's own root, which bind requires; when
        // attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.mine_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineItemViewBinding bind(View rootView) {
        int id;
        // On each failed lookup the break leaves the block with id still holding that lookup's id,
        // which the code after the block turns into the error message.
        missingId: {
            id = R.id.top_info_layout;
            // Fetched as a plain View; only its presence is checked here, and the rest is left to
            // the nested binding.
            View topInfoLayoutRoot = rootView.findViewById(id);
            if (topInfoLayoutRoot == null) {
                break missingId;
            }
            // Runs before any other lookup, so an exception raised inside
            // LayoutMineTopInfoBinding.bind propagates out of this method ahead of any check for
            // add_friend_btn and later ids; it is not turned into a break.
            LayoutMineTopInfoBinding topInfoLayout = LayoutMineTopInfoBinding.bind(topInfoLayoutRoot);
            id = R.id.add_friend_btn;
            // ClassCastException, not the missing-view error, if a view with this id exists but is
            // not a DPButton.
            DPButton addFriendBtn = (DPButton) rootView.findViewById(id);
            if (addFriendBtn == null) {
                break missingId;
            }
            id = R.id.btn_change_decor;
            ScaleButton btnChangeDecor = (ScaleButton) rootView.findViewById(id);
            if (btnChangeDecor == null) {
                break missingId;
            }
            id = R.id.iv_expression;
            ImageView ivExpression = (ImageView) rootView.findViewById(id);
            if (ivExpression == null) {
                break missingId;
            }
            id = R.id.iv_atlas;
            ImageView ivAtlas = (ImageView) rootView.findViewById(id);
            if (ivAtlas == null) {
                break missingId;
            }
            id = R.id.btn_text;
            ScaleButton btnText = (ScaleButton) rootView.findViewById(id);
            if (btnText == null) {
                break missingId;
            }
            id = R.id.btn_send_gift;
            ScaleButton btnSendGift = (ScaleButton) rootView.findViewById(id);
            if (btnSendGift == null) {
                break missingId;
            }
            id = R.id.top_spacer;
            // Plain View lookups like this one need no cast, so only a missing id can fail them.
            View topSpacer = rootView.findViewById(id);
            if (topSpacer == null) {
                break missingId;
            }
            id = R.id.gallery_red_dot;
            View galleryRedDot = rootView.findViewById(id);
            if (galleryRedDot == null) {
                break missingId;
            }
            id = R.id.received_gift_view;
            ShowHpView receivedGiftView = (ShowHpView) rootView.findViewById(id);
            if (receivedGiftView == null) {
                break missingId;
            }
            id = R.id.tv_signature;
            TextView tvSignature = (TextView) rootView.findViewById(id);
            if (tvSignature == null) {
                break missingId;
            }
            id = R.id.fl_skeleton_container;
            FrameLayout flSkeletonContainer = (FrameLayout) rootView.findViewById(id);
            if (flSkeletonContainer == null) {
                break missingId;
            }
            id = R.id.iv_background;
            ImageView ivBackground = (ImageView) rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.btn_take_pic;
            ScaleButton btnTakePic = (ScaleButton) rootView.findViewById(id);
            if (btnTakePic == null) {
                break missingId;
            }
            id = R.id.number_like;
            UserPageNumberView numberLike = (UserPageNumberView) rootView.findViewById(id);
            if (numberLike == null) {
                break missingId;
            }
            id = R.id.number_tip;
            UserPageNumberView numberTip = (UserPageNumberView) rootView.findViewById(id);
            if (numberTip == null) {
                break missingId;
            }
            id = R.id.tv_cloth_num;
            TextView tvClothNum = (TextView) rootView.findViewById(id);
            if (tvClothNum == null) {
                break missingId;
            }
            id = R.id.number_club_user;
            UserPageNumberView numberClubUser = (UserPageNumberView) rootView.findViewById(id);
            if (numberClubUser == null) {
                break missingId;
            }
            id = R.id.number_gift;
            UserPageNumberView numberGift = (UserPageNumberView) rootView.findViewById(id);
            if (numberGift == null) {
                break missingId;
            }
            id = R.id.number_strike;
            UserPageNumberView numberStrike = (UserPageNumberView) rootView.findViewById(id);
            if (numberStrike == null) {
                break missingId;
            }
            id = R.id.emotion_list;
            RecyclerView emotionList = (RecyclerView) rootView.findViewById(id);
            if (emotionList == null) {
                break missingId;
            }
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.top_bg_space;
            View topBgSpace = rootView.findViewById(id);
            if (topBgSpace == null) {
                break missingId;
            }
            id = R.id.iv_stage_bg;
            ImageView ivStageBg = (ImageView) rootView.findViewById(id);
            if (ivStageBg == null) {
                break missingId;
            }
            id = R.id.back_animation_container;
            FrameLayout backAnimationContainer = (FrameLayout) rootView.findViewById(id);
            if (backAnimationContainer == null) {
                break missingId;
            }
            id = R.id.guide_container;
            FrameLayout guideContainer = (FrameLayout) rootView.findViewById(id);
            if (guideContainer == null) {
                break missingId;
            }
            id = R.id.cl_guide;
            ConstraintLayout clGuide = (ConstraintLayout) rootView.findViewById(id);
            if (clGuide == null) {
                break missingId;
            }
            id = R.id.wardrobe_entry;
            View wardrobeEntry = rootView.findViewById(id);
            if (wardrobeEntry == null) {
                break missingId;
            }
            id = R.id.cl_guide1;
            View clGuide1 = rootView.findViewById(id);
            if (clGuide1 == null) {
                break missingId;
            }
            id = R.id.btn_take_picture;
            ScaleButton btnTakePicture = (ScaleButton) rootView.findViewById(id);
            if (btnTakePicture == null) {
                break missingId;
            }
            id = R.id.decor_red_dot;
            // decor_red_dot and wardrobe_red_dot come after everything else, so a layout missing
            // both reports decor_red_dot.
            View decorRedDot = rootView.findViewById(id);
            if (decorRedDot == null) {
                break missingId;
            }
            id = R.id.wardrobe_red_dot;
            View wardrobeRedDot = rootView.findViewById(id);
            if (wardrobeRedDot == null) {
                break missingId;
            }
            // Reached only when all thirty-three lookups found a view; the root cast then requires
            // the layout's top element to be a ConstraintLayout.
            return new MineItemViewBinding((ConstraintLayout) rootView, topInfoLayout, addFriendBtn, btnChangeDecor, ivExpression, ivAtlas, btnText, btnSendGift, topSpacer, galleryRedDot, receivedGiftView, tvSignature, flSkeletonContainer, ivBackground, btnTakePic, numberLike, numberTip, tvClothNum, numberClubUser, numberGift, numberStrike, emotionList, clBottom, tvAddress, topBgSpace, ivStageBg, backAnimationContainer, guideContainer, clGuide, wardrobeEntry, clGuide1, btnTakePicture, decorRedDot, wardrobeRedDot);
        }
        // Example: if iv_stage_bg is missing, the twenty-four earlier lookups succeeded, nothing
        // from back_animation_container on is searched, and the message carries iv_stage_bg's
        // package-qualified resource name. getResourceName throws Resources.NotFoundException
        // instead if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
