/*
 * Pager adapter for a photo browser. Each page is inflated from the subclass's layout, its image
 * view and progress bar are stored by position, and a bitmap load starts for the item. Items with
 * a valid size load the base url into a view sized by fitImageSize and handle the result in an
 * inline listener. Other items load the url from pickImageUrl through ImageLoadCallback and
 * ImageSetTask. Both paths switch the progress, retry and transform views, report to onImageLoaded
 * and may use pendingTransformIndex to pick the page that animates in. destroyItem drops the
 * position's entries.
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

import androidx.viewpager.widget.PagerAdapter;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.view.PhotoBrowser.view.TransformImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import androidx.collection.ArrayMap;

public abstract class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener, TransformImageView.TransformListener {
    /**
     * One field shared by all pages, recomputed in each instantiateItem, so it reflects the page
     * built most recently.
     */
    public boolean placeholderShown;
    /**
     * Filled in instantiateItem and cleared in destroyItem, so it holds only the positions
     * currently instantiated.
     */
    public Map<Integer, TransformImageView> imageViews = new ArrayMap<>();
    public Map<Integer, ProgressBar> progressBars = new ArrayMap<>();
    /**
     * A page that loads while this is not -1 gets setIsTransformIn, and then resets the field to
     * -1.
     */
    public int pendingTransformIndex = -1;
    /**
     * Held weakly so the adapter doesn't keep the context alive; instantiateItem dereferences it
     * without a check, so the context must still exist while pages are built.
     */
    public WeakReference<Context> contextRef;

    public abstract PhotoBrowserInfo getItem(int position);

    public abstract int getLayoutId();

    /**
     * A null return means no cached file; pickImageUrl and instantiateItem both test for null.
     */
    public abstract File getCachedFile(String url);

    /**
     * The result picks the load path in instantiateItem: true uses fitImageSize and the inline
     * listener, false uses ImageLoadCallback.
     */
    public abstract boolean hasValidSize(int width, int height);

    /**
     * ImageSetTask calls this for bitmaps whose width or height BitmapSizeChecker flags as
     * oversized.
     */
    public abstract RegionDecoderProvider scaleBitmap(Object imageCache);

    /**
     * Called with the outcome of every load started in instantiateItem, from both load paths.
     */
    public abstract void onImageLoaded(int position, boolean success);

    public ImagePagerAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key object, so an identity check is
        // enough.
        return view == object;
    }

    public TransformImageView getImageView(int position) {
        return this.imageViews.get(Integer.valueOf(position));
    }

    public ProgressBar getProgressBar(int position) {
        return this.progressBars.get(Integer.valueOf(position));
    }

    // Prefers a cached original, then a cached detail image, else the first url.
    public final String pickImageUrl(PhotoBrowserInfo photoItem) {
        // Example: origin not cached and detail cached gives detailUrl; if neither is cached, url
        // is returned even when url itself is not cached.
        if (getCachedFile(photoItem.originUrl) != null) {
            return photoItem.originUrl;
        }
        if (getCachedFile(photoItem.detailUrl) != null) {
            return photoItem.detailUrl;
        }
        return photoItem.url;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) this.contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false because the page is added to the container explicitly
        // below.
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(getLayoutId(), viewGroup, false);
        relativeLayout.setTag(Integer.valueOf(position));
        ((RelativeLayout) relativeLayout.findViewById(R.id.dm)).setOnClickListener(this);
        TransformImageView transformImageView = (TransformImageView) relativeLayout.findViewById(R.id.dj);
        transformImageView.setTag(R.id.da, Integer.valueOf(position));
        transformImageView.setOnClickListener(this);
        // The adapter itself receives the end of each transform animation.
        transformImageView.setOnTransformAnimationEndListener(this);
        ProgressBar progressBar = (ProgressBar) relativeLayout.findViewById(R.id.qj);
        // PagerAdapter expects instantiateItem to add the page to the container itself.
        viewGroup.addView(relativeLayout);
        ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.Hd);
        ImageView imageView2 = (ImageView) relativeLayout.findViewById(R.id.ye);
        PhotoBrowserInfo item = getItem(position);
        transformImageView.setThumbRect(item.thumbRect);
        // From here until destroyItem, getImageView and getProgressBar return this page's views.
        this.imageViews.put(Integer.valueOf(position), transformImageView);
        this.progressBars.put(Integer.valueOf(position), progressBar);
        String pickImageUrl = pickImageUrl(item);
        this.placeholderShown = false;
        // Example: if origin and detail aren't cached, pickImageUrl returns url; placeholderShown
        // is then true only if url isn't cached either. Any other pick leaves it false.
        if (TextUtils.equals(pickImageUrl, item.url)) {
            this.placeholderShown = getCachedFile(item.url) == null;
        }
        // An invalid item only shows a toast; no load starts and the progress bar keeps its
        // inflated visibility.
        if (item.invalid) {
            ToastHelper.INSTANCE.show(SampleApplicationLike.getAppContext().getString(R.string.f9));
        } else {
            // The progress bar is VISIBLE only while an uncached original loads; otherwise it is
            // GONE.
            progressBar.setVisibility(!this.placeholderShown ? View.GONE : View.VISIBLE);
            // Only the valid-size branch uses fitImageSize, and it loads item.url rather than the
            // url picked above.
            if (hasValidSize(item.width, item.height)) {
                fitImageSize(imageView2, item.width, item.height);
                ImageLoader.with(transformImageView.getContext()).load(item.url).asBitmap().listener(new ImageLoadListener() {

                    @Override
                    public void onLoadSuccess(Bitmap bitmap, String url) {
                        // INVISIBLE hides these views but keeps their layout space.
                        progressBar.setVisibility(View.INVISIBLE);
                        imageView.setVisibility(View.INVISIBLE);
                        transformImageView.setVisibility(View.VISIBLE);
                        // Any page's load clears a pending index. Example: pending is 3 and page 5
                        // loads first, so page 5 gets setIsTransformIn(false), the index becomes
                        // -1 and page 3 won't be flagged later.
                        if (ImagePagerAdapter.this.pendingTransformIndex != -1) {
                            boolean transformIn = true;
                            if (ImagePagerAdapter.this.pendingTransformIndex != position) {
                                transformIn = false;
                            }
                            transformImageView.setIsTransformIn(transformIn);
                            ImagePagerAdapter.this.pendingTransformIndex = -1;
                        }
                        transformImageView.setImage(bitmap);
                        ImagePagerAdapter.this.onImageLoaded(position, true);
                    }

                    @Override
                    public void onLoadFailed() {
                        // Same steps as ImageLoadCallback.onLoadFailed, applied to this page's
                        // views.
                        if (!NetworkUtil.isConnected(SampleApplicationLike.getAppContext())) {
                            Logger.log("fail reason is no network connection");
                        }
                        progressBar.setVisibility(View.GONE);
                        ImagePagerAdapter.this.onTransformEnd(TransformImageView.TransformState.STATE_IN, position);
                        imageView.setOnClickListener(ImagePagerAdapter.this);
                        imageView.setVisibility(View.VISIBLE);
                        transformImageView.setVisibility(View.INVISIBLE);
                        ImagePagerAdapter.this.onImageLoaded(position, false);
                    }
                }).start();
            } else {
                // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, with no alpha
                // channel.
                ImageLoader.with(transformImageView.getContext()).load(pickImageUrl).asBitmap().listener(new ImageLoadCallback(this, progressBar, imageView, transformImageView, position)).format(Bitmap.Config.RGB_565).start();
            }
        }
        return relativeLayout;
    }

    /**
     * Gives the longer side the R.dimen.e size and scales the shorter side by the width:height
     * ratio, but never below R.dimen.s; square sizes get R.dimen.e on both sides. Example with e =
     * 300 px and s = 100 px: 400x200 gives width 300 and height max(300*200/400, 100) = 150, and
     * 400x50 gives height max(37, 100) = 100.
     */
    public final void fitImageSize(ImageView imageView, int width, int height) {
        Resources resources = imageView.getResources();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        if (width > height) {
            layoutParams.width = resources.getDimensionPixelOffset(R.dimen.e);
            // Multiplying before dividing keeps integer precision; the division truncates.
            layoutParams.height = Math.max((layoutParams.width * height) / width, resources.getDimensionPixelOffset(R.dimen.s));
        } else if (width < height) {
            layoutParams.height = resources.getDimensionPixelOffset(R.dimen.e);
            layoutParams.width = Math.max((layoutParams.height * width) / height, resources.getDimensionPixelOffset(R.dimen.s));
        } else {
            layoutParams.width = resources.getDimensionPixelOffset(R.dimen.e);
            layoutParams.height = resources.getDimensionPixelOffset(R.dimen.e);
        }
        imageView.setLayoutParams(layoutParams);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // After removal, getImageView and getProgressBar return null for this position.
        this.imageViews.remove(Integer.valueOf(position));
        this.progressBars.remove(Integer.valueOf(position));
        // Removes the page's root view, the same object instantiateItem returned.
        viewGroup.removeView((View) object);
    }
}
