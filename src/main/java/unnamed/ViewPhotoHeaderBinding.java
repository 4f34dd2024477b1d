/*
 * Wraps the inflated photo header layout so callers can reach its views through 42 typed final
 * fields instead of repeated findViewById calls. Both inflate methods inflate the layout and pass
 * the root to bind. bind looks up every required id in a fixed order, casts each result to its
 * field type, and creates the instance only when all lookups succeed. The first id that cannot be
 * found ends the search and raises a NullPointerException naming that id. An instance only holds
 * view references: it keeps no other state and shares nothing with other instances.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.DPImgButton;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.widget.PageControl;
import com.ralrelio.xiaodupi.view.widget.loopviewpager.AutoLoopViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for layout/view_photo_header.xml: its root and one field per view with an id.
 */
public final class ViewPhotoHeaderBinding implements ViewBinding {
    /**
     * Layout root passed to bind and returned by getRoot. bind casts it to ConstraintLayout, so
     * binding a view tree whose root is another type fails with a ClassCastException before any
     * instance exists.
     */
    private final ConstraintLayout rootView;

    public final TextView tvTitle;

    public final TextView tvDesc;

    public final TextView tvMembers;

    public final DPButton btnTop;

    /**
     * Typed as plain View because bind does no cast for this id. Any view class carrying that id
     * is accepted, but callers only get the View API, such as visibility and click listeners.
     */
    public final View groupMember;

    public final ScaleButton btnQuit;

    public final ScaleButton btnJoin;

    public final ConstraintLayout clCheck;

    public final RoundedAvatarView avatar;

    public final ImageView clothLeft;

    public final ImageView clothRight;

    public final ConstraintLayout clubCheckRedDot;

    public final ImageView ivCheck;

    public final ScaleButton btnCheck;

    public final TextView tvCheckDay;

    public final TextView tvCheck;

    /**
     * Found through btn_club_post, the same id used for clubJoinBtn. Both fields therefore point
     * to the same ScaleButton, and a listener or visibility change made through either one shows
     * up through the other.
     */
    public final ScaleButton btnClubPost;

    public final ConstraintLayout clClub;

    public final MagicIndicator tabIndicator;

    public final DPImgButton btnDraw;

    public final ScaleButton giftButton;

    public final ScaleButton btnContest;

    public final ScaleButton btnShopMall;

    public final ScaleButton backButton;

    public final ScaleButton settingsButton;

    public final RecyclerView rvClub;

    public final View spTop;

    public final AutoLoopViewPager vpAutoLoop;

    public final PageControl pageControl;

    public final ConstraintLayout clBannerBg;

    /**
     * This and the following red dot fields are all uncast View lookups. Their presence is
     * required like any other id, so removing one from the layout makes bind throw, even though
     * nothing here reads them.
     */
    public final View giftRedDot;

    public final View signInRedDot;

    public final View drawRedDot;

    public final View shopRedDot;

    public final View contestRedDot;

    public final View messageRedDot;

    public final View missionRedDot;

    public final ConstraintLayout clFuc;

    public final ScaleButton btnPhotoPublish;

    public final ScaleButton btnMessageCenter;

    public final View giftEntry;

    /**
     * Same view object as btnClubPost, because findViewById returns the first view with a given id
     * under the root. Looking up one id twice always gives the same match.
     */
    public final ScaleButton clubJoinBtn;

    /**
     * Private, so instances only come from bind. That happens after every lookup has returned
     * non-null, so no public field of a constructed binding is ever null.
     */
    private ViewPhotoHeaderBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvDesc, TextView tvMembers, DPButton btnTop, View groupMember, ScaleButton btnQuit, ScaleButton btnJoin, ConstraintLayout clCheck, RoundedAvatarView avatar, ImageView clothLeft, ImageView clothRight, ConstraintLayout clubCheckRedDot, ImageView ivCheck, ScaleButton btnCheck, TextView tvCheckDay, TextView tvCheck, ScaleButton btnClubPost, ConstraintLayout clClub, MagicIndicator tabIndicator, DPImgButton btnDraw, ScaleButton giftButton, ScaleButton btnContest, ScaleButton btnShopMall, ScaleButton backButton, ScaleButton settingsButton, RecyclerView rvClub, View spTop, AutoLoopViewPager vpAutoLoop, PageControl pageControl, ConstraintLayout clBannerBg, View giftRedDot, View signInRedDot, View drawRedDot, View shopRedDot, View contestRedDot, View messageRedDot, View missionRedDot, ConstraintLayout clFuc, ScaleButton btnPhotoPublish, ScaleButton btnMessageCenter, View giftEntry, ScaleButton clubJoinBtn) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvMembers = tvMembers;
        this.btnTop = btnTop;
        this.groupMember = groupMember;
        this.btnQuit = btnQuit;
        this.btnJoin = btnJoin;
        this.clCheck = clCheck;
        this.avatar = avatar;
        this.clothLeft = clothLeft;
        this.clothRight = clothRight;
        this.clubCheckRedDot = clubCheckRedDot;
        this.ivCheck = ivCheck;
        this.btnCheck = btnCheck;
        this.tvCheckDay = tvCheckDay;
        this.tvCheck = tvCheck;
        this.btnClubPost = btnClubPost;
        this.clClub = clClub;
        this.tabIndicator = tabIndicator;
        this.btnDraw = btnDraw;
        this.giftButton = giftButton;
        this.btnContest = btnContest;
        this.btnShopMall = btnShopMall;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.rvClub = rvClub;
        this.spTop = spTop;
        this.vpAutoLoop = vpAutoLoop;
        this.pageControl = pageControl;
        this.clBannerBg = clBannerBg;
        this.giftRedDot = giftRedDot;
        this.signInRedDot = signInRedDot;
        this.drawRedDot = drawRedDot;
        this.shopRedDot = shopRedDot;
        this.contestRedDot = contestRedDot;
        this.messageRedDot = messageRedDot;
        this.missionRedDot = missionRedDot;
        this.clFuc = clFuc;
        this.btnPhotoPublish = btnPhotoPublish;
        this.btnMessageCenter = btnMessageCenter;
        this.giftEntry = giftEntry;
        this.clubJoinBtn = clubJoinBtn;
    }

    /**
     * Returns the ConstraintLayout that bind received. It is the view to add to a container, or to
     * return from a fragment or adapter, once the binding exists.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then has no container to build layout params from,
     * so the root's layout_ attributes in the XML are not applied until the view is added
     * somewhere.
     */
    public static ViewPhotoHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view afterwards, so parent only
     * supplies layout params unless attachToParent is true. When attachToParent is true, parent
     * must be non-null, or addView fails with a NullPointerException.
     */
    public static ViewPhotoHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so the view is already in the parent even if bind
        // then throws for a missing id.
        return bind(root);
    }

    /**
     * Searches the subtree under rootView for each id in declaration order. For example, if
     * tv_title and tv_desc exist but tv_members does not, the third check breaks out and the
     * exception names tv_members. Later ids are never checked.
     */
    public static ViewPhotoHeaderBinding bind(View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the view that was
        // not found, and the error message is built from it.
        int id;
        // Labeled block. Every failed null check breaks to the code after the block, and only full
        // success reaches the return inside it.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_members;
            TextView tvMembers = (TextView) rootView.findViewById(id);
            if (tvMembers == null) {
                break missingId;
            }
            id = R.id.btn_top;
            DPButton btnTop = (DPButton) rootView.findViewById(id);
            if (btnTop == null) {
                break missingId;
            }
            id = R.id.group_member;
            View groupMember = rootView.findViewById(id);
            if (groupMember == null) {
                break missingId;
            }
            id = R.id.btn_quit;
            ScaleButton btnQuit = (ScaleButton) rootView.findViewById(id);
            if (btnQuit == null) {
                break missingId;
            }
            id = R.id.btn_join;
            ScaleButton btnJoin = (ScaleButton) rootView.findViewById(id);
            if (btnJoin == null) {
                break missingId;
            }
            id = R.id.cl_check;
            ConstraintLayout clCheck = (ConstraintLayout) rootView.findViewById(id);
            if (clCheck == null) {
                break missingId;
            }
            id = R.id.avatar;
            RoundedAvatarView avatar = (RoundedAvatarView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.cloth_left;
            ImageView clothLeft = (ImageView) rootView.findViewById(id);
            if (clothLeft == null) {
                break missingId;
            }
            id = R.id.cloth_right;
            ImageView clothRight = (ImageView) rootView.findViewById(id);
            if (clothRight == null) {
                break missingId;
            }
            id = R.id.club_check_red_dot;
            ConstraintLayout clubCheckRedDot = (ConstraintLayout) rootView.findViewById(id);
            if (clubCheckRedDot == null) {
                break missingId;
            }
            id = R.id.iv_check;
            ImageView ivCheck = (ImageView) rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }
            id = R.id.btn_check;
            ScaleButton btnCheck = (ScaleButton) rootView.findViewById(id);
            if (btnCheck == null) {
                break missingId;
            }
            id = R.id.tv_check_day;
            TextView tvCheckDay = (TextView) rootView.findViewById(id);
            if (tvCheckDay == null) {
                break missingId;
            }
            id = R.id.tv_check;
            TextView tvCheck = (TextView) rootView.findViewById(id);
            if (tvCheck == null) {
                break missingId;
            }
            id = R.id.btn_club_post;
            ScaleButton btnClubPost = (ScaleButton) rootView.findViewById(id);
            if (btnClubPost == null) {
                break missingId;
            }
            id = R.id.cl_club;
            ConstraintLayout clClub = (ConstraintLayout) rootView.findViewById(id);
            if (clClub == null) {
                break missingId;
            }
            id = R.id.tab_indicator;
            MagicIndicator tabIndicator = (MagicIndicator) rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }
            id = R.id.btn_draw;
            DPImgButton btnDraw = (DPImgButton) rootView.findViewById(id);
            if (btnDraw == null) {
                break missingId;
            }
            id = R.id.gift_button;
            ScaleButton giftButton = (ScaleButton) rootView.findViewById(id);
            if (giftButton == null) {
                break missingId;
            }
            id = R.id.btn_contest;
            ScaleButton btnContest = (ScaleButton) rootView.findViewById(id);
            if (btnContest == null) {
                break missingId;
            }
            id = R.id.btn_shop_mall;
            ScaleButton btnShopMall = (ScaleButton) rootView.findViewById(id);
            if (btnShopMall == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.settings_button;
            ScaleButton settingsButton = (ScaleButton) rootView.findViewById(id);
            if (settingsButton == null) {
                break missingId;
            }
            id = R.id.rvClub;
            RecyclerView rvClub = (RecyclerView) rootView.findViewById(id);
            if (rvClub == null) {
                break missingId;
            }
            id = R.id.sp_top;
            View spTop = rootView.findViewById(id);
            if (spTop == null) {
                break missingId;
            }
            id = R.id.vp_auto_loop;
            AutoLoopViewPager vpAutoLoop = (AutoLoopViewPager) rootView.findViewById(id);
            if (vpAutoLoop == null) {
                break missingId;
            }
            id = R.id.page_control;
            PageControl pageControl = (PageControl) rootView.findViewById(id);
            if (pageControl == null) {
                break missingId;
            }
            id = R.id.cl_banner_bg;
            ConstraintLayout clBannerBg = (ConstraintLayout) rootView.findViewById(id);
            if (clBannerBg == null) {
                break missingId;
            }
            id = R.id.gift_red_dot;
            View giftRedDot = rootView.findViewById(id);
            if (giftRedDot == null) {
                break missingId;
            }
            id = R.id.sign_in_red_dot;
            View signInRedDot = rootView.findViewById(id);
            if (signInRedDot == null) {
                break missingId;
            }
            id = R.id.draw_red_dot;
            View drawRedDot = rootView.findViewById(id);
            if (drawRedDot == null) {
                break missingId;
            }
            id = R.id.shop_red_dot;
            View shopRedDot = rootView.findViewById(id);
            if (shopRedDot == null) {
                break missingId;
            }
            id = R.id.contest_red_dot;
            View contestRedDot = rootView.findViewById(id);
            if (contestRedDot == null) {
                break missingId;
            }
            id = R.id.message_red_dot;
            View messageRedDot = rootView.findViewById(id);
            if (messageRedDot == null) {
                break missingId;
            }
            id = R.id.mission_red_dot;
            View missionRedDot = rootView.findViewById(id);
            if (missionRedDot == null) {
                break missingId;
            }
            id = R.id.cl_fuc;
            ConstraintLayout clFuc = (ConstraintLayout) rootView.findViewById(id);
            if (clFuc == null) {
                break missingId;
            }
            id = R.id.btnPhotoPublish;
            ScaleButton btnPhotoPublish = (ScaleButton) rootView.findViewById(id);
            if (btnPhotoPublish == null) {
                break missingId;
            }
            id = R.id.btnMessageCenter;
            ScaleButton btnMessageCenter = (ScaleButton) rootView.findViewById(id);
            if (btnMessageCenter == null) {
                break missingId;
            }
            id = R.id.gift_entry;
            View giftEntry = rootView.findViewById(id);
            if (giftEntry == null) {
                break missingId;
            }
            // The club post button: PhotoVMFragment's publish handler is set on clubJoinBtn.
            id = R.id.btn_club_post;
            // Repeats the btn_club_post lookup already done for btnClubPost, so this check can
            // only fail if that earlier one would have failed too.
            ScaleButton clubJoinBtn = (ScaleButton) rootView.findViewById(id);
            if (clubJoinBtn == null) {
                break missingId;
            }
            // Argument order must match the private constructor's parameter list exactly. Several
            // parameters share a type, such as many ScaleButton and View parameters, so swapping
            // two would compile but wire the wrong view to a field.
            return new ViewPhotoHeaderBinding((ConstraintLayout) rootView, tvTitle, tvDesc, tvMembers, btnTop, groupMember, btnQuit, btnJoin, clCheck, avatar, clothLeft, clothRight, clubCheckRedDot, ivCheck, btnCheck, tvCheckDay, tvCheck, btnClubPost, clClub, tabIndicator, btnDraw, giftButton, btnContest, btnShopMall, backButton, settingsButton, rvClub, spTop, vpAutoLoop, pageControl, clBannerBg, giftRedDot, signInRedDot, drawRedDot, shopRedDot, contestRedDot, messageRedDot, missionRedDot, clFuc, btnPhotoPublish, btnMessageCenter, giftEntry, clubJoinBtn);
        }
        // Turns the numeric id into its full resource name (package, type and entry), which makes
        // the exception message readable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never gets a binding with only some of its
        // views filled in.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
