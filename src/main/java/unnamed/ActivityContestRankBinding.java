/*
 * Holds typed references to the views of the contest rank layout, so callers need not look each
 * one up again. Either inflate method builds the view tree and hands its root to bind. bind looks
 * up seven required children by id, casts each to its declared type and passes them with the root
 * to the private constructor. The fields are final and set once, so a binding stays tied to the
 * tree it was built from. If any id cannot be found, binding stops with an exception that names
 * the resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.school.contest.view.ContestAgreeTipView;

/**
 * View binding for layout/activity_contest_rank.xml: its root and one field per view with an id.
 */
public final class ActivityContestRankBinding implements ViewBinding {
    /**
     * Top view of the bound tree, returned by getRoot; every public field below was found by id
     * under this view.
     */
    private final LinearLayout rootView;

    public final FrameLayout skeletonContainer;

    public final ScaleButton btnBack;

    public final RecyclerView rvUserList;

    public final ContestAgreeTipView vAgreeTip;

    public final ScaleButton btnHomepage;

    public final TextView tvContestTitle;

    public final TextView tvTime;

    private ActivityContestRankBinding(LinearLayout rootView, FrameLayout skeletonContainer, ScaleButton btnBack, RecyclerView rvUserList, ContestAgreeTipView vAgreeTip, ScaleButton btnHomepage, TextView tvContestTitle, TextView tvTime) {
        this.rootView = rootView;
        this.skeletonContainer = skeletonContainer;
        this.btnBack = btnBack;
        this.rvUserList = rvUserList;
        this.vAgreeTip = vAgreeTip;
        this.btnHomepage = btnHomepage;
        this.tvContestTitle = tvContestTitle;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is inflated without a parent's layout parameters and is
     * not attached anywhere.
     */
    public static ActivityContestRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root afterwards with addView, so bind always
     * receives this layout's own root rather than the parent; a true flag with a null parent
     * throws NullPointerException at addView.
     */
    public static ActivityContestRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contest_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each id in a fixed order inside the labeled block, and id is reassigned before
     * every lookup. When a lookup returns null, the break leaves id holding that absent view's id.
     * For example, a tree lacking rv_user_list reports that id, and the later ids are never
     * checked.
     */
    public static ActivityContestRankBinding bind(View rootView) {
        int id;
        missingId: {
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
            id = R.id.rv_user_list;
            RecyclerView rvUserList = (RecyclerView) rootView.findViewById(id);
            if (rvUserList == null) {
                break missingId;
            }
            id = R.id.v_agree_tip;
            ContestAgreeTipView vAgreeTip = (ContestAgreeTipView) rootView.findViewById(id);
            if (vAgreeTip == null) {
                break missingId;
            }
            id = R.id.btn_homepage;
            ScaleButton btnHomepage = (ScaleButton) rootView.findViewById(id);
            if (btnHomepage == null) {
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
            // Reached only when all seven lookups succeeded; the root cast fails with
            // ClassCastException if rootView is not a LinearLayout.
            return new ActivityContestRankBinding((LinearLayout) rootView, skeletonContainer, btnBack, rvUserList, vAgreeTip, btnHomepage, tvContestTitle, tvTime);
        }
        // Converts the numeric id into its resource name for the message; an id with no resource
        // entry would instead make getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
