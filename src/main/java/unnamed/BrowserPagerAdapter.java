package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.largeimage.LargeImageView;

import java.io.File;

/**
 * Pager of PictureViewerActivity: one zoomable image per page. A page starts with the model's
 * cached large image, else its small url; the screen sets the full image once it is downloaded.
 * Taps on a page go to onClick.
 */
public abstract class BrowserPagerAdapter extends PagerAdapter implements View.OnClickListener {
    public final Context context;
    /** Pages that exist now, by position. */
    public final SparseArray<LargeImageView> imageViews = new SparseArray<>();
    /** Position of the page on screen; -1 before the first is set. */
    public int primaryPosition = -1;

    public BrowserPagerAdapter(Context context) {
        this.context = context;
    }

    /** The downloaded file of url, or null when it is not in the cache. */
    public abstract File getCacheFile(String url);

    /** Marks the model at position as the one on screen, or not. */
    public abstract void setModelSelected(int position, boolean selected);

    public abstract PhotoBrowserInfo getModel(int position);

    /** A region decoder for a Bitmap or File, or null. */
    public abstract RegionDecoderProvider createDecoder(Object model);

    public LargeImageView getImageView(int position) {
        return imageViews.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LargeImageView view = new LargeImageView(context);
        view.setId(R.id.me);
        view.setOnClickListener(this);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageViews.put(position, view);
        PhotoBrowserInfo model = getModel(position);
        if (model != null && !model.isPlaceholder) {
            File cached = getCacheFile(model.detailUrl);
            if (cached != null) {
                view.setImage(createDecoder(cached));
            } else if (model.url != null) {
                ImageLoader.with(context).load(model.url).asBitmap().listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap, String url) {
                        // A page that already got its full image keeps it.
                        if (!view.hasLoad()) {
                            view.setImage(bitmap);
                        }
                    }
                }).start();
            }
        }
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != primaryPosition) {
            if (primaryPosition >= 0 && primaryPosition < getCount()) {
                setModelSelected(primaryPosition, false);
            }
            primaryPosition = position;
            setModelSelected(position, true);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        imageViews.remove(position);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
