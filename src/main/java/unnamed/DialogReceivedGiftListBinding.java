/*
 * Wraps the received gift list dialog's layout: a title text, a RecyclerView and a close button
 * under a LinearLayout root. bind looks them up in that order, throws on the first one absent, and
 * builds the binding only when all three are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_received_gift_list.xml: its root and one field per view with an id.
 */
public final class DialogReceivedGiftListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;

    /**
     * Bound as a RecyclerView, so the element under rv_gift_list must be one or a subclass, or
     * bind throws a ClassCastException.
     */
    public final RecyclerView rvGiftList;

    public final ScaleButton btnClose;

    private DialogReceivedGiftListBinding(LinearLayout rootView, TextView tvTitle, RecyclerView rvGiftList, ScaleButton btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvGiftList = rvGiftList;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogReceivedGiftListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogReceivedGiftListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the optional addView below attaches it and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_received_gift_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogReceivedGiftListBinding bind(View rootView) {
        int id;
        // Each lookup that returns null breaks out here, with id left on that lookup.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.rv_gift_list;
            RecyclerView rvGiftList = (RecyclerView) rootView.findViewById(id);
            if (rvGiftList == null) {
                break missingId;
            }
            id = R.id.btn_close;
            // A view with this id elsewhere under the root also counts, because findViewById
            // searches every descendant.
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            // Reached only when all three views were found.
            return new DialogReceivedGiftListBinding((LinearLayout) rootView, tvTitle, rvGiftList, btnClose);
        }
        // Example: if tv_title and rv_gift_list are found but btn_close is not, id holds
        // R.id.btn_close and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
