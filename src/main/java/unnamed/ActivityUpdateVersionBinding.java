/*
 * Binds eight views of a ConstraintLayout-rooted layout: two ScaleButtons, a plain header view and
 * five TextViews. The one-argument inflate and the three-argument inflate both lead into bind.
 * bind walks the ids in a fixed order from btn_back to tv_time_stamp and returns only when all
 * eight are present. The first absent id stops the walk, so later ids are not looked up, and is
 * reported by name in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_update_version.xml: its root and one field per view with an id.
 */
public final class ActivityUpdateVersionBinding implements ViewBinding {
    /**
     * getRoot returns this typed as ConstraintLayout, so callers need no cast; bind casts the
     * passed view to it and throws ClassCastException for any other root class.
     */
    private final ConstraintLayout rootView;

    public final ScaleButton btnBack;

    /**
     * Kept as a plain View. Its lookup in bind has no cast, so any view class under header_view is
     * accepted.
     */
    public final View headerView;

    public final TextView tvProduction;

    public final TextView versionText;

    public final ScaleButton updateBtn;

    public final TextView tvTip;

    public final TextView tvUpdateProgress;

    public final TextView tvTimeStamp;

    private ActivityUpdateVersionBinding(ConstraintLayout rootView, ScaleButton btnBack, View headerView, TextView tvProduction, TextView versionText, ScaleButton updateBtn, TextView tvTip, TextView tvUpdateProgress, TextView tvTimeStamp) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.headerView = headerView;
        this.tvProduction = tvProduction;
        this.versionText = versionText;
        this.updateBtn = updateBtn;
        this.tvTip = tvTip;
        this.tvUpdateProgress = tvUpdateProgress;
        this.tvTimeStamp = tvTimeStamp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityUpdateVersionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpdateVersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpdateVersionBinding bind(View rootView) {
        int id;
        // Every null check below breaks out of this labeled block, skipping the constructor call.
        // id is assigned before each lookup so the error path knows which one failed. For example,
        // if tv_tip is absent, btn_back through update_btn were found and the message names
        // tv_tip.
        missingId: {
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.header_view;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.tv_production;
            TextView tvProduction = (TextView) rootView.findViewById(id);
            if (tvProduction == null) {
                break missingId;
            }
            id = R.id.version_text;
            TextView versionText = (TextView) rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.update_btn;
            ScaleButton updateBtn = (ScaleButton) rootView.findViewById(id);
            if (updateBtn == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.tv_update_progress;
            TextView tvUpdateProgress = (TextView) rootView.findViewById(id);
            if (tvUpdateProgress == null) {
                break missingId;
            }
            id = R.id.tv_time_stamp;
            TextView tvTimeStamp = (TextView) rootView.findViewById(id);
            if (tvTimeStamp == null) {
                break missingId;
            }
            // Arguments must follow the constructor's parameter order. The compiler checks only
            // types, so swapping two TextViews would still compile and bind the wrong fields.
            return new ActivityUpdateVersionBinding((ConstraintLayout) rootView, btnBack, headerView, tvProduction, versionText, updateBtn, tvTip, tvUpdateProgress, tvTimeStamp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
