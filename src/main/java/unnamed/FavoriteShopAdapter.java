package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.CollectShopSingleItem;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

/**
 * The grid of the user's favorite shops on the own-shop screen: one CollectShopSingleItem a shop.
 * Taps go to the listener that the screen sets.
 */
public class FavoriteShopAdapter extends BaseQuickAdapter<ShopInfo, BaseViewHolder> {
    public final Context context;

    public FavoriteShopAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(new CollectShopSingleItem(context));
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopInfo item) {
        ((CollectShopSingleItem) holder.itemView).setData(item);
    }
}
