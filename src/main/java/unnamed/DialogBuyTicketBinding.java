/*
 * Holds typed references to the twelve views of the buy-ticket dialog: its buttons, the icon, and
 * the count, own-count and price texts. inflate builds the layout and passes it to bind, which
 * resolves each id in turn and throws on the first one absent. The binding itself sets no text or
 * listeners.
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
 * View binding for layout/dialog_buy_ticket.xml: its root and one field per view with an id.
 */
public final class DialogBuyTicketBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a LinearLayout; bind casts the inflated root to this type.
     */
    private final LinearLayout rootView;

    public final ScaleButton btnPlaceholder;

    public final ScaleButton btnClose;

    public final ScaleButton btnPlus;

    public final ScaleButton btnMinus;

    public final ScaleButton btnCharge;

    public final TextView tvOwnCount;

    public final ScaleButton btnSwitch;

    public final ScaleButton btnBuy;

    public final ImageView imgIcon;

    public final TextView tvCount;

    public final TextView tvPrice;

    public final ScaleButton btnBack;

    private DialogBuyTicketBinding(LinearLayout rootView, ScaleButton btnPlaceholder, ScaleButton btnClose, ScaleButton btnPlus, ScaleButton btnMinus, ScaleButton btnCharge, TextView tvOwnCount, ScaleButton btnSwitch, ScaleButton btnBuy, ImageView imgIcon, TextView tvCount, TextView tvPrice, ScaleButton btnBack) {
        this.rootView = rootView;
        this.btnPlaceholder = btnPlaceholder;
        this.btnClose = btnClose;
        this.btnPlus = btnPlus;
        this.btnMinus = btnMinus;
        this.btnCharge = btnCharge;
        this.tvOwnCount = tvOwnCount;
        this.btnSwitch = btnSwitch;
        this.btnBuy = btnBuy;
        this.imgIcon = imgIcon;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBuyTicketBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root without layout params from any parent and never attaches
        // it.
        return inflate(inflater, null, false);
    }

    public static DialogBuyTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params from it.
        // addView below does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_buy_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBuyTicketBinding bind(View rootView) {
        int id;
        // A break from this labelled block skips the constructor and reaches the error, with id
        // still set to the view that failed.
        missingId: {
            // Lookups run in this order, so when several views are missing the error names the
            // earliest one, btn_placeholder before btn_close.
            id = R.id.btn_placeholder;
            ScaleButton btnPlaceholder = (ScaleButton) rootView.findViewById(id);
            if (btnPlaceholder == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_plus;
            ScaleButton btnPlus = (ScaleButton) rootView.findViewById(id);
            if (btnPlus == null) {
                break missingId;
            }
            id = R.id.btn_minus;
            ScaleButton btnMinus = (ScaleButton) rootView.findViewById(id);
            if (btnMinus == null) {
                break missingId;
            }
            id = R.id.btn_charge;
            ScaleButton btnCharge = (ScaleButton) rootView.findViewById(id);
            if (btnCharge == null) {
                break missingId;
            }
            id = R.id.tv_own_count;
            TextView tvOwnCount = (TextView) rootView.findViewById(id);
            if (tvOwnCount == null) {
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
            // Only imgIcon is an ImageView; a view with this id but of another type fails the cast
            // with ClassCastException rather than the missing-view error.
            id = R.id.img_icon;
            ImageView imgIcon = (ImageView) rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }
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
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            // All twelve lookups succeeded; the cast requires the layout root to be a
            // LinearLayout.
            return new DialogBuyTicketBinding((LinearLayout) rootView, btnPlaceholder, btnClose, btnPlus, btnMinus, btnCharge, tvOwnCount, btnSwitch, btnBuy, imgIcon, tvCount, tvPrice, btnBack);
        }
        // Turns the numeric id into its resource name, in the form package:id/tv_price, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
