/*
 * Holds typed references to the views of one layout with a ConstraintLayout root: an inner
 * ConstraintLayout, seven MineGiftHeaderItem views, an ImageView, two TextViews and two plain
 * views. inflate builds the tree from R.layout.E8 and passes it to bind, which resolves thirteen
 * children by id in a fixed order and throws NullPointerException with the resource name of the
 * first one missing. Once bind returns, the fields give direct access to every child and getRoot
 * returns the root, so callers do not repeat findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.MineGiftHeaderItem;

public final class MineGiftBinding implements RootViewHolder {
    public final ImageView iconImage;
    public final MineGiftHeaderItem itemBox;
    public final MineGiftHeaderItem itemCard;
    public final MineGiftHeaderItem itemCoin;
    public final MineGiftHeaderItem itemDiamond;
    public final MineGiftHeaderItem itemGold;
    public final MineGiftHeaderItem itemPoint;
    public final MineGiftHeaderItem itemTicket;
    public final View bottomDivider;
    
    public final ConstraintLayout rootLayout;
    /**
     * Same class as the type of rootLayout, written with its full package name; it holds the child
     * found under R.id.L4, not the root passed to the constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final TextView subtitleText;
    public final View topDivider;
    public final TextView titleText;

    /**
     * Stores the references as given, with no null checks; bind is the path that ensures each is
     * non-null. Seven parameters share the MineGiftHeaderItem type, so passing them in another
     * order still compiles and silently swaps the fields.
     */
    public MineGiftBinding(
        ConstraintLayout rootLayout,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        MineGiftHeaderItem itemGold,
        MineGiftHeaderItem itemDiamond,
        MineGiftHeaderItem itemCoin,
        MineGiftHeaderItem itemTicket,
        MineGiftHeaderItem itemCard,
        MineGiftHeaderItem itemPoint,
        MineGiftHeaderItem itemBox,
        ImageView iconImage,
        TextView titleText,
        TextView subtitleText,
        View topDivider,
        View bottomDivider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.itemGold = itemGold;
        this.itemDiamond = itemDiamond;
        this.itemCoin = itemCoin;
        this.itemTicket = itemTicket;
        this.itemCard = itemCard;
        this.itemPoint = itemPoint;
        this.itemBox = itemBox;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The inflater gets parent only to build layout params, because attachToRoot is false; the
     * view is added by hand when attachToParent is true, so parent must be non-null then.
     */
    public static MineGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.E8, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup throws as soon as it returns null, so only the first missing id in this order is
     * reported; a child of the wrong class fails its cast with ClassCastException before the null
     * check runs.
     */
    public static MineGiftBinding bind(View view) {
        int id = R.id.L4;
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout)view.findViewById(id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.T8;
        // The seven header items use consecutive lookups with identical handling; adding one needs
        // a field, a constructor parameter and a lookup here, with the argument placed at the
        // matching position in the constructor call.
        MineGiftHeaderItem itemGold = (MineGiftHeaderItem)view.findViewById(id);
        if (itemGold == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.U8;
        MineGiftHeaderItem itemDiamond = (MineGiftHeaderItem)view.findViewById(id);
        if (itemDiamond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.V8;
        MineGiftHeaderItem itemCoin = (MineGiftHeaderItem)view.findViewById(id);
        if (itemCoin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.W8;
        MineGiftHeaderItem itemTicket = (MineGiftHeaderItem)view.findViewById(id);
        if (itemTicket == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.X8;
        MineGiftHeaderItem itemCard = (MineGiftHeaderItem)view.findViewById(id);
        if (itemCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.Y8;
        MineGiftHeaderItem itemPoint = (MineGiftHeaderItem)view.findViewById(id);
        if (itemPoint == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.Z8;
        MineGiftHeaderItem itemBox = (MineGiftHeaderItem)view.findViewById(id);
        if (itemBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.Ua;
        ImageView iconImage = (ImageView)view.findViewById(id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ss;
        TextView titleText = (TextView)view.findViewById(id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.xs;
        TextView subtitleText = (TextView)view.findViewById(id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.Jz;
        // Looked up as a plain View with no cast, so any view class under this id is accepted;
        // only its absence fails.
        View topDivider = view.findViewById(id);
        if (topDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.Oz;
        View bottomDivider = view.findViewById(id);
        if (bottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root cast happens only after all thirteen child checks pass, so a
        // non-ConstraintLayout root fails here with ClassCastException rather than a missing-view
        // message.
        return new MineGiftBinding(
                (ConstraintLayout) view,
                contentLayout,
                itemGold,
                itemDiamond,
                itemCoin,
                itemTicket,
                itemCard,
                itemPoint,
                itemBox,
                iconImage,
                titleText,
                subtitleText,
                topDivider,
                bottomDivider);
    }
}
