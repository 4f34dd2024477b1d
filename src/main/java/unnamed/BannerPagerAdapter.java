/*
 * Supplies ViewPager pages for a list of banners, one full-size, center-cropped image per item,
 * loaded through ImageLoader with a placeholder. Each page's view serves as its own key, so
 * isViewFromObject compares identity and destroyItem removes that same view. A click hands the
 * page's banner to the listener set by setOnBannerClickListener. notifyDataSetChanged and
 * getItemPosition share refreshCount so that pages already built are recreated after a data
 * change.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ralrelio.xiaodupi.model.photo.Banner;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    public OnBannerClickListener listener;
    public Context context;
    /**
     * Number of upcoming getItemPosition calls that must still answer POSITION_NONE; set from
     * getCount in notifyDataSetChanged.
     */
    public int refreshCount = 0;

    public interface OnBannerClickListener {
        void onBannerClick(Banner banner);
    }

    /**
     * The list passed to the constructor is stored as is, so changes made to it by the caller show
     * up here once notifyDataSetChanged is called.
     */
    public ArrayList<Banner> banners;

    public BannerPagerAdapter(Context context, ArrayList<Banner> banners) {
        this.context = context;
        this.banners = banners;
    }


    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        final Banner banner = banners.get(position);

        container.addView(imageView);

        ImageLoader.with(imageView.getContext()).load(banner.image).placeholder(R.drawable.imagePlaceholder).into(imageView);


        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When ClickInvoker.onClick reports true, the click is dropped; the listener is
                // read at click time, so one set after the page was built still receives it.
                if (ClickInvoker.onClick(v)) return;
                if (listener != null) {
                    listener.onBannerClick(banner);
                }
            }
        });

        return imageView;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // With 3 banners, the three calls after a refresh see 3, 2 and 1 and return POSITION_NONE,
        // and later calls fall through to the default answer.
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
