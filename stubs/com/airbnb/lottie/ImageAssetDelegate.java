// Stand-in for Airbnb's Lottie library (com.airbnb.lottie.ImageAssetDelegate): supplies the bitmap of an image asset that an animation names.
package com.airbnb.lottie;

import android.graphics.Bitmap;

public interface ImageAssetDelegate {
    Bitmap fetchBitmap(LottieImageAsset asset);
}
