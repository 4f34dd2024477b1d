package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Told how an image load went. A load made with asBitmap() reports a Bitmap, any other a Drawable;
 * url is what was loaded. Implement only the callbacks you need.
 */
public interface ImageLoadListener {

    default void onLoadStart() {
    }

    default void onLoadSuccess(Bitmap bitmap, String url) {
    }

    default void onLoadSuccess(Drawable drawable, String url) {
    }

    default void onLoadFailed() {
    }
}
