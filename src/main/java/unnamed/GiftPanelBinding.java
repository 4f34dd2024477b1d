/*
 * Binds the gift_panel layout. inflate builds the view tree without attaching during inflation,
 * and bind looks up the confirm button, gift view and recycler view by ID and wraps them with the
 * root. The first missing child aborts with a NullPointerException naming that ID's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

public final class GiftPanelBinding implements RootViewHolder {
    public final ConstraintLayout root;
    /**
     * Holds the view found under gift_confirm_button.
     */
    public final Button btnSwitch;
    public final DPGiftView animationView;
    public final RecyclerView rvTest;

    public GiftPanelBinding(ConstraintLayout root, Button confirmButton, DPGiftView giftView,
            RecyclerView recyclerView) {
        this.root = root;
        this.btnSwitch = confirmButton;
        this.animationView = giftView;
        this.rvTest = recyclerView;
    }

    public static GiftPanelBinding bind(View view) {
        // id is reassigned before every lookup so that the final throw names the ID that was not
        // found.
        int id = R.id.gift_confirm_button;
        Button confirmButton = (Button) view.findViewById(id);
        if (confirmButton != null) {
            id = R.id.gift_view;
            DPGiftView giftView = (DPGiftView) view.findViewById(id);
            if (giftView != null) {
                id = R.id.gift_recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                if (recyclerView != null) {
                    // The passed view itself is the root and must be a ConstraintLayout, or the
                    // cast throws ClassCastException.
                    return new GiftPanelBinding((ConstraintLayout) view, confirmButton, giftView,
                            recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GiftPanelBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the view is inflated without parent layout params and is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    public static GiftPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Never attaches during inflation, so bind() receives the layout root. When attachToParent is
        // true the view is added by hand, and a null viewGroup then throws.
        View inflate = layoutInflater.inflate(R.layout.gift_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
