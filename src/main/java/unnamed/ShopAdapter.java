/*
 * Feeds a RecyclerView from a list of ShopInfo. Each row is a CollectionShopItem built in code
 * with the stored context and filled by setData on bind. setItems swaps the whole list and redraws
 * every row.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.controller.main.photo.shop.view.CollectionShopItem;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import java.util.List;

/**
 * The row of favorite shops in the collection panel: one CollectionShopItem a shop, which opens
 * the shop itself when tapped.
 */
public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so edits to the caller's list show only after setItems or another notify
     * call.
     */
    public List<ShopInfo> items;
    public final Context context;

    public ShopAdapter(List<ShopInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(List<ShopInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view; no view types are
        // declared, so every row is built the same way.
        return new RecyclerView.ViewHolder(new CollectionShopItem(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CollectionShopItem) holder.itemView).setData(items.get(position), true);
    }
}
