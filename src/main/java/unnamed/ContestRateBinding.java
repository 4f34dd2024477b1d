/*
 * Holds typed references to the views of the contest rating layout, so callers don't repeat
 * lookups by id. Both inflate methods build the view tree from R.layout.contest_rate and pass its
 * root to bind. bind looks up each id the layout must contain, in a fixed order, and only when all
 * are found calls the private constructor, which fills every field at once. A missing view stops
 * binding with a NullPointerException naming that resource, so an existing binding always has all
 * seventeen view fields and its root set. The root must be a LinearLayout, because bind casts it
 * to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding for layout/contest_rate.xml: its root and one field per view with an id.
 */
public final class ContestRateBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot hands it back as the ViewBinding contract requires.
     */
    private final LinearLayout rootView;

    public final TextView tvContestTitle;

    public final ContestAgreeTipView vAgreeTip;

    public final ConstraintLayout clScoreIcon;

    public final TextView tvRank;

    public final TextView tvUserScore;

    public final FrameLayout skeletonContainer;

    public final TextView tvTime;

    public final ContestRateAwardView vRateAward;

    public final VipNameView userNameView;

    public final RoundedAvatarView userInfoView;

    public final ScaleButton btnShare;

    public final ScaleButton btnBack;

    public final ScaleButton btnUserPage;

    public final ScaleButton score1;

    public final ScaleButton score2;

    public final ScaleButton score3;

    public final ScaleButton score4;

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of the arguments is
     * null.
     */
    private ContestRateBinding(LinearLayout rootView, TextView tvContestTitle, ContestAgreeTipView vAgreeTip, ConstraintLayout clScoreIcon, TextView tvRank, TextView tvUserScore, FrameLayout skeletonContainer, TextView tvTime, ContestRateAwardView vRateAward, VipNameView userNameView, RoundedAvatarView userInfoView, ScaleButton btnShare, ScaleButton btnBack, ScaleButton btnUserPage, ScaleButton score1, ScaleButton score2, ScaleButton score3, ScaleButton score4) {
        this.rootView = rootView;
        this.tvContestTitle = tvContestTitle;
        this.vAgreeTip = vAgreeTip;
        this.clScoreIcon = clScoreIcon;
        this.tvRank = tvRank;
        this.tvUserScore = tvUserScore;
        this.skeletonContainer = skeletonContainer;
        this.tvTime = tvTime;
        this.vRateAward = vRateAward;
        this.userNameView = userNameView;
        this.userInfoView = userInfoView;
        this.btnShare = btnShare;
        this.btnBack = btnBack;
        this.btnUserPage = btnUserPage;
        this.score1 = score1;
        this.score2 = score2;
        this.score3 = score3;
        this.score4 = score4;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast to use the
     * root as one.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static ContestRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false; otherwise parent.addView below
     * throws.
     */
    public static ContestRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attachToRoot false lets the inflater build the root's layout
        // params for that parent type from the XML. The attach step is left to the lines below.
        View root = inflater.inflate(R.layout.contest_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view tree that holds these ids can be bound, not only one made by inflate.
     */
    public static ContestRateBinding bind(View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block. Only a pass through all seventeen
        // checks reaches the return inside it, and every break falls through to the exception
        // after it.
        missingId: {
            id = R.id.tv_contest_title;
            TextView tvContestTitle = (TextView) rootView.findViewById(id);
            if (tvContestTitle == null) {
                break missingId;
            }
            id = R.id.v_agree_tip;
            ContestAgreeTipView vAgreeTip = (ContestAgreeTipView) rootView.findViewById(id);
            if (vAgreeTip == null) {
                break missingId;
            }
            id = R.id.cl_score_icon;
            ConstraintLayout clScoreIcon = (ConstraintLayout) rootView.findViewById(id);
            if (clScoreIcon == null) {
                break missingId;
            }
            id = R.id.tv_rank;
            TextView tvRank = (TextView) rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }
            id = R.id.tv_user_score;
            TextView tvUserScore = (TextView) rootView.findViewById(id);
            if (tvUserScore == null) {
                break missingId;
            }
            id = R.id.skeleton_container;
            FrameLayout skeletonContainer = (FrameLayout) rootView.findViewById(id);
            if (skeletonContainer == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.v_rate_award;
            ContestRateAwardView vRateAward = (ContestRateAwardView) rootView.findViewById(id);
            if (vRateAward == null) {
                break missingId;
            }
            id = R.id.user_name_view;
            VipNameView userNameView = (VipNameView) rootView.findViewById(id);
            if (userNameView == null) {
                break missingId;
            }
            id = R.id.user_info_view;
            RoundedAvatarView userInfoView = (RoundedAvatarView) rootView.findViewById(id);
            if (userInfoView == null) {
                break missingId;
            }
            id = R.id.btn_share;
            ScaleButton btnShare = (ScaleButton) rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_user_page;
            ScaleButton btnUserPage = (ScaleButton) rootView.findViewById(id);
            if (btnUserPage == null) {
                break missingId;
            }
            id = R.id.score1;
            ScaleButton score1 = (ScaleButton) rootView.findViewById(id);
            if (score1 == null) {
                break missingId;
            }
            id = R.id.score2;
            ScaleButton score2 = (ScaleButton) rootView.findViewById(id);
            if (score2 == null) {
                break missingId;
            }
            id = R.id.score3;
            ScaleButton score3 = (ScaleButton) rootView.findViewById(id);
            if (score3 == null) {
                break missingId;
            }
            id = R.id.score4;
            ScaleButton score4 = (ScaleButton) rootView.findViewById(id);
            if (score4 == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root view is not a LinearLayout.
            return new ContestRateBinding((LinearLayout) rootView, tvContestTitle, vAgreeTip, clScoreIcon, tvRank, tvUserScore, skeletonContainer, tvTime, vRateAward, userNameView, userInfoView, btnShare, btnBack, btnUserPage, score1, score2, score3, score4);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
