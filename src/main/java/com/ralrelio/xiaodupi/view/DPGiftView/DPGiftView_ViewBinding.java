/*
 * Fills DPGiftView's two child-view fields from a source view, failing at construction if either
 * id is missing or has the wrong type, and nulls them again on unbind.
 */
package com.ralrelio.xiaodupi.view.DPGiftView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.xiaodupi.R;

public class DPGiftView_ViewBinding implements Unbinder {
    public DPGiftView target;

    public DPGiftView_ViewBinding(DPGiftView target, View source) {
        this.target = target;

        target.giftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'giftImage'", ImageView.class);
        target.giftLottie = Utils.findRequiredViewAsType(source, R.id.gift_lottie, "field 'giftLottie'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        DPGiftView target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftImage = null;
        target.giftLottie = null;
    }
}
