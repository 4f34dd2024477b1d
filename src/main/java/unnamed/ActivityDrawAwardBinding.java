/*
 * Binds the draw-award layout, whose ConstraintLayout root holds twenty-two required children.
 * These include five nested ConstraintLayouts, ImageViews, TextViews, three LottieAnimationViews,
 * three ScaleButtons, a DPButton, a MultipleAwardDisplay, a RoundedAvatarView and a VipNameView.
 * inflate builds the tree, and bind resolves each id in declaration order, casting each view to
 * its field's type. The first absent id aborts binding with a NullPointerException, so no partly
 * filled instance is ever returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view.MultipleAwardDisplay;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

/**
 * View binding for layout/activity_draw_award.xml: its root and one field per view with an id.
 */
public final class ActivityDrawAwardBinding implements ViewBinding {
    /**
     * The root is a ConstraintLayout here, unlike the LinearLayout roots of the other bindings in
     * this document, so getRoot's return type and the final cast in bind both use
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivCurrency;

    public final TextView tvTicket;

    /**
     * Container views such as this one are bound as ConstraintLayout; bind casts them, so changing
     * their XML type requires changing the field type too.
     */
    public final ConstraintLayout clShotUser;

    public final ScaleButton btnBack;

    public final ConstraintLayout clAction;

    public final ConstraintLayout clCurrency;

    public final ConstraintLayout clShotContent;

    public final ScaleButton btnShare;

    public final DPButton btnOnceMore;

    public final TextView tvName;

    public final ImageView ivInfo;

    /**
     * One of three LottieAnimationView fields (laBox, laStar, laStart); each is looked up and cast
     * separately, and the binding does not touch their animation state.
     */
    public final LottieAnimationView laBox;

    public final ImageView ivLevel;

    public final ImageView ivProduction;

    public final LottieAnimationView laStar;

    public final ScaleButton btnSkip;

    public final ConstraintLayout clSingleAward;

    /**
     * Found under display_award; the view there must be a MultipleAwardDisplay or a subclass for
     * the cast in bind to succeed.
     */
    public final MultipleAwardDisplay displayAward;

    public final LottieAnimationView laStart;

    public final ImageView ivBackground;

    public final RoundedAvatarView ivAvatar;

    public final VipNameView userNameView;

    private ActivityDrawAwardBinding(ConstraintLayout rootView, ImageView ivCurrency, TextView tvTicket, ConstraintLayout clShotUser, ScaleButton btnBack, ConstraintLayout clAction, ConstraintLayout clCurrency, ConstraintLayout clShotContent, ScaleButton btnShare, DPButton btnOnceMore, TextView tvName, ImageView ivInfo, LottieAnimationView laBox, ImageView ivLevel, ImageView ivProduction, LottieAnimationView laStar, ScaleButton btnSkip, ConstraintLayout clSingleAward, MultipleAwardDisplay displayAward, LottieAnimationView laStart, ImageView ivBackground, RoundedAvatarView ivAvatar, VipNameView userNameView) {
        this.rootView = rootView;
        this.ivCurrency = ivCurrency;
        this.tvTicket = tvTicket;
        this.clShotUser = clShotUser;
        this.btnBack = btnBack;
        this.clAction = clAction;
        this.clCurrency = clCurrency;
        this.clShotContent = clShotContent;
        this.btnShare = btnShare;
        this.btnOnceMore = btnOnceMore;
        this.tvName = tvName;
        this.ivInfo = ivInfo;
        this.laBox = laBox;
        this.ivLevel = ivLevel;
        this.ivProduction = ivProduction;
        this.laStar = laStar;
        this.btnSkip = btnSkip;
        this.clSingleAward = clSingleAward;
        this.displayAward = displayAward;
        this.laStart = laStart;
        this.ivBackground = ivBackground;
        this.ivAvatar = ivAvatar;
        this.userNameView = userNameView;
    }

    /**
     * Covariant override of ViewBinding.getRoot returning ConstraintLayout, so callers need no
     * cast to use ConstraintLayout-specific methods.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDrawAwardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, then calls addView. This
     * keeps inflate's return value equal to the layout root that bind expects; parent must be
     * non-null when the flag is set.
     */
    public static ActivityDrawAwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_draw_award, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty-two sequential lookups share one id variable, and each assignment comes before its
     * findViewById, so a break leaves id at the failing view. For example, with iv_currency
     * present but tv_ticket absent, binding stops after two lookups and reports tv_ticket.
     */
    public static ActivityDrawAwardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_currency;
            ImageView ivCurrency = (ImageView) rootView.findViewById(id);
            if (ivCurrency == null) {
                break missingId;
            }
            id = R.id.tv_ticket;
            TextView tvTicket = (TextView) rootView.findViewById(id);
            if (tvTicket == null) {
                break missingId;
            }
            id = R.id.cl_shot_user;
            ConstraintLayout clShotUser = (ConstraintLayout) rootView.findViewById(id);
            if (clShotUser == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.cl_action;
            ConstraintLayout clAction = (ConstraintLayout) rootView.findViewById(id);
            if (clAction == null) {
                break missingId;
            }
            id = R.id.cl_currency;
            ConstraintLayout clCurrency = (ConstraintLayout) rootView.findViewById(id);
            if (clCurrency == null) {
                break missingId;
            }
            id = R.id.cl_shot_content;
            ConstraintLayout clShotContent = (ConstraintLayout) rootView.findViewById(id);
            if (clShotContent == null) {
                break missingId;
            }
            id = R.id.btn_share;
            ScaleButton btnShare = (ScaleButton) rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.btn_once_more;
            DPButton btnOnceMore = (DPButton) rootView.findViewById(id);
            if (btnOnceMore == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.iv_info;
            ImageView ivInfo = (ImageView) rootView.findViewById(id);
            if (ivInfo == null) {
                break missingId;
            }
            id = R.id.la_box;
            LottieAnimationView laBox = (LottieAnimationView) rootView.findViewById(id);
            if (laBox == null) {
                break missingId;
            }
            id = R.id.iv_level;
            ImageView ivLevel = (ImageView) rootView.findViewById(id);
            if (ivLevel == null) {
                break missingId;
            }
            id = R.id.iv_production;
            ImageView ivProduction = (ImageView) rootView.findViewById(id);
            if (ivProduction == null) {
                break missingId;
            }
            id = R.id.la_star;
            LottieAnimationView laStar = (LottieAnimationView) rootView.findViewById(id);
            if (laStar == null) {
                break missingId;
            }
            id = R.id.btn_skip;
            ScaleButton btnSkip = (ScaleButton) rootView.findViewById(id);
            if (btnSkip == null) {
                break missingId;
            }
            id = R.id.cl_single_award;
            ConstraintLayout clSingleAward = (ConstraintLayout) rootView.findViewById(id);
            if (clSingleAward == null) {
                break missingId;
            }
            id = R.id.display_award;
            MultipleAwardDisplay displayAward = (MultipleAwardDisplay) rootView.findViewById(id);
            if (displayAward == null) {
                break missingId;
            }
            id = R.id.la_start;
            LottieAnimationView laStart = (LottieAnimationView) rootView.findViewById(id);
            if (laStart == null) {
                break missingId;
            }
            id = R.id.iv_background;
            ImageView ivBackground = (ImageView) rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            RoundedAvatarView ivAvatar = (RoundedAvatarView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.user_name_view;
            VipNameView userNameView = (VipNameView) rootView.findViewById(id);
            if (userNameView == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout; a tree rooted at another layout type throws
            // ClassCastException only after all child lookups have succeeded.
            return new ActivityDrawAwardBinding((ConstraintLayout) rootView, ivCurrency, tvTicket, clShotUser, btnBack, clAction, clCurrency, clShotContent, btnShare, btnOnceMore, tvName, ivInfo, laBox, ivLevel, ivProduction, laStar, btnSkip, clSingleAward, displayAward, laStart, ivBackground, ivAvatar, userNameView);
        }
        // The message carries the resource name of the failing id rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
