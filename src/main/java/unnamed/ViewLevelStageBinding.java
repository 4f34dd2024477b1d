/*
 * Gives typed access to a LinearLayout root and five children, four TextViews and one ImageView.
 * inflate creates the layout and hands its root to bind. bind finds each child by id in a fixed
 * order and builds the binding only when all five are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_level_stage.xml: its root and one field per view with an id.
 */
public final class ViewLevelStageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvStageName;

    public final ImageView ivIcon;

    public final TextView tvLevel;

    public final TextView tvTip;

    public final TextView tvUnactived;

    private ViewLevelStageBinding(LinearLayout rootView, TextView tvStageName, ImageView ivIcon, TextView tvLevel, TextView tvTip, TextView tvUnactived) {
        this.rootView = rootView;
        this.tvStageName = tvStageName;
        this.ivIcon = ivIcon;
        this.tvLevel = tvLevel;
        this.tvTip = tvTip;
        this.tvUnactived = tvUnactived;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewLevelStageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is attached before bind runs, so if bind throws for a missing child the view stays
     * in parent.
     */
    public static ViewLevelStageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_level_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first lookup that returns null breaks out of the labeled block, so later ids are not
     * searched and no partly filled binding is returned. For example, if tv_level is missing, id
     * holds that id when the exception is built.
     */
    public static ViewLevelStageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_stage_name;
            TextView tvStageName = (TextView) rootView.findViewById(id);
            if (tvStageName == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_level;
            TextView tvLevel = (TextView) rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.tv_unactived;
            TextView tvUnactived = (TextView) rootView.findViewById(id);
            if (tvUnactived == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all children are found, so a root of
            // another type throws ClassCastException here rather than the missing-view error.
            return new ViewLevelStageBinding((LinearLayout) rootView, tvStageName, ivIcon, tvLevel, tvTip, tvUnactived);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
