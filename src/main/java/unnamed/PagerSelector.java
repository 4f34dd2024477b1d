package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Tracks pager scrolling and reports item selection changes and item offsets
 * via the {@link PagerSelector.PagerListener}.
 */
public class PagerSelector {

  /**
   * Notified of item selection changes and item offsets while scrolling.
   * <p>When the current item changes, {@link #onItemUnselected(int, int)} is called for the
   * current item and {@link #onItemSelected(int, int)} for every other item not yet marked.
   * <p>While an item is scrolling or settling, {@link #onItemOffset(int, int, float, boolean)}
   * and {@link #onItemFading(int, int, float, boolean)} are called with a value in range [0, 1].
   */
  public interface PagerListener {
    /** Called when an item is marked as selected. */
    void onItemSelected(int index, int itemCount);

    /** Called when an item is marked as unselected. */
    void onItemUnselected(int index, int itemCount);

    /** Called when an item view is scrolling in or settling.
     * @param index the position of the item.
     * @param itemCount the number of the items.
     * @param value the offset of the item.
     * @param onScrolling whether the scroll goes forward. */
    void onItemOffset(int index, int itemCount, float value, boolean onScrolling);

    /** Called when an item view is fading out.
     * @param index the position of the item.
     * @param itemCount the number of the items.
     * @param value the offset of the item.
     * @param onScrolling whether the scroll goes forward. */
    void onItemFading(int index, int itemCount, float value, boolean onScrolling);
  }

  public int itemCount;
  public int currentPosition;
  public  int previousPosition;
  public int scrollState;
  public float lastOffset;
  public boolean alwaysNotify;

  /* Track which pages are selected. */
  public SparseBooleanArray selected = new SparseBooleanArray();
  // Track which pages are offset.
  public SparseArray<Float> offsets = new SparseArray<>();

  public PagerListener listener;

  public PagerSelector() {
  }

  /**
   * Retrieve the current index of the item which is in focus (or settling into focus).
   */
  public int getCurrentPosition() {
    return this.currentPosition;
  }

  /** Retrieve the current scroll state. */
  public int getScrollState() {
    return scrollState;
  }

  /** Retrieve the current item count. */
  public int getItemCount() {
    return this.itemCount;
  }

  /** Set the current scroll state. */
  public void setScrollState(int state) {
    this.scrollState = state;
  }

  /**
   * Sets the pager "current" index, remembering the previous one.
   */
  public void setCurrentItem(int newPosition) {
    // The old index is kept so notifyOffset keeps reporting to the page just left.
    this.previousPosition = this.currentPosition;
    this.currentPosition = newPosition;
    // The new current item is unselected first. The loop then reports onItemSelected only for
    // items whose flag is false, so repeated calls do not re-notify items already marked.
    markUnselected(newPosition);
    for (int i = 0; i < itemCount; i++) {
      if (i != this.currentPosition && !selected.get(i)) {
        markSelected(i);
      }
    }
  }

  /**
   * Drive the offset manually.
   *
   * @param position Position index of the first page currently being displayed.
   * @param positionOffset Value indicating the offset from the page at position.
   * @param positionOffsetPixels Value in pixels indicating the offset from position.
   */
  public void onPageScrolled(
      int position, float positionOffset, int positionOffsetPixels) {
    // Fractional scroll position. For example, position 2 with offset 0.25 gives 2.25.
    float current = position + positionOffset;
    // A position equal to the last one counts as forward.
    boolean positive = lastOffset <= current;

    // Scroll state 0: idle.
    if (this.scrollState == 0) {
      // Reset every other item's offset to 1.
       for (int i = 0; i < this.itemCount; i++) {
        if (i != this.currentPosition) {
          if (!selected.get(i)) {
            markSelected(i);
          }
          // Items never reported default to 0, so each is reset to 1 once, then skipped while it
          // stays at 1.
          if (offsets.get(i, 0f) != 1.0f) {
            notifyOffset(i, 1.0f, false, true);
          }
        }
       }
      // Resume the focused item.
      notifyFading(this.currentPosition, 1.0f, false, true);
      // notifyFading stores 1 - 1 = 0, so the focused item's recorded offset is 0 while idle.
      markUnselected(this.currentPosition);
    }
    else {
      // Nothing moved since the last call.
      if (current == lastOffset) {
        // lastOffset already equals current here, so returning early skips nothing.
        return;
      }
      // This holds only when positionOffset is exactly 0 and the position did not decrease.
      boolean scrollingLeft = positionOffset == 0f && positive;

      // The neighbour of position that is animated against it: position - 1 in the case above,
      // otherwise position + 1.
      int fading = scrollingLeft ? position - 1 : position + 1;

      // Reset unnecessary items.
      for (int i = 0; i < this.itemCount; i++) {
        // Only position and fading keep their animation. Every other item is forced back to offset
        // 1.
        if (i != position && i != fading) {
          if (offsets.get(i, 0f) != 1.0f) {
            notifyOffset(i, 1f, positive, true);
          }
        }
      }
      if (scrollingLeft) {
        // The offset is mirrored. For example, positionOffset 0.25 gives a fade of 0.75.
        float fade = 1 - positionOffset;
        notifyOffset(fading, fade, true, false);
        notifyFading(position, fade, true, false);
      } else if (positive) {
        notifyOffset(position, positionOffset, true, false);
        notifyFading(fading, positionOffset, true, false);
      } else {
        float fade = 1 - positionOffset;
        notifyOffset(fading, fade, false, false);
        notifyFading(position, fade, false, false);
      }
    }
    // Both branches record the position, so the next call judges direction against this one.
    lastOffset = current;
  }

  /** Set the listener. */
  public void setListener(PagerListener listener) {
    this.listener = listener;
  }


  /**
   * @param alwaysNotify whether offset callbacks are sent for every item.
   */
  public void setAlwaysNotify(boolean alwaysNotify) {
    this.alwaysNotify = alwaysNotify;
  }

  /** Set the item count. */
  public void setItemCount(int count) {
    // Tracking is cleared, so the next setCurrentItem reports every item again.
    this.itemCount = count;
    this.selected.clear();
    this.offsets.clear();
  }

  public final void markSelected(int newPosition) {
    if (listener != null) {
      listener.onItemSelected(newPosition, this.itemCount);
    }
    // The flag is written after the callback, so a listener reading selected still sees the old
    // value.
    selected.put(newPosition, true);
  }

  public final void markUnselected(int oldPosition) {
    if (listener != null) {
      listener.onItemUnselected(oldPosition, this.itemCount);
    }
    selected.put(oldPosition, false);
  }

  /** Notify the fading offset of an item; scroll state 1 is dragging. */
  public final void notifyFading(int index, float offset,
                            boolean positive, boolean force) {
    // force bypasses every other condition. offsets stores 1 - offset, so a fading value of 1
    // records 0.
    if (this.alwaysNotify || index == this.currentPosition
        || this.scrollState == 1
        || force) {
      if (listener != null) {
        listener.onItemFading(index, this.itemCount, offset, positive);
      }
      this.offsets.put(index, 1f - offset);
    }
  }

  /** Notify the offset of an item; scroll state 1 is dragging. */
  public final void notifyOffset(int index, float offset,
                     boolean positive, boolean force) {
    // A neighbour of the current item passes only while its stored offset is not 1. A missing
    // entry counts as 0.
    if ((this.alwaysNotify || index == this.previousPosition
            || ((index == this.currentPosition - 1 || index == this.currentPosition + 1)
                            && this.offsets.get(index, 0f) != 1f)
            || this.scrollState == 1) || force) {
      if (listener != null) {
           listener.onItemOffset(index, this.itemCount, offset, positive);
      }
      this.offsets.put(index, offset);
    }
  }
}
