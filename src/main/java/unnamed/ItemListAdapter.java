package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The rows of a CommonDialog item list: one text row per item.
 */
public final class ItemListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ItemListAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(android.R.id.text1, item);
    }
}
