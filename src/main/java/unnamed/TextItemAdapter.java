/*
 * List adapter that shows each string item in the itemText view of the textItem layout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class TextItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TextItemAdapter() {
        super(R.layout.textItem, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.itemText, item);
    }
}
