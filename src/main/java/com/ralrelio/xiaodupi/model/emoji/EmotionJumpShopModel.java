package com.ralrelio.xiaodupi.model.emoji;

import android.widget.ImageView;

import unnamed.PhotoItem2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item with no photo; its item type 3 differs from the 2 used by the emoji models.
 */
public final class EmotionJumpShopModel implements PhotoItem2 {
    @Override
    public void displayImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
    }

    @Override
    public String getPhotoPath() {
        // Empty string, not null as in the emoji models.
        return "";
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
