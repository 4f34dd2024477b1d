/*
 * Binds the twelve id-carrying views of mine_gift_header under a LinearLayout root, among them
 * seven MineGiftHeaderItem views held as separate numbered fields rather than in a collection.
 * Both inflate overloads inflate the layout and pass its root to bind, which looks each id up in
 * constructor order. It constructs the binding only if every lookup finds a view; otherwise the
 * first missing id is reported in a NullPointerException.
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
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.MineGiftHeaderItem;

/**
 * View binding for layout/mine_gift_header.xml: its root and one field per view with an id.
 */
public final class MineGiftHeaderBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clLine2;

    public final View viewHint;

    public final TextView tvFlowerNum;

    public final TextView tvEmpty;

    /**
     * giftItem1 to giftItem7 map one-to-one to gift_item1 to gift_item7; code that treats them as
     * a row must list them itself, since the binding offers no indexed access.
     */
    public final MineGiftHeaderItem giftItem1;

    public final MineGiftHeaderItem giftItem2;

    public final MineGiftHeaderItem giftItem3;

    public final MineGiftHeaderItem giftItem4;

    public final MineGiftHeaderItem giftItem5;

    public final MineGiftHeaderItem giftItem6;

    public final MineGiftHeaderItem giftItem7;

    /**
     * Looked up last, after all seven gift items, so it is only reported missing when everything
     * else exists.
     */
    public final ImageView flowerImage;

    /**
     * Private: bind is the only caller and passes views it has already checked for null.
     */
    private MineGiftHeaderBinding(LinearLayout rootView, ConstraintLayout clLine2, View viewHint, TextView tvFlowerNum, TextView tvEmpty, MineGiftHeaderItem giftItem1, MineGiftHeaderItem giftItem2, MineGiftHeaderItem giftItem3, MineGiftHeaderItem giftItem4, MineGiftHeaderItem giftItem5, MineGiftHeaderItem giftItem6, MineGiftHeaderItem giftItem7, ImageView flowerImage) {
        this.rootView = rootView;
        this.clLine2 = clLine2;
        this.viewHint = viewHint;
        this.tvFlowerNum = tvFlowerNum;
        this.tvEmpty = tvEmpty;
        this.giftItem1 = giftItem1;
        this.giftItem2 = giftItem2;
        this.giftItem3 = giftItem3;
        this.giftItem4 = giftItem4;
        this.giftItem5 = giftItem5;
        this.giftItem6 = giftItem6;
        this.giftItem7 = giftItem7;
        this.flowerImage = flowerImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MineGiftHeaderBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no layout params from a
        // container until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static MineGiftHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, which bind
        // needs; attaching is done by hand afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.mine_gift_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineGiftHeaderBinding bind(View rootView) {
        int id;
        // Each break exits with id holding the lookup that returned null; the constructor call
        // below is then skipped.
        missingId: {
            id = R.id.cl_line2;
            ConstraintLayout clLine2 = (ConstraintLayout) rootView.findViewById(id);
            if (clLine2 == null) {
                break missingId;
            }
            id = R.id.view_hint;
            View viewHint = rootView.findViewById(id);
            if (viewHint == null) {
                break missingId;
            }
            id = R.id.tv_flower_num;
            TextView tvFlowerNum = (TextView) rootView.findViewById(id);
            if (tvFlowerNum == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView tvEmpty = (TextView) rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }
            id = R.id.gift_item1;
            // A view found at gift_item1 but of another class makes this cast throw
            // ClassCastException instead of the missing-view error.
            MineGiftHeaderItem giftItem1 = (MineGiftHeaderItem) rootView.findViewById(id);
            if (giftItem1 == null) {
                break missingId;
            }
            id = R.id.gift_item2;
            MineGiftHeaderItem giftItem2 = (MineGiftHeaderItem) rootView.findViewById(id);
            if (giftItem2 == null) {
                break missingId;
            }
            id = R.id.gift_item3;
            MineGiftHeaderItem giftItem3 = (MineGiftHeaderItem) rootView.findViewById(id);
            if (giftItem3 == null) {
                break missingId;
            }
            id = R.id.gift_item4;
            MineGiftHeaderItem giftItem4 = (MineGiftHeaderItem) rootView.findViewById(id);
            if (giftItem4 == null) {
                break missingId;
            }
            id = R.id.gift_item5;
            MineGiftHeaderItem giftItem5 = (MineGiftHeaderItem) rootView.findViewById(id);
            if (giftItem5 == null) {
                break missingId;
            }
            id = R.id.gift_item6;
            MineGiftHeaderItem giftItem6 = (MineGiftHeaderItem) rootView.findViewById(id);
            if (giftItem6 == null) {
                break missingId;
            }
            id = R.id.gift_item7;
            MineGiftHeaderItem giftItem7 = (MineGiftHeaderItem) rootView.findViewById(id);
            if (giftItem7 == null) {
                break missingId;
            }
            id = R.id.flower_image;
            ImageView flowerImage = (ImageView) rootView.findViewById(id);
            if (flowerImage == null) {
                break missingId;
            }
            return new MineGiftHeaderBinding((LinearLayout) rootView, clLine2, viewHint, tvFlowerNum, tvEmpty, giftItem1, giftItem2, giftItem3, giftItem4, giftItem5, giftItem6, giftItem7, flowerImage);
        }
        // Example: if gift_item5 is absent, items one to four were found, items six and seven and
        // flower_image are never searched, and the message carries gift_item5's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
