/*
 * Holds typed references to the views of layout R.layout.i. bind looks up each required child by
 * id in a fixed order, and the first missing one raises a NullPointerException that names it. The
 * inflate overloads build the layout, optionally attach it to a parent, and then bind it. Once
 * built, each field points to a view that was found under the root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

/**
 * Fields are filled once by the constructor and never reassigned.
 */
public final class DialogChargeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ScaleButton btnAction;
    public final TextView tvLabel;
    public final ConstraintLayout layoutPanel;
    public final ScaleButton btnMinus;
    public final ImageView btnPlus;
    public final ImageView imgIcon;
    public final ImageView imgBadge;
    public final TextView tvCount;
    public final TextView tvPrice;
    public final TextView tvTitle;
    public final TextView btnText;
    public final ScaleButton dpbBuy;
    public final TextView tvCountDown;

    /**
     * Stores the views exactly as given; the null checks happen in bind, not here.
     */
    public DialogChargeBinding(
            ConstraintLayout root,
            ScaleButton btnAction,
            TextView tvLabel,
            ConstraintLayout layoutPanel,
            ScaleButton btnMinus,
            ImageView btnPlus,
            ImageView imgIcon,
            ImageView imgBadge,
            TextView tvCount,
            TextView tvPrice,
            TextView tvTitle,
            TextView btnText,
            ScaleButton dpbBuy,
            TextView tvCountDown
    ) {
        this.root = root;
        this.btnAction = btnAction;
        this.tvLabel = tvLabel;
        this.layoutPanel = layoutPanel;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.imgIcon = imgIcon;
        this.imgBadge = imgBadge;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.btnText = btnText;
        this.dpbBuy = dpbBuy;
        this.tvCountDown = tvCountDown;
        this.tvPrice = tvPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static DialogChargeBinding bind(View rootView) {
        // id always holds the most recently requested id, so when a lookup returns null the
        // exception names exactly that view.
        int id;
        id = R.id.i2;
        ScaleButton btnAction = rootView.findViewById(id);
        if (btnAction != null) {
            id = R.id.X1;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel != null) {
                id = R.id.q5;
                ConstraintLayout layoutPanel = rootView.findViewById(id);
                if (layoutPanel != null) {
                    id = R.id.f7;
                    ScaleButton btnMinus = rootView.findViewById(id);
                    if (btnMinus != null) {
                        id = R.id.Fa;
                        ImageView btnPlus = rootView.findViewById(id);
                        if (btnPlus != null) {
                            id = R.id.hb;
                            ImageView imgIcon = rootView.findViewById(id);
                            if (imgIcon != null) {
                                id = R.id.ib;
                                ImageView imgBadge = rootView.findViewById(id);
                                if (imgBadge != null) {
                                    id = R.id.ws;
                                    TextView tvCount = rootView.findViewById(id);
                                    if (tvCount != null) {
                                        id = R.id.ry;
                                        TextView tvPrice = rootView.findViewById(id);
                                        if (tvPrice != null) {
                                            // Breaking out of this block from any of the last four
                                            // lookups reaches the same exception as the outer
                                            // checks.
                                            missingId: {
                                                id = R.id.tv_title;
                                                TextView tvTitle = (TextView) rootView.findViewById(id);
                                                if (tvTitle == null) {
                                                    break missingId;
                                                }
                                                id = R.id.btn_text;
                                                TextView btnText = (TextView) rootView.findViewById(id);
                                                if (btnText == null) {
                                                    break missingId;
                                                }
                                                id = R.id.dpb_buy;
                                                ScaleButton dpbBuy = (ScaleButton) rootView.findViewById(id);
                                                if (dpbBuy == null) {
                                                    break missingId;
                                                }
                                                id = R.id.tv_count_down;
                                                TextView tvCountDown = (TextView) rootView.findViewById(id);
                                                if (tvCountDown == null) {
                                                    break missingId;
                                                }
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's top view must be one, or a
                                                // ClassCastException is thrown.
                                                return new DialogChargeBinding(
                                                        (ConstraintLayout) rootView,
                                                        btnAction,
                                                        tvLabel,
                                                        layoutPanel,
                                                        btnMinus,
                                                        btnPlus,
                                                        imgIcon,
                                                        imgBadge,
                                                        tvCount,
                                                        tvPrice,
                                                        tvTitle,
                                                        btnText,
                                                        dpbBuy,
                                                        tvCountDown);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last requested id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogChargeBinding inflate(LayoutInflater inflater) {
        // With no parent, the view gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static DialogChargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing false still lets the parent supply layout params but leaves attaching to the
        // explicit addView below, which runs only when attachToRoot is true.
        View rootView = inflater.inflate(R.layout.i, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
