/*
 * Displays a single gift in a DPGiftView with a count label. Gifts with userNumber above zero show
 * through showGift with their count; others load the image as a bitmap, show it converted by
 * BitmapUtils2 and hide the count. Child views are bound with ButterKnife after the layout is
 * inflated into this view. The animation methods forward to dpGiftView: playAnimation to
 * playAnimation, stopAnimation to resumeAnimation, and resetAnimation to stopAnimation.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.model.user.Gift;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.R2;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

import unnamed.BitmapUtils2;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;

public class MineGiftItemView extends RelativeLayout {

    @BindView(R2.id.gift_count_text)
    public TextView GiftCountText;
    @BindView(R2.id.dp_gift_view)
    public DPGiftView dpGiftView;

    /**
     * The gift last passed to setData; null until the first call.
     */
    public Gift gift;

    public MineGiftItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineGiftItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_mine_gift_item, this, true);

        ButterKnife.bind(this);
    }

    public void playAnimation(){
        dpGiftView.playAnimation();
    }

    public void stopAnimation(){
        dpGiftView.resumeAnimation();
    }

    public void resetAnimation(){
        dpGiftView.stopAnimation();
    }

    public void setData(Gift gift) {
        this.gift = gift;
        // A count of zero or less takes the bitmap branch, so a gift with userNumber 0 shows no
        // count.
        if(gift.userNumber > 0) {
            dpGiftView.showGift(gift.image, gift.zipUrl, R.drawable.default_gift);
            GiftCountText.setText(String.valueOf(gift.userNumber));
            GiftCountText.setVisibility(VISIBLE);
        } else {
            // The bitmap arrives through the listener; a failed load is ignored and leaves
            // whatever the gift view showed before.
            ImageLoader.with(getContext()).load(gift.image).asBitmap().listener(new ImageLoadListener() {
                @Override
                public void onLoadSuccess(Bitmap bitmap, String url) {
                    dpGiftView.setBitmap(BitmapUtils2.toGrayscaleKeepOriginal(bitmap));
                }

                @Override
                public void onLoadFailed() {

                }
            }).start();
            GiftCountText.setVisibility(INVISIBLE);
        }
    }
}
