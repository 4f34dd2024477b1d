/*
 * Pager adapter for a photo browser: each page is inflated from getLayoutId, registered by
 * position in imageViews and progressBars, and filled by an asynchronous bitmap load whose
 * callbacks switch between the progress bar, the failure image and the transform view. Subclasses
 * supply the photo data, cache lookup, placeholder rule, oversize image source and load
 * notification. destroyItem drops a page's entries, so getImageView and getProgressBar return null
 * once it is gone. transformInPosition is shared across pages and cleared by the first successful
 * load that consumes it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.view.PhotoBrowser.view.TransformImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class PhotoBrowserAdapter extends PagerAdapter implements View.OnClickListener, TransformImageView.TransformAnimationListener {
    /**
     * Keyed by page position; filled in instantiateItem and cleared in destroyItem, so only live
     * pages appear.
     */
    public Map<Integer, TransformImageView> imageViews = new ArrayMap<>();
    public Map<Integer, ProgressBar> progressBars = new ArrayMap<>();
    /**
     * -1 means no page is waiting for the enter transform; a load callback resets it to -1 after
     * using it.
     */
    public int transformInPosition = -1;
    /**
     * Recomputed for each page as it is instantiated, so it reflects only the most recently
     * created page.
     */
    public boolean showProgress;
    /**
     * Weak so the adapter does not keep the context alive; instantiateItem needs it still
     * reachable to get the inflater.
     */
    public WeakReference<Context> contextRef;

    public PhotoBrowserAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    // Sizes the placeholder to the photo's aspect ratio, never below the minimum size
    public final void resizePlaceholder(ImageView imageView, int width, int height) {
        Resources resources = imageView.getResources();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int value;
        if (width > height) {
            layoutParams.width = resources.getDimensionPixelOffset(BrowserDimens.placeholderSize);
            // Integer arithmetic: with placeholderSize 300 px and a 400x100 photo, height is
            // 300*100/400 = 75, then raised to the minimum size if that is larger.
            value = (layoutParams.width * height) / width;
            layoutParams.height = value < resources.getDimensionPixelOffset(BrowserDimens.placeholderMinSize) ? resources.getDimensionPixelOffset(BrowserDimens.placeholderMinSize) : value;
        } else {
            if (width < height) {
                layoutParams.height = resources.getDimensionPixelOffset(BrowserDimens.placeholderSize);
                value = (layoutParams.height * width) / height;
                layoutParams.width = value < resources.getDimensionPixelOffset(BrowserDimens.placeholderMinSize) ? resources.getDimensionPixelOffset(BrowserDimens.placeholderMinSize) : value;
            } else {
                // Square photo: value holds the dimension resource id, resolved to the same pixel
                // size for both sides.
                value = BrowserDimens.placeholderSize;
                layoutParams.width = resources.getDimensionPixelOffset(value);
                layoutParams.height = resources.getDimensionPixelOffset(value);
            }
        }
        imageView.setLayoutParams(layoutParams);
    }

    // Prefers an already cached original, then a cached large image, else the default url
    public final String getDisplayUrl(PhotoBrowserInfo photoBrowserModel) {
        if (getCachedFile(photoBrowserModel.originUrl) != null) {
            return photoBrowserModel.originUrl;
        }
        if (getCachedFile(photoBrowserModel.detailUrl) != null) {
            return photoBrowserModel.detailUrl;
        }
        return photoBrowserModel.url;
    }

    public abstract PhotoBrowserInfo getPhoto(int position);

    public abstract File getCachedFile(String url);

    public ProgressBar getProgressBar(int i) {
        return this.progressBars.get(i);
    }

    public abstract void onImageLoaded(int position, boolean success);

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removing the map entries before the view means later lookups by this position find
        // nothing.
        this.imageViews.remove(Integer.valueOf(i));
        this.progressBars.remove(Integer.valueOf(i));
        viewGroup.removeView((View) obj);
    }

    public abstract ImageSource createImageSource(Object bitmap);

    public TransformImageView getImageView(int i) {
        return this.imageViews.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Inflated detached and added by addView below; the Integer tag marks the page with its
        // position.
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) this.contextRef.get().getSystemService("layout_inflater")).inflate(getLayoutId(), viewGroup, false);
        layout.setTag(Integer.valueOf(i));
        ((RelativeLayout) layout.findViewById(BrowserIds.contentLayout)).setOnClickListener(this);
        final TransformImageView transformImageView = (TransformImageView) layout.findViewById(BrowserIds.transformImage);
        transformImageView.setTag(BrowserIds.positionTag, Integer.valueOf(i));
        transformImageView.setOnClickListener(this);
        transformImageView.setOnTransformAnimationEndListener(this);
        final ProgressBar progressBar = (ProgressBar) layout.findViewById(BrowserIds.progressBar);
        viewGroup.addView(layout);
        final ImageView imageView = (ImageView) layout.findViewById(BrowserIds.failedImage);
        ImageView imageView2 = (ImageView) layout.findViewById(BrowserIds.placeholderImage);
        PhotoBrowserInfo photo = getPhoto(i);
        transformImageView.setThumbRect(photo.thumbRect);
        this.imageViews.put(i, transformImageView);
        this.progressBars.put(i, progressBar);
        String url = getDisplayUrl(photo);
        // Progress shows only when the chosen url is the default one and it is not yet cached; an
        // original or large image chosen by getDisplayUrl is already cached, so it loads without a
        // spinner.
        this.showProgress = false;
        if (TextUtils.equals(url, photo.url)) {
            this.showProgress = getCachedFile(photo.url) == null;
        }
        // An invalid photo only shows a toast; no load starts and the page keeps its inflated
        // default state.
        if (photo.invalid) {
            ToastHelper.INSTANCE.show(SampleApplicationLike.getAppContext().getString(R.string.photoUnavailable));
        } else {
            // 0 is View.VISIBLE and 8 is View.GONE; 4, used in the callbacks, is View.INVISIBLE.
            progressBar.setVisibility(this.showProgress ? 0 : 8);
            ImageRequest request;
            // The placeholder path always loads the default url, overriding the cached choice from
            // getDisplayUrl, and first sizes the placeholder view to the photo's shape.
            if (needsPlaceholder(photo.width, photo.height)) {
                url = photo.url;
                resizePlaceholder(imageView2, photo.width, photo.height);
                request = ImageLoader.with(transformImageView.getContext()).load(url).asBitmap();
                final int index = i;
                request = request.listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap, String str) {
                        progressBar.setVisibility(4);
                        imageView.setVisibility(4);
                        transformImageView.setVisibility(0);
                        // Any page's success here consumes a pending transformInPosition, enabling
                        // transform-in only when it matches this page; in the other path only the
                        // matching page consumes it.
                        if (PhotoBrowserAdapter.this.transformInPosition != -1) {
                            transformImageView.setIsTransformIn(PhotoBrowserAdapter.this.transformInPosition == index);
                            PhotoBrowserAdapter.this.transformInPosition = -1;
                        }
                        transformImageView.setImage(bitmap);
                        PhotoBrowserAdapter.this.onImageLoaded(index, true);
                    }

                    @Override
                    public void onLoadFailed() {
                        if (!ConfigManager.isNetworkAvailable(SampleApplicationLike.getAppContext())) {
                            Logger.log("fail reason is no network connection");
                        }
                        progressBar.setVisibility(8);
                        // Treats the enter transform as finished for this page even though no
                        // image was shown, then makes the failure image visible and routes its
                        // clicks to this adapter.
                        PhotoBrowserAdapter.this.onTransformEnd(TransformImageView.TransformState.STATE_IN, index);
                        imageView.setOnClickListener(PhotoBrowserAdapter.this);
                        imageView.setVisibility(0);
                        transformImageView.setVisibility(4);
                        PhotoBrowserAdapter.this.onImageLoaded(index, false);
                    }
                });
            } else {
                request = ImageLoader.with(transformImageView.getContext()).load(url).asBitmap();
                final int index = i;
                request = request.listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(final Bitmap bitmap, String str) {
                        // Posting to the progress bar runs the view updates on the thread that
                        // owns the views.
                        progressBar.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(4);
                                imageView.setVisibility(4);
                                transformImageView.setVisibility(0);
                                if (PhotoBrowserAdapter.this.transformInPosition != -1 && PhotoBrowserAdapter.this.transformInPosition == index) {
                                    transformImageView.setIsTransformIn(true);
                                    PhotoBrowserAdapter.this.transformInPosition = -1;
                                }
                                // A bitmap whose width or height BitmapUtils.isOversize flags is
                                // wrapped by createImageSource instead of being set directly.
                                if (BitmapUtils.isOversize(bitmap.getWidth()) || BitmapUtils.isOversize(bitmap.getHeight())) {
                                    transformImageView.setImage(PhotoBrowserAdapter.this.createImageSource(bitmap));
                                } else {
                                    transformImageView.setImage(bitmap);
                                }
                                PhotoBrowserAdapter.this.onImageLoaded(index, true);
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed() {
                        if (!ConfigManager.isNetworkAvailable(SampleApplicationLike.getAppContext())) {
                            Logger.log("fail reason is no network connection");
                        }
                        progressBar.setVisibility(8);
                        PhotoBrowserAdapter.this.onTransformEnd(TransformImageView.TransformState.STATE_IN, index);
                        imageView.setOnClickListener(PhotoBrowserAdapter.this);
                        imageView.setVisibility(0);
                        transformImageView.setVisibility(4);
                        PhotoBrowserAdapter.this.onImageLoaded(index, false);
                    }
                }).config(Bitmap.Config.RGB_565);
            }
            // Both branches reach this point with their listener attached, so the load never
            // starts without callbacks.
            request.start();
        }
        return layout;
    }

    public abstract boolean needsPlaceholder(int width, int height);

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page layout itself as the key object, so an identity
        // comparison suffices.
        return view == obj;
    }

    public abstract int getLayoutId();
}
