/*
 * Binds an activity_mission tree: a LinearLayout root and nine typed children, among them a
 * ConstraintLayout and a RecyclerView. inflate creates the tree and calls bind, which resolves the
 * ids in order. bind throws a NullPointerException naming the first absent id; otherwise it
 * constructs the binding with every field non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/activity_mission.xml: its root and one field per view with an id.
 */
public final class ActivityMissionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final TextView tvTitle;

    /**
     * A nested ConstraintLayout, separate from the root; getRoot returns the LinearLayout, not
     * this.
     */
    public final ConstraintLayout clCash;

    public final RecyclerView rvMissionList;

    public final TextView tvCashNum;

    public final ImageView ivCashBg;

    public final ImageView ivProgress;

    public final ImageView ivProgressBar;

    public final ImageView ivFull;

    /**
     * Called only from bind, once all ten references are non-null.
     */
    private ActivityMissionBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle, ConstraintLayout clCash, RecyclerView rvMissionList, TextView tvCashNum, ImageView ivCashBg, ImageView ivProgress, ImageView ivProgressBar, ImageView ivFull) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.clCash = clCash;
        this.rvMissionList = rvMissionList;
        this.tvCashNum = tvCashNum;
        this.ivCashBg = ivCashBg;
        this.ivProgress = ivProgress;
        this.ivProgressBar = ivProgressBar;
        this.ivFull = ivFull;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the tree; the explicit addView does, so bind always sees the new
     * root. A parent passed with attachToParent false still shapes the root's layout params.
     * attachToParent true with a null parent throws at addView.
     */
    public static ActivityMissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view is cast to its declared class, so a mismatch throws ClassCastException
     * rather than the missing-view error. The cast of the root to LinearLayout runs last.
     */
    public static ActivityMissionBinding bind(View rootView) {
        int id;
        // With iv_back and tv_title present but cl_cash absent, the break leaves id equal to
        // R.id.cl_cash. The six later ids go unchecked.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.cl_cash;
            ConstraintLayout clCash = (ConstraintLayout) rootView.findViewById(id);
            if (clCash == null) {
                break missingId;
            }
            id = R.id.rv_mission_list;
            RecyclerView rvMissionList = (RecyclerView) rootView.findViewById(id);
            if (rvMissionList == null) {
                break missingId;
            }
            id = R.id.tv_cash_num;
            TextView tvCashNum = (TextView) rootView.findViewById(id);
            if (tvCashNum == null) {
                break missingId;
            }
            id = R.id.iv_cash_bg;
            ImageView ivCashBg = (ImageView) rootView.findViewById(id);
            if (ivCashBg == null) {
                break missingId;
            }
            id = R.id.iv_progress;
            ImageView ivProgress = (ImageView) rootView.findViewById(id);
            if (ivProgress == null) {
                break missingId;
            }
            id = R.id.iv_progress_bar;
            ImageView ivProgressBar = (ImageView) rootView.findViewById(id);
            if (ivProgressBar == null) {
                break missingId;
            }
            id = R.id.iv_full;
            ImageView ivFull = (ImageView) rootView.findViewById(id);
            if (ivFull == null) {
                break missingId;
            }
            return new ActivityMissionBinding((LinearLayout) rootView, ivBack, tvTitle, clCash, rvMissionList, tvCashNum, ivCashBg, ivProgress, ivProgressBar, ivFull);
        }
        // Resolves the id to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
