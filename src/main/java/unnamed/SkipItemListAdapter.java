/*
 * Exposes an inner ListAdapter with the entry at the inherited selectedIndex hidden, remapping
 * positions in getItem.
 */
package unnamed;

import android.content.Context;
import android.widget.ListAdapter;

public class SkipItemListAdapter extends SpinnerBaseAdapter {
    public final ListAdapter innerAdapter;

    public SkipItemListAdapter(Context context, ListAdapter listAdapter, int textColor, int background, TextFormatter textFormatter, TextAlignment textAlignment) {
        super(context, textColor, background, textFormatter, textAlignment);
        this.innerAdapter = listAdapter;
    }

    @Override
    public Object getItemAt(int i) {
        return this.innerAdapter.getItem(i);
    }

    // The item at the selected index is left out of the list
    @Override
    public int getCount() {
        return this.innerAdapter.getCount() - 1;
    }

    @Override
    public Object getItem(int i) {
        // Positions at or past the selection shift by one: with selectedIndex 2, positions 0 and 1
        // map directly while position 2 returns inner item 3.
        return this.innerAdapter.getItem(i >= this.selectedIndex ? i + 1 : i);
    }
}
