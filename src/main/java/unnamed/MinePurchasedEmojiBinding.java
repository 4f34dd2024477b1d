/*
 * Binds the mine_purchased_emoji layout: a LinearLayout root holding a RecyclerView, a Space and
 * an ImageView. Inflation goes through bind, which checks the three ids in order and either
 * returns a binding holding every view or throws on the first id it cannot find, so a binding
 * never has a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/mine_purchased_emoji.xml: its root and one field per view with an id.
 */
public final class MinePurchasedEmojiBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvEmoji;

    public final Space spaceTop;

    public final ImageView ivBack;

    private MinePurchasedEmojiBinding(LinearLayout rootView, RecyclerView rvEmoji, Space spaceTop, ImageView ivBack) {
        this.rootView = rootView;
        this.rvEmoji = rvEmoji;
        this.spaceTop = spaceTop;
        this.ivBack = ivBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MinePurchasedEmojiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with parent for its layout params but is not attached by the
     * inflater; it is added by hand only when attachToParent is true, so parent must not be null
     * then.
     */
    public static MinePurchasedEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_purchased_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if space_top is absent, rv_emoji is found first, the second lookup returns
     * null, and the exception names space_top's resource name because id still holds it.
     */
    public static MinePurchasedEmojiBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_emoji;
            RecyclerView rvEmoji = (RecyclerView) rootView.findViewById(id);
            if (rvEmoji == null) {
                break missingId;
            }
            id = R.id.space_top;
            Space spaceTop = (Space) rootView.findViewById(id);
            if (spaceTop == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            // The cast assumes the root itself is a LinearLayout; another root type throws
            // ClassCastException here, after every child was found.
            return new MinePurchasedEmojiBinding((LinearLayout) rootView, rvEmoji, spaceTop, ivBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
