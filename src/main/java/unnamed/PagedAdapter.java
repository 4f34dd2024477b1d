/*
 * Base for adapters that supply an item count, item views by index and a header view, and that
 * tell registered DataSetObservers when their data changes. Subclasses call notifyDataChanged
 * after changing data so that observers can react.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class PagedAdapter {
    public final DataSetObservable observable;

    public abstract int getCount();

    public abstract PagedItemView createItemView(Context context, int index);

    public abstract ProgressListener createHeaderView(Context activity);

    /**
     * Every row takes a width fraction of 1 unless a subclass overrides this.
     */
    public float getPageWidth(Context context, int row) {
        return 1f;
    }

    public PagedAdapter() {
        observable = new DataSetObservable();
    }

    public final void notifyDataChanged() {
        // Calls onChanged on each observer registered through registerObserver.
        observable.notifyChanged();
    }

    public final void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
