/*
 * Shows a gift as a static image or as a Lottie animation, both held in one inflated layout.
 * Construction inflates that layout into this view and binds both children, so every other method
 * relies on them being set. showGiftWithLottie shows the image first and switches to the animation
 * only after the cache returns matching JSON. setBitmap switches back to the image, and the
 * playback methods forward straight to the Lottie view.
 */
package com.ralrelio.xiaodupi.view.DPGiftView;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.xiaodupi.R;

import unnamed.ImageLoader;
import unnamed.GiftAnimationCache;

public class DPGiftView extends RelativeLayout{
    public Context mContext;
    @BindView(R.id.gift_image)
    public ImageView giftImage;
    @BindView(R.id.gift_lottie)
    public LottieAnimationView giftLottie;
    public DPGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view. That
     * must happen before ButterKnife.bind, because bind looks up gift_image and gift_lottie under
     * this view and its required lookups would throw if they were absent.
     */
    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_dp_gift, this, true);
        ButterKnife.bind(this);
    }

    public void playAnimation() {
        giftLottie.pauseAnimation();
    }

    /**
     * Starts the Lottie animation only while the Lottie view is visible; the other playback
     * methods act whatever the visibility.
     */
    public void stopAnimationIfVisible() {
        if (giftLottie.getVisibility() == VISIBLE) {
            giftLottie.playAnimation();
        }
    }

    public void resumeAnimation() {
        giftLottie.cancelAnimation();
    }

    public void stopAnimation() {
        giftLottie.playAnimation();
    }
    /**
     * 显示礼物图片，Lottie资源就绪后显示动画
     * @param giftImageUrl 图片链接
     * @param lottieKey  资源key
     * @param giftImageResourceId 未使用，占位图固定为0
     */
    public void showGift(String giftImageUrl, final String lottieKey, final int giftImageResourceId) {
        showGiftWithLottie(giftImageUrl, lottieKey, 0, true);
    }

    public void showGiftWithLottie(String giftImageUrl, final String lottieKey, final int giftImageResourceId, final Boolean isRepeat) {
        ImageLoader.with(getContext())
                .load(giftImageUrl)
                .placeholder(giftImageResourceId)
                .into(giftImage);
        giftImage.setVisibility(VISIBLE);

        // An empty or null key hides the animation and leaves the image as the only content. With
        // a key, the image stays visible until the asynchronous load succeeds, and an empty result
        // leaves the Lottie visibility as it was.
        if(!TextUtils.isEmpty(lottieKey)) {
            GiftAnimationCache.getInstance().loadJson(lottieKey, new GiftAnimationCache.LoadCallback() {
                @Override
                public void onLoaded(String key, String value) {
                    // Applies the result only when the cache reports the same key this call asked
                    // for and a non-empty JSON string.
                    if(!TextUtils.isEmpty(value) && TextUtils.equals(key, lottieKey)) {
                        GiftAnimationCache.getInstance().setLottieAnimation(giftLottie, value, true, isRepeat);
                        giftLottie.setVisibility(VISIBLE);
                        giftImage.setVisibility(INVISIBLE);
                    }
                }
            });
        } else {
            giftLottie.setVisibility(INVISIBLE);
        }
    }

    public ImageView getContentImage() {
        return giftImage;
    }

    public void setLottieBitmap(String lottieKey, Bitmap lottieInBitmap) {
        giftLottie.updateBitmap(lottieKey, lottieInBitmap);
    }
    public void setBitmap(Bitmap bitmap) {
        giftImage.setImageBitmap(bitmap);
        giftImage.setVisibility(VISIBLE);
        giftLottie.setVisibility(INVISIBLE);
    }

}
