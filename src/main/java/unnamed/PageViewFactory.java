package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one page of an emoticon pager when the pager shows that page.
 */
public interface PageViewFactory<T> {
    View createView(ViewGroup viewGroup, int position, T page);
}
