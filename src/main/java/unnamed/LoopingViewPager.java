/*
 * A ViewPager that wraps any adapter in a LoopPagerAdapter, so callers work only in real page
 * positions. setCurrentItem, getCurrentItem and getAdapter all translate through the wrapper. An
 * internal listener, installed in the constructor, receives the pager's callbacks and, at an edge
 * inner position, jumps without animation to the matching real page so paging can go on. It
 * forwards real positions to the listener stored by setOnPageChangeListener. Touch is ignored
 * unless there are at least two real pages.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Looping pager. It converts between real page positions and the adapter's inner positions, which
 * run from 0 to getCount() - 1.
 */
public class LoopingViewPager extends ViewPager {

  /**
   * Null until setAdapter runs. setCurrentItem(int, boolean) and onPageSelected use it without a
   * null check, so an adapter must be set before they are reached.
   */
  public LoopPagerAdapter loopAdapter;
  /**
   * The caller's listener. It only ever sees real positions, because the pager's own listener slot
   * holds internalPageListener.
   */
  public ViewPager.OnPageChangeListener userPageListener;
  /**
   * Kept so the flag can be applied to the wrapper created by the next setAdapter call.
   */
  public boolean boundaryCaching = false;


  public ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener() {

    // Offset from the previous onPageScrolled call. It starts at -1 so the first call can never
    // count as a repeated zero.
    public float lastOffset = -1;
    // The last real position passed on by onPageSelected, so selecting the same real page again is
    // not reported twice.
    public float lastPosition = -1;

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      if (loopAdapter != null) {
        int loopPosition = loopAdapter.toRealPosition(position);

        // When the offset is 0 twice in a row on inner position 0 or getCount() - 1, this jumps without
        // animation to the same real page.
        if (positionOffset == 0
            && lastOffset == 0
            && (position == 0 || position == loopAdapter.getCount() - 1)) {
          LoopingViewPager.this.setCurrentItem(loopPosition, false);
        }

        // From here on, position is the real page, so the user listener never receives an inner
        // position.
        position = loopPosition;
      }
      lastOffset = positionOffset;

      if (userPageListener != null) {
        // On the last real page the offset is never passed through as a fraction. For example,
        // with 3 real pages, scrolling from page 2 reports page 2 with offset 0 up to half the
        // way, and page 0 with offset 0 once the offset passes 0.5.
        if (position != loopAdapter.getRealCount() - 1) {
          userPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        } else
        // on the last real page only a settled offset is reported
        {
          if (positionOffset > 0.5) {
            userPageListener.onPageScrolled(0, 0f, 0);
          } else {
            userPageListener.onPageScrolled(position, 0f, 0);
          }
        }
      }
    }

    @Override public void onPageScrollStateChanged(int i) {
      if (loopAdapter != null) {
        int loopPosition = LoopingViewPager.super.getCurrentItem();
        int loopRealPosition = loopAdapter.toRealPosition(loopPosition);

        // 仅在滑动停止（状态 0）时跳转
        if (i == 0) {
          // Once the pager has settled on an edge inner position, setCurrentItem converts the real
          // position back through toInnerPosition and moves there without animation.
          if (loopPosition == 0 || loopPosition == loopAdapter.getCount() - 1) {
            LoopingViewPager.this.setCurrentItem(loopRealPosition, false);
          }
        }
      }
      if (userPageListener != null) {
        userPageListener.onPageScrollStateChanged(i);
      }
    }

    @Override public void onPageSelected(int position) {
      // Compares real positions, so repeat selections of the same real page, such as those a
      // silent edge jump can cause, are filtered out.
      int loopPosition = loopAdapter.toRealPosition(position);
      if (lastPosition != loopPosition) {
        lastPosition = loopPosition;
        if (userPageListener != null) {
          userPageListener.onPageSelected(loopPosition);
        }
      }
    }
  };


  public LoopingViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The internal listener is installed through super.setOnPageChangeListener, because this
    // class's own override only stores the caller's listener.
    installInternalListener();
  }

  @Override public void setCurrentItem(int item, boolean smoothScroll) {
    // item is a real position and is converted to an inner one before it reaches ViewPager.
    super.setCurrentItem(loopAdapter.toInnerPosition(item), smoothScroll);
  }

  public final boolean canLoop() {
    boolean can = false;
    // Looping and touch paging need at least two real pages. With one or none, or with no adapter,
    // both touch methods return false.
    if (loopAdapter != null && loopAdapter.getRealCount() > 1) {
      can = true;
    }
    return can;
  }

  public final void installInternalListener() {
    super.setOnPageChangeListener(internalPageListener);
  }

  @Override public void setAdapter(PagerAdapter adapter) {
    // The new wrapper takes the current boundaryCaching value, and the pager then moves without
    // animation to real page 0, converted to its inner position.
    loopAdapter = new LoopPagerAdapter(adapter);
    loopAdapter.setBoundaryCaching(boundaryCaching);
    super.setAdapter(loopAdapter);
    setCurrentItem(0, false);
  }

  @Override public PagerAdapter getAdapter() {
    // Returns the caller's adapter rather than the wrapper, or null before any adapter is set.
    return loopAdapter != null ? loopAdapter.getRealAdapter() : null;
  }

  @Override public int getCurrentItem() {
    // Returns 0 when no adapter is set.
    return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    return canLoop() && super.onInterceptTouchEvent(event);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return canLoop() && super.onTouchEvent(event);
  }

  @Override public void setCurrentItem(int item) {
    // Compares real positions and only scrolls, smoothly, when the target differs; an unchanged
    // item does nothing here, unlike the two-argument form.
    if (getCurrentItem() != item) {
      setCurrentItem(item, true);
    }
  }

  /**
   * The listener is not passed on to ViewPager; internalPageListener stays installed and forwards
   * calls to it.
   */
  @Override public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    // 总是保存着用户设置的PageListener
    userPageListener = listener;
  }

  public void setBoundaryCaching(boolean flag) {
    // Stored for later adapters and applied at once to the current wrapper, if there is one.
    boundaryCaching = flag;
    if (loopAdapter != null) {
      loopAdapter.setBoundaryCaching(boundaryCaching);
    }
  }
}
