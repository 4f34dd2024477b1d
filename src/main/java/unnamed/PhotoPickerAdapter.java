/*
 * Binds picker items into list rows. Each row loads the item's image into one view and shows a
 * badge only for Photo items while showBadge is on. isPointInItem tests a point against the list's
 * current child views.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.picker.Photo;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;
import kotlin.sequences.SequencesKt;

public final class PhotoPickerAdapter extends BaseQuickAdapter<PickModel, BaseViewHolder> {
    public boolean showBadge;

    public PhotoPickerAdapter() {
        // Passes the row layout. The trailing null, 2 and null form the defaulted-argument call,
        // where mask 2 marks the data argument as omitted so the adapter's default applies.
        super(R.layout.e4, null, 2, null);
        this.showBadge = true;
    }

    @Override
    public void convert(BaseViewHolder holder, PickModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // With showBadge off, the badge is hidden so a recycled holder does not keep its
        // previous badge state.
        if (this.showBadge) {
            holder.setVisible(R.id.is, item instanceof Photo);
        } else {
            holder.setVisible(R.id.is, false);
        }
        item.displayImage((ImageView) holder.getView(R.id.qb));
    }

    // True when the point lies inside any child view of the list.
    public final boolean isPointInItem(float x, float y) {
        // Only the RecyclerView's current children are checked, so rows that are not laid out
        // never match. The first hit returns at once.
        for (Iterator<View> iterator = SequencesKt.asIterable(ViewGroupKt.getChildren(getRecyclerView())).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            if (ViewRectUtils.getScreenRect(view).contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    public final void setShowBadge(boolean show) {
        this.showBadge = show;
    }
}
