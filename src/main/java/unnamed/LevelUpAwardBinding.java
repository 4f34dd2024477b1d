/*
 * Wraps an inflated level_up_award layout with typed fields for its award views and confirm
 * button. inflate builds the tree and passes its root to bind. bind checks each id in turn and
 * throws on the first missing one; otherwise it constructs the binding once with every view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/level_up_award.xml: its root and one field per view with an id.
 */
public final class LevelUpAwardBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's root
     * must be one.
     */
    private final ConstraintLayout rootView;

    public final TextView tvAward1;

    public final ImageView ivAward1;

    public final ConstraintLayout clAward2;

    public final ConstraintLayout clAward1;

    public final TextView tvAward2;

    public final ImageView ivAward2;

    public final ScaleButton btnConfirm;

    private LevelUpAwardBinding(ConstraintLayout rootView, TextView tvAward1, ImageView ivAward1, ConstraintLayout clAward2, ConstraintLayout clAward1, TextView tvAward2, ImageView ivAward2, ScaleButton btnConfirm) {
        this.rootView = rootView;
        this.tvAward1 = tvAward1;
        this.ivAward1 = ivAward1;
        this.clAward2 = clAward2;
        this.clAward1 = clAward1;
        this.tvAward2 = tvAward2;
        this.ivAward2 = ivAward2;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LevelUpAwardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LevelUpAwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but left unattached. addView attaches it only when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.level_up_award, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LevelUpAwardBinding bind(View rootView) {
        int id;
        // The lookup order decides which id is reported when several are missing. cl_award2 is
        // checked before cl_award1, so if both award containers are absent the message names
        // cl_award2.
        missingId: {
            id = R.id.tv_award1;
            // findViewById searches the whole tree under rootView, so views nested inside the
            // award containers are still found from the root.
            TextView tvAward1 = (TextView) rootView.findViewById(id);
            if (tvAward1 == null) {
                break missingId;
            }
            id = R.id.iv_award1;
            ImageView ivAward1 = (ImageView) rootView.findViewById(id);
            if (ivAward1 == null) {
                break missingId;
            }
            id = R.id.cl_award2;
            ConstraintLayout clAward2 = (ConstraintLayout) rootView.findViewById(id);
            if (clAward2 == null) {
                break missingId;
            }
            id = R.id.cl_award1;
            ConstraintLayout clAward1 = (ConstraintLayout) rootView.findViewById(id);
            if (clAward1 == null) {
                break missingId;
            }
            id = R.id.tv_award2;
            TextView tvAward2 = (TextView) rootView.findViewById(id);
            if (tvAward2 == null) {
                break missingId;
            }
            id = R.id.iv_award2;
            ImageView ivAward2 = (ImageView) rootView.findViewById(id);
            if (ivAward2 == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            ScaleButton btnConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            return new LevelUpAwardBinding((ConstraintLayout) rootView, tvAward1, ivAward1, clAward2, clAward1, tvAward2, ivAward2, btnConfirm);
        }
        // id holds the last id tried, which is the missing one, and its resource name goes into
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
