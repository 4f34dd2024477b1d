/*
 * Feeds a RecyclerView from a fixed list of ShopInfo. Each row is a ShopItemView built in code
 * and, on bind, given its shop together with the one callback shared by every row.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopItemView;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import java.util.List;

/**
 * Shop search results: one ShopItemView a shop, whose products report taps to the callback.
 */
public class ShopItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final with no setter, so this list serves the adapter for its whole life; whoever changes
     * its contents must also call a notify method.
     */
    public final List<ShopInfo> shops;
    public final Context context;
    public final BuyGoodsListener.BuyGoodsCallback callback;

    public ShopItemAdapter(List<ShopInfo> shops, Context context, BuyGoodsListener.BuyGoodsCallback callback) {
        this.shops = shops;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new ShopItemView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopItemView) holder.itemView).bindData(shops.get(position), callback);
    }
}
