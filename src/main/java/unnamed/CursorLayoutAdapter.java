/*
 * Abstract cursor adapter that inflates rows and drop-down rows from layout resource ids;
 * subclasses supply the rest of the adapter.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class CursorLayoutAdapter extends BaseCursorAdapter {
    public int dropDownLayoutId;
    public int layoutId;
    public LayoutInflater mInflater;

    /**
     * The same layout id serves as both the row and the drop-down layout, and the inflater comes
     * from the context's layout inflater service.
     */
    @Deprecated
    public CursorLayoutAdapter(Context context, int i, Cursor cursor, boolean z) {
        super(context, cursor, z);
        this.layoutId = i;
        this.dropDownLayoutId = i;
        this.mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Inflated against the parent for layout params but not attached, as adapter views must be
        // returned unattached.
        return this.mInflater.inflate(this.dropDownLayoutId, viewGroup, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.mInflater.inflate(this.layoutId, viewGroup, false);
    }
}
