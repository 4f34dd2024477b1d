/*
 * A picker entry of item type 3 that carries no image: its photo path is empty and displayImage
 * does nothing.
 */
package com.ralrelio.xiaodupi.model.emoji;

import android.widget.ImageView;

import unnamed.PickModel;
import kotlin.jvm.internal.Intrinsics;

public final class EmotionJumpShopModel implements PickModel {
    @Override
    public void displayImage(ImageView imageView) {
        // The Kotlin runtime check throws if imageView is null.
        Intrinsics.checkNotNullParameter(imageView, "imageView");
    }

    @Override
    public String getPhotoPath() {
        return "";
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
