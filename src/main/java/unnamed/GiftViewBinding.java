/*
 * Typed view holder for a gift item layout: a DPGiftView, three ImageViews, two TextViews and the
 * ConstraintLayout root. inflate builds the layout detached, adds it to the parent only when
 * asked, and delegates to bind. bind looks up each child by id in a fixed order and throws on the
 * first one missing, so a returned binding has all six views non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

public final class GiftViewBinding implements RootViewHolder {
    public final DPGiftView giftView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView coverView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout root;

    public GiftViewBinding(ConstraintLayout rootView,
                           DPGiftView giftView,
                           ImageView iconView,
                           ImageView badgeView,
                           ImageView coverView,
                           TextView titleView,
                           TextView subtitleView) {
        this.root = rootView;
        this.giftView = giftView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.coverView = coverView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static GiftViewBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // With attach false, inflate returns the layout root itself, which bind expects; any
        // attaching happens just below.
        View view = inflater.inflate(R.layout.giftViewLayout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent in this case.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in a fixed order: gift view, icon, badge, cover, title, subtitle. If several are
     * missing, only the first in that order is reported.
     */
    public static GiftViewBinding bind(View rootView) {
        // id is reused for each lookup, so the error message names the view that was just searched
        // for.
        int id = R.id.giftView;
        DPGiftView giftView = (DPGiftView) rootView.findViewById(id);
        if (giftView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iconView;
        ImageView iconView = (ImageView) rootView.findViewById(id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.badgeView;
        ImageView badgeView = (ImageView) rootView.findViewById(id);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.coverView;
        ImageView coverView = (ImageView) rootView.findViewById(id);
        if (coverView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleView;
        TextView titleView = (TextView) rootView.findViewById(id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.subtitleView;
        TextView subtitleView = (TextView) rootView.findViewById(id);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // rootView must itself be a ConstraintLayout; any other root type fails this cast with
        // ClassCastException, even after all children were found.
        return new GiftViewBinding((ConstraintLayout) rootView, giftView, iconView, badgeView,
                coverView, titleView, subtitleView);
    }
}
