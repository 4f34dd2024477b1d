/*
 * Shows a header of up to seven gift slots plus a flower icon and count. The constructor inflates
 * the layout into this view and collects the seven slot views in fixed order. bindData hands the
 * gifts to the slots by list index, shows the second row only for more than three gifts, and loads
 * the flower image asynchronously, greyed out when the count is zero or less. clearItems stops the
 * animation in every slot, and showEmpty only reveals the empty text without hiding anything else.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.mine.FlowerInfo;
import com.ralrelio.xiaodupi.model.mine.GiftInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.BitmapUtils2;
import unnamed.MineGiftHeaderBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MineGiftHeader extends ConstraintLayout {
    public final MineGiftHeaderBinding binding;
    public List<GiftInfo> gifts;
    /**
     * Slot order matters: gift i of the list goes to giftItem(i + 1), so index 0 fills giftItem1
     * and index 6 fills giftItem7.
     */
    public final ArrayList<MineGiftHeaderItem> items;

    public MineGiftHeader(Context context) {
        this(context, null, 0);
    }

    public MineGiftHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Each mask bit marks an argument left to its default: bit 2 makes attributeSet null and bit 4
     * makes defStyleAttr 0. For example, a mask of 6 with any values yields (context, null, 0).
     */
    public MineGiftHeader(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MineGiftHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this with true attaches the inflated layout as a child of this view, so the
        // binding's views are part of the header at once.
        MineGiftHeaderBinding inflate = MineGiftHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ViewMineGiftHeaderBindin\u2026rom(context), this, true)");
        this.binding = inflate;
        ArrayList<MineGiftHeaderItem> arrayList = new ArrayList<>();
        this.items = arrayList;
        arrayList.add(inflate.giftItem1);
        arrayList.add(inflate.giftItem2);
        arrayList.add(inflate.giftItem3);
        arrayList.add(inflate.giftItem4);
        arrayList.add(inflate.giftItem5);
        arrayList.add(inflate.giftItem6);
        arrayList.add(inflate.giftItem7);
    }

    /**
     * Static accessor that lets the anonymous image listener in bindData reach the binding.
     */
    public static final MineGiftHeaderBinding accessBinding(MineGiftHeader header) {
        return header.binding;
    }

    public final void bindData(List<GiftInfo> giftList, final FlowerInfo flowerInfo) {
        Intrinsics.checkNotNullParameter(giftList, "giftList");
        Intrinsics.checkNotNullParameter(flowerInfo, "flowerInfo");
        // Keeps the last list passed, including gifts past the seventh that get no slot.
        this.gifts = giftList;
        int i = 0;
        for (Object gift : giftList) {
            int nextIndex = i + 1;
            // The index can only go negative by passing Integer.MAX_VALUE, and then the loop
            // throws instead of indexing with a negative value.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GiftInfo giftInfo = (GiftInfo) gift;
            // Gifts past the seventh are skipped. With fewer than seven gifts, the remaining slots
            // are not touched here, so they keep whatever they showed before.
            if (i < 7) {
                this.items.get(i).setData(giftInfo);
            }
            i = nextIndex;
        }
        ViewGroup clLine2 = this.binding.clLine2;
        Intrinsics.checkNotNullExpressionValue(clLine2, "mBinding.clLine2");
        // The second row is VISIBLE only with more than three gifts, otherwise GONE. For
        // example, four gifts show it and three hide it.
        clLine2.setVisibility(giftList.size() > 3 ? View.VISIBLE : View.GONE);
        View viewHint = this.binding.viewHint;
        Intrinsics.checkNotNullExpressionValue(viewHint, "mBinding.viewHint");
        // The hint view is made visible on every bind, whatever the gift count.
        viewHint.setVisibility(View.VISIBLE);
        // The load is asynchronous: the h1 placeholder is set at once, the bitmap arrives later in
        // onLoadSuccess, and a failure does nothing.
        ImageLoader.with(getContext()).load(flowerInfo.getImage()).asBitmap().listener(new ImageLoadListener() {
            @Override
            public void onLoadSuccess(Bitmap bitmap, String url) {
                // A null bitmap leaves the placeholder in place.
                if (bitmap == null) {
                    return;
                }
                // Without any flowers the icon is shown greyed out
                MineGiftHeader.accessBinding(MineGiftHeader.this).flowerImage.setImageBitmap(flowerInfo.getNum() <= 0 ? BitmapUtils2.toGrayscaleKeepOriginal(bitmap) : bitmap);
            }

            @Override
            public void onLoadFailed() {
            }
        }).placeholder(R.drawable.h1).start();
        TextView tvFlowerNum = this.binding.tvFlowerNum;
        Intrinsics.checkNotNullExpressionValue(tvFlowerNum, "mBinding.tvFlowerNum");
        // The count is shown as plain decimal text, for example 0 becomes "0", and it is set even
        // while the image is still loading.
        tvFlowerNum.setText(String.valueOf(flowerInfo.getNum()));
    }

    public final void showEmpty() {
        View tvEmpty = this.binding.tvEmpty;
        Intrinsics.checkNotNullExpressionValue(tvEmpty, "mBinding.tvEmpty");
        tvEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the animation in all seven slots, not only in those filled by the last bindData.
     */
    public final void clearItems() {
        Iterator<MineGiftHeaderItem> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().clearImage();
        }
    }
}
