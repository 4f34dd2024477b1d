/*
 * A ButterKnife binder that looks up three required views by id in the source view and stores them
 * in the target's fields. A view that is missing or of the wrong type makes the lookup fail.
 * unbind clears those fields once.
 */
package com.ralrelio.xiaodupi.view.widget.comment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import pl.droidsonroids.gif.GifImageView;

public class PhotoCommentItemView_ViewBinding implements Unbinder {
    public PhotoCommentItemView target;

    public PhotoCommentItemView_ViewBinding(PhotoCommentItemView target, View source) {
        this.target = target;
        target.contentIV = Utils.findRequiredViewAsType(source, R.id.Z9, "field 'contentIV'", GifImageView.class);
        target.emotionPlayBtn= Utils.findRequiredViewAsType(source, R.id.z7, "field 'emotionPlayBtn'", ScaleButton.class);
        target.laEffect = Utils.findRequiredViewAsType(source, R.id.Ff, "field 'laEffect'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        PhotoCommentItemView target = this.target;
        // A second unbind call throws because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.contentIV = null;
        target.emotionPlayBtn = null;
        target.laEffect = null;
    }
}
