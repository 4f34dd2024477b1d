/*
 * Shows a store's product list in a three-column grid, with the product count shown above it.
 * ProductLoader requests the list for the shopId passed in the launching intent. It writes the
 * count to productNum and adds one ProductInfo per item to its item list. ProductAdapter reads
 * that same list through listLoader, and each tile gets a ProductItemClickListener that opens the
 * buy dialog for the tapped product.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseListActivity;
import unnamed.PagedListLoader;
import unnamed.ModelApi;

public class CommodityAllActivity extends BaseListActivity {
    /**
     * Set in createLoader; the adapter and the click helpers read the item list through it, so it
     * must exist before the grid asks for its item count.
     */
    public PagedListLoader<ProductInfo> listLoader;
    @BindView(8330)
    public TextView productNum;

    /**
     * Static accessor that lets ProductItemClickListener and ProductRefreshCallback reach the
     * loader from outside this class.
     */
    public static PagedListLoader getListLoader(CommodityAllActivity activity) {
        return activity.listLoader;
    }

    public class ProductAdapter extends RecyclerView.Adapter<CommodityAllActivity.ProductAdapter.ProductViewHolder> {

        public class ProductViewHolder extends RecyclerView.ViewHolder {
            public ProductViewHolder(View view) {
                super(view);
            }
        }

        public ProductAdapter() {
        }

        // Lets the item click listeners reach the enclosing activity.
        public CommodityAllActivity getActivity() {
            return CommodityAllActivity.this;
        }

        @Override
        public int getItemCount() {
            // The grid has as many tiles as the loader has parsed items; it is zero until the
            // first response arrives.
            return CommodityAllActivity.this.listLoader.getItemList().size();
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ProductViewHolder(new ShopCommonItem(CommodityAllActivity.this.getApplicationContext()));
        }

        @Override
        public void onBindViewHolder(ProductViewHolder productViewHolder, int i) {
            ShopCommonItem shopCommonItem = (ShopCommonItem) productViewHolder.itemView;
            shopCommonItem.setSize(0.22f);
            shopCommonItem.setData(CommodityAllActivity.this.listLoader.getItemList().get(i));
            // Each tile gets a new listener that holds the adapter, the position and the tile, so
            // a later click or refresh reads the item at that position.
            shopCommonItem.setOnClickListener(new ProductItemClickListener(this, i, shopCommonItem));
        }
    }

    public class ProductLoader extends PagedListLoader<ProductInfo> {

        public ProductLoader(Activity activity, ModelApi modelApi) {
            super(activity, modelApi);
            setListType(2);
        }

        @Override
        public void parseResponse(Object response) {
            // The response is expected to hold a num object and an item_list object. productNum
            // shows the string found at num.num, and only the item_list part goes on to the base
            // parser.
            JSONObject jSONObject = (JSONObject) response;
            JSONObject numObject = IModel.optJSONObject(jSONObject, "num");
            CommodityAllActivity.this.productNum.setText(IModel.optString(numObject, "num"));
            super.parseResponse(IModel.optJSONObject(jSONObject, "item_list"));
        }

        @Override
        public String getUrl() {
            return CommodityAllActivity.this.getApiPath();
        }

        @Override
        public void parseItem(JSONObject jSONObject, String str) {
            // Each parsed item is appended in arrival order; no de-duplication by id is done here.
            getItemList().add(new ProductInfo(jSONObject));
        }

        @Override
        public RecyclerView.Adapter createAdapter() {
            return new ProductAdapter();
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Three columns, matching the other product grids in this package.
            return new GridLayoutManager(CommodityAllActivity.this.getApplicationContext(), 3);
        }

        @Override
        public void bindViews(ViewGroup viewGroup) {
            super.bindViews(viewGroup);
            setListPadding(CommodityAllActivity.this.getResources().getInteger(R.integer.c));
            this.rootView.setBackgroundResource(R.drawable.W8);
            setItemSpacing(12);
        }

        /**
         * The page argument j is not used: every request carries only the channel_id taken from
         * the intent's shopId extra. A missing extra puts null in the map.
         */
        @Override
        public Map<String, Object> buildParams(long j) {
            String stringExtra = CommodityAllActivity.this.getIntent().getStringExtra("shopId");
            Map<String, Object> hashMap = new HashMap();
            hashMap.put("channel_id", stringExtra);
            return hashMap;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.t;
    }

    @Override
    public PagedListLoader createLoader() {
        // Kept in listLoader as well as returned, so the adapter and the static accessor use the
        // same instance as the base list activity.
        this.listLoader = new ProductLoader(this, this);
        return this.listLoader;
    }

    public String getApiPath() {
        return "chsStore/getStoreItemList";
    }
}
