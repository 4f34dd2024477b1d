/*
 * Inflates a layout with a LinearLayout root, or wraps one that is already inflated, and exposes
 * its eight required views as final fields. inflate never lets the inflater attach. It adds the
 * root to parent itself when asked, then passes the root to bind. bind finds the views one at a
 * time in field order and returns a binding only if all eight exist. On the first miss it throws a
 * NullPointerException carrying that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/buy_emoji_new.xml: its root and one field per view with an id.
 */
public final class BuyEmojiNewBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootView;

    public final Space spaceTop;

    public final ConstraintLayout clMore;

    public final ScaleButton btnBack;

    public final ConstraintLayout clPopup;

    public final TextView tvMoreEmoji;

    public final TextView tvShare;

    /**
     * Typed as a plain View, so its lookup in bind needs no cast and accepts any view class under
     * that id.
     */
    public final View viePopLine;

    public final RecyclerView rvEmoji;

    /**
     * Reached only from bind once all eight views are found, so each field is non-null for the
     * binding's lifetime.
     */
    private BuyEmojiNewBinding(LinearLayout rootView, Space spaceTop, ConstraintLayout clMore, ScaleButton btnBack, ConstraintLayout clPopup, TextView tvMoreEmoji, TextView tvShare, View viePopLine, RecyclerView rvEmoji) {
        this.rootView = rootView;
        this.spaceTop = spaceTop;
        this.clMore = clMore;
        this.btnBack = btnBack;
        this.clPopup = clPopup;
        this.tvMoreEmoji = tvMoreEmoji;
        this.tvShare = tvShare;
        this.viePopLine = viePopLine;
        this.rvEmoji = rvEmoji;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate with a null parent and no attaching; the root's XML layout attributes
     * then have no container to resolve against until it is added.
     */
    public static BuyEmojiNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuyEmojiNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; with true the inflater would
        // return parent, and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.buy_emoji_new, parent, false);
        if (attachToParent) {
            // Adding the root here keeps attachToParent's effect; parent must be non-null in this
            // case.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BuyEmojiNewBinding bind(View rootView) {
        // Updated before every lookup, so when the block is left early it holds the id of the view
        // that was not found.
        int id;
        // The label gives every failed lookup one exit to the error code after the block, instead
        // of a throw after each lookup.
        missingId: {
            id = R.id.space_top;
            Space spaceTop = (Space) rootView.findViewById(id);
            if (spaceTop == null) {
                break missingId;
            }
            id = R.id.cl_more;
            ConstraintLayout clMore = (ConstraintLayout) rootView.findViewById(id);
            if (clMore == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.cl_popup;
            ConstraintLayout clPopup = (ConstraintLayout) rootView.findViewById(id);
            if (clPopup == null) {
                break missingId;
            }
            id = R.id.tv_more_emoji;
            TextView tvMoreEmoji = (TextView) rootView.findViewById(id);
            if (tvMoreEmoji == null) {
                break missingId;
            }
            id = R.id.tv_share;
            TextView tvShare = (TextView) rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }
            id = R.id.vie_pop_line;
            // No cast, because the field is a plain View; a missing view is still caught by the
            // null check.
            View viePopLine = rootView.findViewById(id);
            if (viePopLine == null) {
                break missingId;
            }
            id = R.id.rv_emoji;
            RecyclerView rvEmoji = (RecyclerView) rootView.findViewById(id);
            if (rvEmoji == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if bind was given a view that is not a
            // LinearLayout.
            return new BuyEmojiNewBinding((LinearLayout) rootView, spaceTop, clMore, btnBack, clPopup, tvMoreEmoji, tvShare, viePopLine, rvEmoji);
        }
        // getResourceName maps the failing id to its name, so the thrown message shows which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
