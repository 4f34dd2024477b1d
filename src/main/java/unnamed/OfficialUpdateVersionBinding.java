/*
 * Binds the eight views with ids in the official update layout: three ScaleButtons for back,
 * contact and update, and five TextViews. Both inflate overloads end in bind, which looks each id
 * up in a fixed order and either builds the binding with all eight views or throws, naming the
 * first one it could not find.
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
 * View binding for layout/official_update_version.xml: its root and one field per view with an id.
 */
public final class OfficialUpdateVersionBinding implements ViewBinding {
    /**
     * Returned by getRoot; the layout's root must be a ConstraintLayout for the cast in bind to
     * hold.
     */
    private final ConstraintLayout rootView;

    public final ScaleButton btnBack;

    public final ScaleButton btnContact;

    public final TextView tvProduction;

    public final TextView versionText;

    public final ScaleButton updateBtn;

    public final TextView tvTip;

    public final TextView tvTimeStamp;

    public final TextView tvUpdateProgress;

    /**
     * Private: instances only come from bind, which passes a non-null view for every field.
     */
    private OfficialUpdateVersionBinding(ConstraintLayout rootView, ScaleButton btnBack, ScaleButton btnContact, TextView tvProduction, TextView versionText, ScaleButton updateBtn, TextView tvTip, TextView tvTimeStamp, TextView tvUpdateProgress) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContact = btnContact;
        this.tvProduction = tvProduction;
        this.versionText = versionText;
        this.updateBtn = updateBtn;
        this.tvTip = tvTip;
        this.tvTimeStamp = tvTimeStamp;
        this.tvUpdateProgress = tvUpdateProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static OfficialUpdateVersionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OfficialUpdateVersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by addView below, not by the inflater; a true flag with a
        // null parent throws.
        View root = inflater.inflate(R.layout.official_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OfficialUpdateVersionBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        missingId: {
            // Lookups run in field order; the first missing view leaves the block, and later ids
            // are not checked.
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_contact;
            ScaleButton btnContact = (ScaleButton) rootView.findViewById(id);
            if (btnContact == null) {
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
            id = R.id.tv_time_stamp;
            TextView tvTimeStamp = (TextView) rootView.findViewById(id);
            if (tvTimeStamp == null) {
                break missingId;
            }
            id = R.id.tv_update_progress;
            TextView tvUpdateProgress = (TextView) rootView.findViewById(id);
            if (tvUpdateProgress == null) {
                break missingId;
            }
            // Reached only when all eight lookups found a view.
            return new OfficialUpdateVersionBinding((ConstraintLayout) rootView, btnBack, btnContact, tvProduction, versionText, updateBtn, tvTip, tvTimeStamp, tvUpdateProgress);
        }
        // getResourceName turns the failed id into its resource name, such as the one for btn_back
        // when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
