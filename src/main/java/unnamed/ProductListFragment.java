/*
 * Shows a paged product grid on top of SearchBaseFragment. Each JSON result becomes a ProductInfo
 * in products, and the adapter shows it with name, price and padding enabled. The grid uses 4
 * columns and 20 items per page on a pad, and 2 columns and 10 items otherwise. canLoadMore reads
 * the layoutManager field, so it depends on createLayoutManager having run first.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.fragment.SearchBaseFragment;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductListFragment extends SearchBaseFragment {

    public GridLayoutManager layoutManager;
    public List<ProductInfo> products = new ArrayList<>();

    @Override
    public Object parseItem(JSONObject result) {
        return new ProductInfo(result);
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        BuyGoodsListener adapter = new BuyGoodsListener(getContext(), products, new BuyGoodsListener.BuyGoodsCallback() {
            @Override
            public void onProductClick(final View view, final ProductInfo product) {
                // Opens the BuyGoodsLauncher dialog for the product id. When the dialog's action
                // runs, the clicked view is cast to ShopCommonItem and refreshed with the same
                // product, so item views must be of that type.
                BuyGoodsLauncher.showBuyGoodsDialog(getFragmentManager(), product.getId(), new Action() {
                    @Override
                    public void call() {
                        ((ShopCommonItem) view).setData(product);
                    }
                });
            }
        });
        adapter.setShowName(true);
        adapter.setShowPrice(true);
        adapter.setItemWidthRatio(0.32f);
        adapter.setItemPadding(DensityUtils.dp2px(getContext(), 8f), DensityUtils.dp2px(getContext(), 8f), DensityUtils.dp2px(getContext(), 8f), 0);
        return adapter;
    }

    @Override
    public List getItems() {
        return products;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                Resources res = view.getContext().getResources();

                // On pad and phone alike, only position 0 gets top spacing, equal to the sum of
                // two dimensions, so other cells in the first row get none. A view reporting
                // NO_POSITION (-1) also passes this test.
                if ((DeviceUtils.isPad(getContext()) && position < 1)
                        || (!DeviceUtils.isPad(getContext()) && position < 1)) {
                    outRect.top = res.getDimensionPixelSize(R.dimen.l0)
                            + res.getDimensionPixelSize(R.dimen.m0);
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new GridLayoutManager(getContext(), (DeviceUtils.isPad(getContext())) ? 4 : 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public int getPageLimit() {
        return (DeviceUtils.isPad(getContext())) ? 20 : 10;
    }

    @Override
    public boolean canLoadMore() {
        // True only once the first visible index exceeds 1. An empty list reports -1, which gives
        // false.
        return (layoutManager.findFirstVisibleItemPosition() > 1);
    }
}
