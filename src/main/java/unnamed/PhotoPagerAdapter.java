/*
 * Base pager adapter for a photo viewer: subclasses supply the page layout and the image URL for
 * each position. Each page is inflated, added to the container and its image loaded asynchronously
 * through ImageLoader, with a progress bar shown meanwhile. Taps on the image end in onClick,
 * which forwards to ClickInvoker. The load result is passed to an optional OnPageLoadListener, and
 * on success a PhotoView's maximum zoom is raised for very tall or very wide images. The context
 * is held weakly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import com.ralrelio.xiaodupi.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Photo 浏览器 PagerAdapter
 *
 */
public abstract class PhotoPagerAdapter extends BasePagerAdapter implements View.OnClickListener {

    /**
     * The layout's root must be a RelativeLayout containing views with ids pager_image,
     * pager_progress and pager_placeholder, because instantiateItem casts the root and looks these
     * up.
     */
    public abstract int getLayoutId();

    public abstract String getImageUrl(int position);

    /**
     * Optional; both load callbacks check it for null before calling it.
     */
    public OnPageLoadListener listener;
    public WeakReference<Context> contextRef;

    public interface OnPageLoadListener{

        void onPageLoaded(int position, boolean success);

    }

    public void setListener(OnPageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * With no placeholder by default, the image view keeps its layout content until loading
     * completes; a non-null drawable is shown there while the image loads.
     */
    public Drawable getPlaceholder(){
        return null;
    }

    public PhotoPagerAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The weak reference is dereferenced directly, so the context must still be alive whenever
        // the pager asks for a page.
        LayoutInflater inflater = (LayoutInflater) contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final RelativeLayout pageRootView = (RelativeLayout) inflater.inflate(getLayoutId(), container, false);
        final ImageView imageView = pageRootView.findViewById(R.id.pager_image);
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        imageView.setTag(R.id.pager_position_tag, position);
        // A PhotoView receives taps through its view-tap listener, while other image views use
        // this adapter as their click listener; both routes end in onClick.
        if (imageView instanceof PhotoView) {
            ((PhotoView) imageView).setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    PhotoPagerAdapter.this.onClick(view);
                }
            });
        } else {
            imageView.setOnClickListener(this);
        }
        final ProgressBar progressBar = pageRootView.findViewById(R.id.pager_progress);
        // The root view is added to the container before loading starts, and it is also the object
        // returned, which destroyItem and isViewFromObject rely on.
        container.addView(pageRootView);
        final ImageView placeholderView = pageRootView.findViewById(R.id.pager_placeholder);
        String imageUrl = getImageUrl(position);

        Drawable placeholder = getPlaceholder();
        if(placeholder != null){
            imageView.setImageDrawable(placeholder);
        }

        progressBar.setVisibility(View.VISIBLE);
        // Both callbacks hide the progress bar and placeholder and report whether loading succeeded. Only
        // onLoadSuccess changes the zoom limit.
        ImageLoader.with(imageView.getContext()).load(imageUrl).asBitmap().listener(new ImageLoadListener() {

            @Override
            public void onLoadFailed() {
                progressBar.setVisibility(View.INVISIBLE);
                placeholderView.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.VISIBLE);
                if(getListener(PhotoPagerAdapter.this) != null){
                    getListener(PhotoPagerAdapter.this).onPageLoaded(position, false);
                }
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap, String localPath) {
                progressBar.setVisibility(View.INVISIBLE);
                placeholderView.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.VISIBLE);
                if(getListener(PhotoPagerAdapter.this) != null){
                    getListener(PhotoPagerAdapter.this).onPageLoaded(position, true);
                }
                if(imageView instanceof PhotoView){
                    if(bitmap != null){
                        int bitWidth = bitmap.getWidth();
                        int bitHeight = bitmap.getHeight();
                        float screenRatio = (float) DeviceUtils.getScreenHeight(contextRef.get()) / DeviceUtils.getScreenWidth(contextRef.get());
                        float picRatio = (float) bitHeight / (float) bitWidth;
                        // Compares the image's shape with the screen's. On a 1080x1920 screen
                        // (ratio 1.78), a 1000x8000 image gives picRatio 8 and abRatio 4.5, so max
                        // scale is 4.5. A 3000x500 image gives picRatio 0.167, and
                        // screenRatio/picRatio is about 10.7, which becomes max scale. Images
                        // within a factor of 3 either way keep PhotoView's default maximum.
                        float abRatio = picRatio / screenRatio;

                        if (abRatio > 3f){
                            ((PhotoView) imageView).setMaximumScale(abRatio);
                        }else if (screenRatio/picRatio > 3f){
                            ((PhotoView) imageView).setMaximumScale(screenRatio/picRatio);
                        }
                    }
                }
            }
        }).into(imageView);

        return pageRootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root views, so an identity comparison is enough.
        return view == object;
    }

    /**
     * Static accessor the anonymous load callback uses to read the current listener at callback
     * time rather than when loading began.
     */
    public static OnPageLoadListener getListener(PhotoPagerAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void onClick(View v) {
        // Subclasses can override this to react to taps on a page image.
        ClickInvoker.onClick(v);
    }
}
