/*
 * Gives typed access to the twelve views of the draw ticket dialog layout. inflate builds the
 * layout, adds its root to a parent only when asked, and passes it to bind. bind finds each view
 * by id under the root and returns a binding holding all of them, or throws an exception naming
 * the first id it could not find. No state is kept beyond these references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/draw_ticket_dialog.xml: its root and one field per view with an id.
 */
public final class DrawTicketDialogBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's root must be one.
     */
    private final LinearLayout rootView;

    public final TextView tvCount;

    public final TextView tvPrice;

    /**
     * btnMinus and btnPlus are ImageViews, unlike the ScaleButton fields, so bind casts them to
     * ImageView.
     */
    public final ImageView btnMinus;

    public final ImageView btnPlus;

    public final TextView tvOwnCount;

    public final ImageView ivTicket;

    /**
     * Typed as plain View, so any view class under view_outside is accepted without a cast.
     */
    public final View viewOutside;

    public final ConstraintLayout clContent;

    public final ScaleButton btnClose;

    public final ImageView ivCharge;

    public final ScaleButton btnSwitch;

    public final ScaleButton btnBuy;

    private DrawTicketDialogBinding(LinearLayout rootView, TextView tvCount, TextView tvPrice, ImageView btnMinus, ImageView btnPlus, TextView tvOwnCount, ImageView ivTicket, View viewOutside, ConstraintLayout clContent, ScaleButton btnClose, ImageView ivCharge, ScaleButton btnSwitch, ScaleButton btnBuy) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.tvOwnCount = tvOwnCount;
        this.ivTicket = ivTicket;
        this.viewOutside = viewOutside;
        this.clContent = clContent;
        this.btnClose = btnClose;
        this.ivCharge = ivCharge;
        this.btnSwitch = btnSwitch;
        this.btnBuy = btnBuy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach the root.
     */
    public static DrawTicketDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawTicketDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout parameters. The next lines add the root,
        // and only when attachToParent is set.
        View root = inflater.inflate(R.layout.draw_ticket_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawTicketDialogBinding bind(View rootView) {
        int id;
        // Lookups run from tv_count to btn_buy, and the first missing one breaks out with id still
        // set to it. With tv_price and btn_buy both absent, only tv_price is named.
        missingId: {
            id = R.id.tv_count;
            TextView tvCount = (TextView) rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.btn_minus;
            ImageView btnMinus = (ImageView) rootView.findViewById(id);
            if (btnMinus == null) {
                break missingId;
            }
            id = R.id.btn_plus;
            ImageView btnPlus = (ImageView) rootView.findViewById(id);
            if (btnPlus == null) {
                break missingId;
            }
            id = R.id.tv_own_count;
            TextView tvOwnCount = (TextView) rootView.findViewById(id);
            if (tvOwnCount == null) {
                break missingId;
            }
            id = R.id.iv_ticket;
            ImageView ivTicket = (ImageView) rootView.findViewById(id);
            if (ivTicket == null) {
                break missingId;
            }
            id = R.id.view_outside;
            View viewOutside = rootView.findViewById(id);
            if (viewOutside == null) {
                break missingId;
            }
            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.iv_charge;
            ImageView ivCharge = (ImageView) rootView.findViewById(id);
            if (ivCharge == null) {
                break missingId;
            }
            id = R.id.btn_switch;
            ScaleButton btnSwitch = (ScaleButton) rootView.findViewById(id);
            if (btnSwitch == null) {
                break missingId;
            }
            id = R.id.btn_buy;
            ScaleButton btnBuy = (ScaleButton) rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }
            // Reached only when all twelve lookups found a view, so no field of a binding is ever
            // null.
            return new DrawTicketDialogBinding((LinearLayout) rootView, tvCount, tvPrice, btnMinus, btnPlus, tvOwnCount, ivTicket, viewOutside, clContent, btnClose, ivCharge, btnSwitch, btnBuy);
        }
        // Converts the numeric id to its resource name, so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
