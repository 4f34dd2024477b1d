/*
 * Search results page that shows shops in a vertical list, ten per page, parsing each JSON result
 * into a ShopInfo. The list returned by getItems is the same object handed to the adapter. The
 * first row gets extra top space. Tapping a product opens the buy dialog, whose callback binds
 * that product to the tapped row again. canLoadMore reads the layout manager that
 * createLayoutManager creates, so createLayoutManager must run first.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.controller.main.photo.shop.fragment.SearchBaseFragment;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ShopSearchFragment extends SearchBaseFragment {


    public List<ShopInfo> shopList = new ArrayList<>();

    @Override
    public int getPageLimit() {
        return 10;
    }

    @NotNull
    @Override
    public List getItems() {
        return shopList;
    }

    public LinearLayoutManager layoutManager;

    @NotNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Kept in a field because canLoadMore reads it.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public boolean canLoadMore() {
        // False while the first row is still visible, and when nothing is visible (position -1).
        return layoutManager.findFirstVisibleItemPosition() > 0;
    }

    @NotNull
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                Resources resource = view.getContext().getResources();
                // Only adapter position 0 gets a top offset, the sum of two dimension resources;
                // other rows keep zero offsets.
                if (pos == 0) {
                    outRect.top = resource.getDimensionPixelSize(R.dimen.main_page_top_margin) + resource.getDimensionPixelSize(R.dimen.main_page_top_max_margin);
                }
            }
        };
    }

    @NotNull
    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        return new ShopItemAdapter(this.shopList,getContext(),new BuyGoodsListener.BuyGoodsCallback() {
            @Override
            public void onProductClick(View view, ProductInfo product) {
                // The dialog is opened with the product id; its callback casts the clicked view to
                // ShopCommonItem and binds the same product to it.
                BuyGoodsLauncher.showBuyGoodsDialog(ShopSearchFragment.this.getFragmentManager(), product.getId(), new Action() {
                    @Override
                    public void call() {
                        ((ShopCommonItem)view).setData(product);
                    }
                });
            }
        });
    }


    @NotNull
    @Override
    public Object parseItem(@NotNull JSONObject item) {
        // Converts by way of the item's JSON text.
        return JsonUtils.getInstance().fromJson(item.toString(), ShopInfo.class);
    }
}
