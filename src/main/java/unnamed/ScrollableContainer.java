package unnamed;

import android.view.View;

/**
 * A page whose scrolling view a sticky layout scrolls along with.
 */
public interface ScrollableContainer {
    View getScrollableView();
}
