/*
 * Binds the dress contest layout: a LinearLayout root with thirty-five required descendants. These
 * span buttons, score views, rank and title texts, a user block and a record block. Both inflate
 * overloads produce the tree and call bind, which resolves every id in a fixed order and casts
 * each view to its field's type. bind then passes them all, with the root, to the private
 * constructor. A single absent id aborts the whole binding with a NullPointerException naming it,
 * so callers can use any field of a returned binding without null checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.school.contest.view.ContestAgreeTipView;
import com.ralrelio.xiaodupi.controller.main.school.contest.view.ContestRateAwardView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

/**
 * View binding for layout/activity_dress_contest.xml: its root and one field per view with an id.
 */
public final class ActivityDressContestBinding implements ViewBinding {
    /**
     * Top of the tree and the only view not fetched with findViewById: bind receives it directly
     * and casts it once, at the end.
     */
    private final LinearLayout rootView;

    /**
     * Nine fields of this binding are ScaleButtons; bind casts each one, so if one of their ids
     * points to a different widget, binding fails with ClassCastException.
     */
    public final ScaleButton btnFriend;

    public final ConstraintLayout clTab;

    public final ScaleButton btnRank;

    public final ContestRateAwardView viewRateAward;

    /**
     * Same skeleton_container id and FrameLayout type as in ActivityContestRankBinding; each
     * binding resolves it only within the tree passed to its own bind.
     */
    public final FrameLayout skeletonContainer;

    public final ScaleButton btnBack;

    /**
     * Kept as plain View with no cast, so its XML element can be any view class without affecting
     * bind.
     */
    public final View topBar;

    public final ImageView ivTop;

    public final ScaleButton btnJoin;

    public final ScaleButton btnHistory;

    public final ScaleButton btnShare;

    public final ConstraintLayout clUserInfo;

    public final ScaleButton btnAll;

    public final ScaleButton btnMine;

    public final ScaleButton btnBackTop;

    /**
     * score1 to score4 are four separate ids, each looked up as a plain View; they are not
     * grouped, so code that walks them must reference each field.
     */
    public final View score1;

    public final View score2;

    public final View score3;

    public final View score4;

    /**
     * Plain View, so bind places no type requirement on mine_red_dot beyond its presence.
     */
    public final View mineRedDot;

    public final ConstraintLayout clScoreIcon;

    public final ImageView ivScoreTip;

    public final TextView tvUserScore;

    public final TextView tvMineScore;

    public final TextView tvRank;

    public final ImageView ivAddRate;

    /**
     * ContestAgreeTipView bound under v_agree_tip, as in the rank layout; the cast requires that
     * class or a subclass.
     */
    public final ContestAgreeTipView vAgreeTip;

    public final ConstraintLayout clRecordInfo;

    public final TextView tvMineRank;

    public final TextView tvContestTitle;

    public final TextView tvTime;

    public final VipNameView userNameView;

    /**
     * Bound from action_content and cast to RoundedAvatarView, the same class used for the avatar
     * in the delete-account select binding.
     */
    public final RoundedAvatarView actionContent;

    public final TextView tvRecordContestName;

    public final TextView tvRecordRank;

    /**
     * Private, so instances come only from bind, which guarantees that every argument has already
     * been found and cast.
     */
    private ActivityDressContestBinding(LinearLayout rootView, ScaleButton btnFriend, ConstraintLayout clTab, ScaleButton btnRank, ContestRateAwardView viewRateAward, FrameLayout skeletonContainer, ScaleButton btnBack, View topBar, ImageView ivTop, ScaleButton btnJoin, ScaleButton btnHistory, ScaleButton btnShare, ConstraintLayout clUserInfo, ScaleButton btnAll, ScaleButton btnMine, ScaleButton btnBackTop, View score1, View score2, View score3, View score4, View mineRedDot, ConstraintLayout clScoreIcon, ImageView ivScoreTip, TextView tvUserScore, TextView tvMineScore, TextView tvRank, ImageView ivAddRate, ContestAgreeTipView vAgreeTip, ConstraintLayout clRecordInfo, TextView tvMineRank, TextView tvContestTitle, TextView tvTime, VipNameView userNameView, RoundedAvatarView actionContent, TextView tvRecordContestName, TextView tvRecordRank) {
        this.rootView = rootView;
        this.btnFriend = btnFriend;
        this.clTab = clTab;
        this.btnRank = btnRank;
        this.viewRateAward = viewRateAward;
        this.skeletonContainer = skeletonContainer;
        this.btnBack = btnBack;
        this.topBar = topBar;
        this.ivTop = ivTop;
        this.btnJoin = btnJoin;
        this.btnHistory = btnHistory;
        this.btnShare = btnShare;
        this.clUserInfo = clUserInfo;
        this.btnAll = btnAll;
        this.btnMine = btnMine;
        this.btnBackTop = btnBackTop;
        this.score1 = score1;
        this.score2 = score2;
        this.score3 = score3;
        this.score4 = score4;
        this.mineRedDot = mineRedDot;
        this.clScoreIcon = clScoreIcon;
        this.ivScoreTip = ivScoreTip;
        this.tvUserScore = tvUserScore;
        this.tvMineScore = tvMineScore;
        this.tvRank = tvRank;
        this.ivAddRate = ivAddRate;
        this.vAgreeTip = vAgreeTip;
        this.clRecordInfo = clRecordInfo;
        this.tvMineRank = tvMineRank;
        this.tvContestTitle = tvContestTitle;
        this.tvTime = tvTime;
        this.userNameView = userNameView;
        this.actionContent = actionContent;
        this.tvRecordContestName = tvRecordContestName;
        this.tvRecordRank = tvRecordRank;
    }

    /**
     * Returns the LinearLayout passed to the constructor, the same object bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument overload with a null parent and false, so the root is neither
     * attached nor given a parent's layout params.
     */
    public static ActivityDressContestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied with addView after inflation rather than by LayoutInflater, so
     * bind always receives this layout's root; parent must be non-null when the flag is true.
     */
    public static ActivityDressContestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dress_contest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirty-five lookups run in declaration order inside one labeled block, and each sets id
     * first, so a null result breaks out with id pointing at that view. For example, if only
     * tv_record_rank is absent, thirty-four views are found and cast before the last check fails
     * and tv_record_rank is reported.
     */
    public static ActivityDressContestBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_friend;
            ScaleButton btnFriend = (ScaleButton) rootView.findViewById(id);
            if (btnFriend == null) {
                break missingId;
            }
            id = R.id.cl_tab;
            ConstraintLayout clTab = (ConstraintLayout) rootView.findViewById(id);
            if (clTab == null) {
                break missingId;
            }
            id = R.id.btn_rank;
            ScaleButton btnRank = (ScaleButton) rootView.findViewById(id);
            if (btnRank == null) {
                break missingId;
            }
            id = R.id.view_rate_award;
            ContestRateAwardView viewRateAward = (ContestRateAwardView) rootView.findViewById(id);
            if (viewRateAward == null) {
                break missingId;
            }
            id = R.id.skeleton_container;
            FrameLayout skeletonContainer = (FrameLayout) rootView.findViewById(id);
            if (skeletonContainer == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.top_bar;
            // No cast: the View returned by findViewById is stored as is.
            View topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.iv_top;
            ImageView ivTop = (ImageView) rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }
            id = R.id.btn_join;
            ScaleButton btnJoin = (ScaleButton) rootView.findViewById(id);
            if (btnJoin == null) {
                break missingId;
            }
            id = R.id.btn_history;
            ScaleButton btnHistory = (ScaleButton) rootView.findViewById(id);
            if (btnHistory == null) {
                break missingId;
            }
            id = R.id.btn_share;
            ScaleButton btnShare = (ScaleButton) rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.cl_user_info;
            ConstraintLayout clUserInfo = (ConstraintLayout) rootView.findViewById(id);
            if (clUserInfo == null) {
                break missingId;
            }
            id = R.id.btn_all;
            ScaleButton btnAll = (ScaleButton) rootView.findViewById(id);
            if (btnAll == null) {
                break missingId;
            }
            id = R.id.btn_mine;
            ScaleButton btnMine = (ScaleButton) rootView.findViewById(id);
            if (btnMine == null) {
                break missingId;
            }
            id = R.id.btn_back_top;
            ScaleButton btnBackTop = (ScaleButton) rootView.findViewById(id);
            if (btnBackTop == null) {
                break missingId;
            }
            id = R.id.score1;
            View score1 = rootView.findViewById(id);
            if (score1 == null) {
                break missingId;
            }
            id = R.id.score2;
            View score2 = rootView.findViewById(id);
            if (score2 == null) {
                break missingId;
            }
            id = R.id.score3;
            View score3 = rootView.findViewById(id);
            if (score3 == null) {
                break missingId;
            }
            id = R.id.score4;
            View score4 = rootView.findViewById(id);
            if (score4 == null) {
                break missingId;
            }
            id = R.id.mine_red_dot;
            View mineRedDot = rootView.findViewById(id);
            if (mineRedDot == null) {
                break missingId;
            }
            id = R.id.cl_score_icon;
            ConstraintLayout clScoreIcon = (ConstraintLayout) rootView.findViewById(id);
            if (clScoreIcon == null) {
                break missingId;
            }
            id = R.id.iv_score_tip;
            ImageView ivScoreTip = (ImageView) rootView.findViewById(id);
            if (ivScoreTip == null) {
                break missingId;
            }
            id = R.id.tv_user_score;
            TextView tvUserScore = (TextView) rootView.findViewById(id);
            if (tvUserScore == null) {
                break missingId;
            }
            id = R.id.tv_mine_score;
            TextView tvMineScore = (TextView) rootView.findViewById(id);
            if (tvMineScore == null) {
                break missingId;
            }
            id = R.id.tv_rank;
            TextView tvRank = (TextView) rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }
            id = R.id.iv_add_rate;
            ImageView ivAddRate = (ImageView) rootView.findViewById(id);
            if (ivAddRate == null) {
                break missingId;
            }
            id = R.id.v_agree_tip;
            ContestAgreeTipView vAgreeTip = (ContestAgreeTipView) rootView.findViewById(id);
            if (vAgreeTip == null) {
                break missingId;
            }
            id = R.id.cl_record_info;
            ConstraintLayout clRecordInfo = (ConstraintLayout) rootView.findViewById(id);
            if (clRecordInfo == null) {
                break missingId;
            }
            id = R.id.tv_mine_rank;
            TextView tvMineRank = (TextView) rootView.findViewById(id);
            if (tvMineRank == null) {
                break missingId;
            }
            id = R.id.tv_contest_title;
            TextView tvContestTitle = (TextView) rootView.findViewById(id);
            if (tvContestTitle == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.user_name_view;
            VipNameView userNameView = (VipNameView) rootView.findViewById(id);
            if (userNameView == null) {
                break missingId;
            }
            id = R.id.action_content;
            RoundedAvatarView actionContent = (RoundedAvatarView) rootView.findViewById(id);
            if (actionContent == null) {
                break missingId;
            }
            id = R.id.tv_record_contest_name;
            TextView tvRecordContestName = (TextView) rootView.findViewById(id);
            if (tvRecordContestName == null) {
                break missingId;
            }
            id = R.id.tv_record_rank;
            TextView tvRecordRank = (TextView) rootView.findViewById(id);
            if (tvRecordRank == null) {
                break missingId;
            }
            // The argument list mirrors the constructor's parameter order. Reordering either side
            // alone would still compile wherever types coincide, such as the many TextViews and
            // ScaleButtons, but would assign views to the wrong fields.
            return new ActivityDressContestBinding((LinearLayout) rootView, btnFriend, clTab, btnRank, viewRateAward, skeletonContainer, btnBack, topBar, ivTop, btnJoin, btnHistory, btnShare, clUserInfo, btnAll, btnMine, btnBackTop, score1, score2, score3, score4, mineRedDot, clScoreIcon, ivScoreTip, tvUserScore, tvMineScore, tvRank, ivAddRate, vAgreeTip, clRecordInfo, tvMineRank, tvContestTitle, tvTime, userNameView, actionContent, tvRecordContestName, tvRecordRank);
        }
        // Reached only via break; getResourceName turns the int into a readable name, and would
        // itself throw Resources.NotFoundException if id had no entry.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view is reported as NullPointerException, so a caller that catches only
        // ClassCastException or other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
