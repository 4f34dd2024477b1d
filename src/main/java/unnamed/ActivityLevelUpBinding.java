/*
 * Binds an activity_level_up tree to a ConstraintLayout root and ten typed child references:
 * mostly TextViews and ImageViews, plus one RecyclerView. inflate creates the tree and calls bind.
 * bind checks the ids one by one and fails fast with a NullPointerException naming the first one
 * absent, so a returned binding holds no null field.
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

/**
 * View binding for layout/activity_level_up.xml: its root and one field per view with an id.
 */
public final class ActivityLevelUpBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivStageBg;

    public final TextView tvLevelName;

    public final TextView tvStartLevel;

    public final TextView tvToLevel;

    public final TextView tvTip;

    public final TextView tvStageAward;

    public final TextView tvClick;

    public final RecyclerView rvAward;

    /**
     * Kept as a plain View. bind does not cast it, so any view class with the group_level id is
     * accepted here.
     */
    public final View groupLevel;

    public final ImageView ivRotate;

    /**
     * Reached only through bind, after every argument was found non-null.
     */
    private ActivityLevelUpBinding(ConstraintLayout rootView, ImageView ivStageBg, TextView tvLevelName, TextView tvStartLevel, TextView tvToLevel, TextView tvTip, TextView tvStageAward, TextView tvClick, RecyclerView rvAward, View groupLevel, ImageView ivRotate) {
        this.rootView = rootView;
        this.ivStageBg = ivStageBg;
        this.tvLevelName = tvLevelName;
        this.tvStartLevel = tvStartLevel;
        this.tvToLevel = tvToLevel;
        this.tvTip = tvTip;
        this.tvStageAward = tvStageAward;
        this.tvClick = tvClick;
        this.rvAward = rvAward;
        this.groupLevel = groupLevel;
        this.ivRotate = ivRotate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation, with no parent to provide layout params.
     */
    public static ActivityLevelUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent itself rather than letting the inflater attach it, so bind receives
     * the new root instead of the parent. With attachToParent true the parent must not be null.
     */
    public static ActivityLevelUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_level_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups include the root view itself. A view of an unexpected class fails its cast with
     * ClassCastException before the null check is reached. The root must be a ConstraintLayout for
     * the final cast.
     */
    public static ActivityLevelUpBinding bind(View rootView) {
        int id;
        // If the first six ids resolve but tv_click does not, the break leaves id at
        // R.id.tv_click. rv_award, group_level and iv_rotate are then skipped.
        missingId: {
            id = R.id.iv_stage_bg;
            ImageView ivStageBg = (ImageView) rootView.findViewById(id);
            if (ivStageBg == null) {
                break missingId;
            }
            id = R.id.tv_level_name;
            TextView tvLevelName = (TextView) rootView.findViewById(id);
            if (tvLevelName == null) {
                break missingId;
            }
            id = R.id.tv_start_level;
            TextView tvStartLevel = (TextView) rootView.findViewById(id);
            if (tvStartLevel == null) {
                break missingId;
            }
            id = R.id.tv_to_level;
            TextView tvToLevel = (TextView) rootView.findViewById(id);
            if (tvToLevel == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.tv_stage_award;
            TextView tvStageAward = (TextView) rootView.findViewById(id);
            if (tvStageAward == null) {
                break missingId;
            }
            id = R.id.tv_click;
            TextView tvClick = (TextView) rootView.findViewById(id);
            if (tvClick == null) {
                break missingId;
            }
            id = R.id.rv_award;
            RecyclerView rvAward = (RecyclerView) rootView.findViewById(id);
            if (rvAward == null) {
                break missingId;
            }
            id = R.id.group_level;
            View groupLevel = rootView.findViewById(id);
            if (groupLevel == null) {
                break missingId;
            }
            id = R.id.iv_rotate;
            ImageView ivRotate = (ImageView) rootView.findViewById(id);
            if (ivRotate == null) {
                break missingId;
            }
            return new ActivityLevelUpBinding((ConstraintLayout) rootView, ivStageBg, tvLevelName, tvStartLevel, tvToLevel, tvTip, tvStageAward, tvClick, rvAward, groupLevel, ivRotate);
        }
        // Turns the int id back into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
