/*
 * Wraps the red envelope dialog's layout: an image, a close button, two text views and three views
 * kept as plain View. bind requires all seven ids and builds the binding only when each is
 * present; the inflate overloads are thin front ends to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_open_red_envelope.xml: its root and one field per view with an id.
 */
public final class DialogOpenRedEnvelopeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivOpen;

    public final ScaleButton btnClose;

    /**
     * Plain View, with no cast in bind, so this id can sit on any widget type in the layout.
     */
    public final View outsideArea;

    public final TextView tvAmount;

    public final TextView tvResultInfo;

    /**
     * Also plain View. Any element type is accepted, as long as the id exists.
     */
    public final View openTipView;

    public final View unopenedView;

    private DialogOpenRedEnvelopeBinding(LinearLayout rootView, ImageView ivOpen, ScaleButton btnClose, View outsideArea, TextView tvAmount, TextView tvResultInfo, View openTipView, View unopenedView) {
        this.rootView = rootView;
        this.ivOpen = ivOpen;
        this.btnClose = btnClose;
        this.outsideArea = outsideArea;
        this.tvAmount = tvAmount;
        this.tvResultInfo = tvResultInfo;
        this.openTipView = openTipView;
        this.unopenedView = unopenedView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogOpenRedEnvelopeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOpenRedEnvelopeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens below, and
        // only on request.
        View root = inflater.inflate(R.layout.dialog_open_red_envelope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOpenRedEnvelopeBinding bind(View rootView) {
        // Set before each lookup, so once the block is left early it still holds the id that was
        // not found.
        int id;
        missingId: {
            id = R.id.iv_open;
            // If a view under iv_open has another type, this cast throws a ClassCastException
            // before the null check runs.
            ImageView ivOpen = (ImageView) rootView.findViewById(id);
            if (ivOpen == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.outside_area;
            // No cast is needed for a plain View field; only a null result stops the binding.
            View outsideArea = rootView.findViewById(id);
            if (outsideArea == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            TextView tvAmount = (TextView) rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_result_info;
            TextView tvResultInfo = (TextView) rootView.findViewById(id);
            if (tvResultInfo == null) {
                break missingId;
            }
            id = R.id.open_tip_view;
            View openTipView = rootView.findViewById(id);
            if (openTipView == null) {
                break missingId;
            }
            id = R.id.unopened_view;
            View unopenedView = rootView.findViewById(id);
            if (unopenedView == null) {
                break missingId;
            }
            // Reached only after all seven lookups returned views; the root cast still requires a
            // LinearLayout.
            return new DialogOpenRedEnvelopeBinding((LinearLayout) rootView, ivOpen, btnClose, outsideArea, tvAmount, tvResultInfo, openTipView, unopenedView);
        }
        // Example: if tv_amount is missing, the earlier lookups succeed, id stays R.id.tv_amount
        // and the exception message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
