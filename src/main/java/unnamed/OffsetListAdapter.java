package unnamed;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * Wheel adapter that hides one item of the source adapter.
 */
public class OffsetListAdapter extends BaseWheelAdapter {

    // Source adapter
    public final ListAdapter adapter;

    /**
     * Constructor
     *
     * @param context the current context
     * @param adapter the source adapter
     * @param index   the index of empty item
     */
    public OffsetListAdapter(Context context, ListAdapter adapter, int index, int width,
                             SpannableConverter spannableConverter, WheelConfig config) {
        super(context, index, width, spannableConverter, config);
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        // One fewer than the source, because the item at emptyItemIndex is hidden.
        return adapter.getCount() - 1;
    }

    @Override
    public Object getItem(int index) {
        // Indices at or past the hidden item shift up by one. With emptyItemIndex 2, index 2 reads
        // source item 3.
        if (index >= emptyItemIndex) {
            ++index;
        }
        return adapter.getItem(index);
    }

    @Override
    public Object getRawItem(int index) {
        // Reads the source directly with no shift for the hidden item.
        return adapter.getItem(index);
    }
}
