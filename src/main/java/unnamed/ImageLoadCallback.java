/*
 * Load listener for one pager page, holding that page's adapter, position, progress bar, retry
 * image and transform view. On failure it updates those views on the spot and reports false to the
 * adapter. On success it posts an ImageSetTask through the progress bar, and that task shows the
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.view.PhotoBrowser.view.TransformImageView;

public class ImageLoadCallback implements ImageLoadListener {
    public final ImagePagerAdapter owner;
    public final int position;
    public final ProgressBar progressBar;
    public final ImageView retryView;
    public final TransformImageView transformView;

    public ImageLoadCallback(ImagePagerAdapter imagePagerAdapter, ProgressBar progressBar2, ImageView imageView, TransformImageView transformImageView, int i) {
        this.owner = imagePagerAdapter;
        this.progressBar = progressBar2;
        this.retryView = imageView;
        this.transformView = transformImageView;
        this.position = i;
    }

    @Override
    public void onLoadFailed() {
        // Connectivity is checked only to log a reason; every step below runs whether or not the
        // network is up.
        if (!NetworkUtil.isConnected(SampleApplicationLike.getAppContext())) {
            Logger.log("fail reason is no network connection");
        }
        this.progressBar.setVisibility(View.GONE);
        this.owner.onTransformEnd(TransformImageView.TransformState.STATE_IN, this.position);
        // The adapter handles the retry image's clicks.
        this.retryView.setOnClickListener(this.owner);
        this.retryView.setVisibility(View.VISIBLE);
        this.transformView.setVisibility(View.INVISIBLE);
        this.owner.onImageLoaded(this.position, false);
    }

    @Override
    public void onLoadSuccess(Bitmap bitmap, String str) {
        // View.post runs ImageSetTask on the UI thread's queue, not in this callback.
        this.progressBar.post(new ImageSetTask(this, bitmap));
    }
}
