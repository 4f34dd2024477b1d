/*
 * Gives typed access to a LinearLayout root and five MineGiftItemView children. inflate creates
 * the layout from view_mine_gift and passes its root to bind. bind looks the children up by id
 * from first_gift to fifth_gift and either returns a binding with every field non-null or throws.
 * Callers then reach each gift slot through its public final field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.controller.main.mine.view.MineGiftItemView;

/**
 * View binding for layout/view_mine_gift.xml: its root and one field per view with an id.
 */
public final class ViewMineGiftBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MineGiftItemView firstGift;

    public final MineGiftItemView secondGift;

    public final MineGiftItemView thirdGift;

    public final MineGiftItemView fourthGift;

    public final MineGiftItemView fifthGift;

    private ViewMineGiftBinding(LinearLayout rootView, MineGiftItemView firstGift, MineGiftItemView secondGift, MineGiftItemView thirdGift, MineGiftItemView fourthGift, MineGiftItemView fifthGift) {
        this.rootView = rootView;
        this.firstGift = firstGift;
        this.secondGift = secondGift;
        this.thirdGift = thirdGift;
        this.fourthGift = fourthGift;
        this.fifthGift = fifthGift;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must add it
     * to a view hierarchy itself.
     */
    public static ViewMineGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewMineGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_mine_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before calling findViewById, so when a child is missing the exception
     * names exactly that child. For example, it names second_gift when only first_gift was found.
     * findViewById searches rootView itself and all of its descendants.
     */
    public static ViewMineGiftBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.first_gift;
            MineGiftItemView firstGift = (MineGiftItemView) rootView.findViewById(id);
            if (firstGift == null) {
                break missingId;
            }
            id = R.id.second_gift;
            MineGiftItemView secondGift = (MineGiftItemView) rootView.findViewById(id);
            if (secondGift == null) {
                break missingId;
            }
            id = R.id.third_gift;
            MineGiftItemView thirdGift = (MineGiftItemView) rootView.findViewById(id);
            if (thirdGift == null) {
                break missingId;
            }
            id = R.id.fourth_gift;
            MineGiftItemView fourthGift = (MineGiftItemView) rootView.findViewById(id);
            if (fourthGift == null) {
                break missingId;
            }
            id = R.id.fifth_gift;
            MineGiftItemView fifthGift = (MineGiftItemView) rootView.findViewById(id);
            if (fifthGift == null) {
                break missingId;
            }
            return new ViewMineGiftBinding((LinearLayout) rootView, firstGift, secondGift, thirdGift, fourthGift, fifthGift);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
