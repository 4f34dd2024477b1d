package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class TextItemAdapter extends RecyclerAdapter<String, BaseViewHolder> {
    public TextItemAdapter() {
        // Each string item is shown in the itemText view of the textItem layout.
        super(DialogLayoutIds.textItem, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        NullChecks.checkParameter(holder, "holder");
        NullChecks.checkParameter(item, "item");
        holder.setText(ItemIds.itemText, item);
    }
}
