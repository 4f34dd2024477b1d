/*
 * Connects the prize_draw layout to code: inflate builds the view tree, and bind finds the name,
 * tip and source texts, the icon, and the buy and close buttons under the root, in that order.
 * Either all six views are found and wrapped with the root, or the first missing one is reported
 * by resource name in a NullPointerException, so a binding never holds a null view.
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
 * View binding for layout/prize_draw.xml: its root and one field per view with an id.
 */
public final class PrizeDrawBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvName;

    public final ScaleButton btnBuy;

    public final TextView tvTip;

    public final ImageView ivIcon;

    public final TextView tvSource;

    public final ScaleButton btnClose;

    private PrizeDrawBinding(LinearLayout rootView, TextView tvName, ScaleButton btnBuy, TextView tvTip, ImageView ivIcon, TextView tvSource, ScaleButton btnClose) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.btnBuy = btnBuy;
        this.tvTip = tvTip;
        this.ivIcon = ivIcon;
        this.tvSource = tvSource;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrizeDrawBinding inflate(LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static PrizeDrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the returned view is this layout's root and not
        // the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.prize_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrizeDrawBinding bind(View rootView) {
        int id;
        // Each step records id before it searches; a null result breaks out with id pointing at
        // that view and skips the remaining lookups.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.btn_buy;
            ScaleButton btnBuy = (ScaleButton) rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_source;
            TextView tvSource = (TextView) rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PrizeDrawBinding((LinearLayout) rootView, tvName, btnBuy, tvTip, ivIcon, tvSource, btnClose);
        }
        // Turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
