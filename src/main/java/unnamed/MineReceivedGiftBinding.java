/*
 * Binds the mine_received_gift layout: a ConstraintLayout root holding a RecyclerView, two
 * ScaleButtons and a second ConstraintLayout. The inflate overloads create the view and pass it to
 * bind, and bind can also wrap a view that was already inflated. bind checks the four ids in a
 * fixed order and either returns a binding whose fields are all non-null or throws for the first
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/mine_received_gift.xml: its root and one field per view with an id.
 */
public final class MineReceivedGiftBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final ScaleButton btnBack;

    public final ScaleButton btnSendGift;

    public final ConstraintLayout clBg;

    private MineReceivedGiftBinding(ConstraintLayout rootView, RecyclerView recyclerView, ScaleButton btnBack, ScaleButton btnSendGift, ConstraintLayout clBg) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.btnBack = btnBack;
        this.btnSendGift = btnSendGift;
        this.clBg = clBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MineReceivedGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is left to addView rather than the inflater, so the view gets parent's layout
     * params either way and joins parent only when attachToParent is true; a null parent with true
     * fails at addView.
     */
    public static MineReceivedGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_received_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id, so when a result is null the break reaches the throw with
     * the id that failed; with btn_send_gift missing, the message names btn_send_gift even though
     * the two earlier lookups succeeded.
     */
    public static MineReceivedGiftBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_send_gift;
            ScaleButton btnSendGift = (ScaleButton) rootView.findViewById(id);
            if (btnSendGift == null) {
                break missingId;
            }
            id = R.id.cl_bg;
            ConstraintLayout clBg = (ConstraintLayout) rootView.findViewById(id);
            if (clBg == null) {
                break missingId;
            }
            // findViewById checks the root as well as its descendants, so clBg would be the root
            // itself if the root carried cl_bg's id. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new MineReceivedGiftBinding((ConstraintLayout) rootView, recyclerView, btnBack, btnSendGift, clBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
