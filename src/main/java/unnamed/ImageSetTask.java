/*
 * Runnable that ImageLoadCallback posts after a successful load. It hides the progress and retry
 * views and shows the transform view. It then flags a transform-in if one is pending for its own
 * position. It sets the bitmap, scaled through the adapter if BitmapSizeChecker flags either side,
 * and finally reports success to the adapter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

public class ImageSetTask implements Runnable {
    public final Bitmap bitmap;
    public final ImageLoadCallback callback;

    public ImageSetTask(ImageLoadCallback imageLoadCallback, Bitmap bitmap2) {
        this.callback = imageLoadCallback;
        this.bitmap = bitmap2;
    }

    @Override
    public void run() {
        this.callback.progressBar.setVisibility(View.INVISIBLE);
        this.callback.retryView.setVisibility(View.INVISIBLE);
        this.callback.transformView.setVisibility(View.VISIBLE);
        // A pending index for another position is left as it is here, unlike in the adapter's
        // inline listener, which clears it for any page.
        if (this.callback.owner.pendingTransformIndex != -1 && this.callback.owner.pendingTransformIndex == this.callback.position) {
            this.callback.transformView.setIsTransformIn(true);
            this.callback.owner.pendingTransformIndex = -1;
        }
        // Each side is checked on its own, so one oversized side is enough to trigger scaleBitmap.
        if (BitmapSizeChecker.isOversized(this.bitmap.getWidth()) || BitmapSizeChecker.isOversized(this.bitmap.getHeight())) {
            this.callback.transformView.setImage(this.callback.owner.scaleBitmap(this.bitmap));
        } else {
            this.callback.transformView.setImage(this.bitmap);
        }
        this.callback.owner.onImageLoaded(this.callback.position, true);
    }
}
