/*
 * Shows one gift slot: its picture, the owned count, the name and level decorations. setData
 * chooses between two looks. An owned gift (user count above zero) shows the count and a
 * full-colour, possibly animated, gift through showGift. Any other gift hides the count and loads
 * a static bitmap asynchronously, then shows it greyed out. Level badge, icons and name colour all
 * come from GiftLevelHelper, with a missing level treated as 10. clearImage stops the gift view's
 * animation.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.mine.GiftInfo;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GiftLevelHelper;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageRequests;
import unnamed.BitmapUtils2;
import unnamed.GiftBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MineGiftHeaderItem extends ConstraintLayout {
    public final GiftBinding binding;
    public GiftInfo gift;

    public MineGiftHeaderItem(Context context, AttributeSet attributeSet) {
        // Mask 4 marks only defStyleAttr as defaulted, so the given attributeSet is kept and the
        // style becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public MineGiftHeaderItem(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MineGiftHeaderItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        GiftBinding inflate = GiftBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ViewGiftHeaderItemBindin\u2026rom(context), this, true)");
        this.binding = inflate;
    }

    public static final GiftBinding accessBinding(MineGiftHeaderItem item) {
        return item.binding;
    }

    /**
     * Only stops the gift animation. The count, name and level views keep their content.
     */
    public final void clearImage() {
        this.binding.giftView.stopAnimationIfVisible();
    }

    public final void setData(GiftInfo gift) {
        Intrinsics.checkNotNullParameter(gift, "gift");
        this.gift = gift;
        Intrinsics.checkNotNull(gift);
        // Zero and negative counts both take the greyed branch. For example, userNumber 3 shows
        // "3" with the colour gift, and 0 hides the count and greys the image.
        if (gift.getUserNumber() > 0) {
            TextView textView = this.binding.tvCount;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvCount");
            textView.setVisibility(View.VISIBLE);
            TextView textView2 = this.binding.tvCount;
            Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvCount");
            GiftInfo giftInfo = this.gift;
            Intrinsics.checkNotNull(giftInfo);
            textView2.setText(String.valueOf(giftInfo.getUserNumber()));
            DPGiftView dPGiftView = this.binding.giftView;
            GiftInfo giftInfo2 = this.gift;
            Intrinsics.checkNotNull(giftInfo2);
            String image = giftInfo2.getImage();
            GiftInfo giftInfo3 = this.gift;
            Intrinsics.checkNotNull(giftInfo3);
            // Both the still image URL and the zip URL are passed, and D4 is used as the
            // placeholder drawable.
            dPGiftView.showGift(image, giftInfo3.getZipUrl(), R.drawable.D4);
        } else {
            TextView textView3 = this.binding.tvCount;
            Intrinsics.checkNotNullExpressionValue(textView3, "mBinding.tvCount");
            // INVISIBLE rather than GONE keeps the count's space, so the slot layout does not
            // shift between owned and unowned gifts.
            textView3.setVisibility(View.INVISIBLE);
            ImageRequests requestBuilder = ImageLoader.with(getContext());
            GiftInfo giftInfo4 = this.gift;
            Intrinsics.checkNotNull(giftInfo4);
            // Gifts the user does not own are shown greyed out
            requestBuilder.load(giftInfo4.getImage()).asBitmap().listener(new ImageLoadListener() {
                @Override
                public void onLoadFailed() {
                }

                @Override
                public void onLoadSuccess(Bitmap bitmap, String imageUrl) {
                    // The library must deliver non-null values. A null bitmap or URL makes these
                    // checks throw instead of drawing.
                    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                    // The bitmap comes back asynchronously, so the grey image appears some time
                    // after setData returns.
                    MineGiftHeaderItem.accessBinding(MineGiftHeaderItem.this).giftView.setBitmap(BitmapUtils2.toGrayscaleKeepOriginal(bitmap));
                }
            }).start();
        }
        TextView textView4 = this.binding.tvName;
        Intrinsics.checkNotNullExpressionValue(textView4, "mBinding.tvName");
        GiftInfo giftInfo5 = this.gift;
        Intrinsics.checkNotNull(giftInfo5);
        textView4.setText(giftInfo5.getName());
        // A null level falls back to 10 for the badge, the icons and the name colour alike.
        GiftLevelHelper giftLevelHelper = GiftLevelHelper.INSTANCE;
        Integer level = gift.getLevel();
        int levelBadge = giftLevelHelper.getLevelBadge(level != null ? level.intValue() : 10);
        // -1 means no badge for this level. INVISIBLE keeps the badge's space, so the name does
        // not move.
        if (levelBadge != -1) {
            this.binding.ivLevel.setImageResource(levelBadge);
            View view = this.binding.ivLevel;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.ivLevel");
            view.setVisibility(View.VISIBLE);
        } else {
            View view2 = this.binding.ivLevel;
            Intrinsics.checkNotNullExpressionValue(view2, "mBinding.ivLevel");
            view2.setVisibility(View.INVISIBLE);
        }
        Integer level2 = gift.getLevel();
        int levelIcon = giftLevelHelper.getLevelIcon(level2 != null ? level2.intValue() : 10);
        // One icon resource fills both icon views. With -1 both views are set GONE, unlike the
        // badge, so their space collapses.
        if (levelIcon != -1) {
            this.binding.ivLevelIcon1.setImageResource(levelIcon);
            this.binding.ivLevelIcon2.setImageResource(levelIcon);
            View view3 = this.binding.ivLevelIcon1;
            Intrinsics.checkNotNullExpressionValue(view3, "mBinding.ivLevelIcon1");
            view3.setVisibility(View.VISIBLE);
        } else {
            View view4 = this.binding.ivLevelIcon1;
            Intrinsics.checkNotNullExpressionValue(view4, "mBinding.ivLevelIcon1");
            view4.setVisibility(View.GONE);
        }
        View view5 = this.binding.ivLevelIcon2;
        Intrinsics.checkNotNullExpressionValue(view5, "mBinding.ivLevelIcon2");
        // Uses the same -1 check as ivLevelIcon1, so the two icons are always shown or hidden
        // together.
        view5.setVisibility(levelIcon != -1 ? View.VISIBLE : View.GONE);
        Integer level3 = gift.getLevel();
        // The name colour is recomputed on every call, so a reused slot takes on the colour of its
        // new gift's level.
        this.binding.tvName.setTextColor(giftLevelHelper.getLevelColor(level3 != null ? level3.intValue() : 10));
    }
}
