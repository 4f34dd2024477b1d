/*
 * Binds the contest agreement tip layout. inflate builds the tree, and bind finds the two texts
 * and the two buttons by id and keeps them with the root LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/contest_agree_tip.xml: its root and one field per view with an id.
 */
public final class ContestAgreeTipBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTip;

    public final TextView tvAgree;

    public final RelativeLayout btnAgree;

    public final RelativeLayout btnTip;

    private ContestAgreeTipBinding(LinearLayout rootView, TextView tvTip, TextView tvAgree, RelativeLayout btnAgree, RelativeLayout btnTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.tvAgree = tvAgree;
        this.btnAgree = btnAgree;
        this.btnTip = btnTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContestAgreeTipBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and returns the root detached from any view tree.
        return inflate(inflater, null, false);
    }

    public static ContestAgreeTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The view is added by hand afterwards, so
        // the result is always the layout's root, and a null parent with true throws.
        View root = inflater.inflate(R.layout.contest_agree_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestAgreeTipBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view in the
        // order tv_tip, tv_agree, btn_agree, btn_tip. The exception reports that name.
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.tv_agree;
            TextView tvAgree = (TextView) rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }
            id = R.id.btn_agree;
            RelativeLayout btnAgree = (RelativeLayout) rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }
            id = R.id.btn_tip;
            RelativeLayout btnTip = (RelativeLayout) rootView.findViewById(id);
            if (btnTip == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new ContestAgreeTipBinding((LinearLayout) rootView, tvTip, tvAgree, btnAgree, btnTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
