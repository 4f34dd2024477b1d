package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps the real adapter of a LoopingViewPager. It adds one page before the first real page (a copy
 * of the last one) and one after the last (a copy of the first one), so inner positions run from 0
 * to getRealCount() + 1 and inner position 1 is real page 0. With boundary caching the copies at
 * the two ends are kept instead of being destroyed and built again on each jump.
 */
public class LoopPagerAdapter extends PagerAdapter {
    private final PagerAdapter realAdapter;
    private final SparseArray<Object> boundaryPages = new SparseArray<>();
    private boolean boundaryCaching;

    public LoopPagerAdapter(PagerAdapter adapter) {
        this.realAdapter = adapter;
    }

    public void setBoundaryCaching(boolean flag) {
        this.boundaryCaching = flag;
    }

    @Override
    public void notifyDataSetChanged() {
        boundaryPages.clear();
        super.notifyDataSetChanged();
    }

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0) {
            realPosition += realCount;
        }
        return realPosition;
    }

    public int toInnerPosition(int realPosition) {
        return realPosition + 1;
    }

    private int getRealFirstPosition() {
        return 1;
    }

    private int getRealLastPosition() {
        return getRealFirstPosition() + getRealCount() - 1;
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount == 0 ? 0 : realCount + 2;
    }

    public int getRealCount() {
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    public PagerAdapter getRealAdapter() {
        return realAdapter;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        if (boundaryCaching) {
            Object page = boundaryPages.get(position);
            if (page != null) {
                boundaryPages.remove(position);
                return page;
            }
        }
        return realAdapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int realFirst = getRealFirstPosition();
        int realLast = getRealLastPosition();
        if (boundaryCaching && (position == realFirst || position == realLast)) {
            boundaryPages.put(position, object);
        } else {
            realAdapter.destroyItem(container, toRealPosition(position), object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return realAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        realAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        realAdapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        realAdapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public Parcelable saveState() {
        return realAdapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        realAdapter.restoreState(state, loader);
    }
}
