/*
 * Binds one item of type T into an adapter view holder at a position.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewBinder<T> {
    void bindItem(int position, ViewGroup parent, BaseEmoticonsAdapter.ViewHolder holder, T item, boolean flag);
}
