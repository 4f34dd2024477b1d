/*
 * Contract for an item view adapter: item count, per-position and drop-down views, and
 * DataSetObserver registration for change notices.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface ItemAdapter2 {
    int getCount();

    View getView(int i, View view, ViewGroup viewGroup);

    View getDropDownView(View view, ViewGroup viewGroup);

    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
