/*
 * Lists the current user's store products in a three-column grid and keeps that list in step with
 * EventBus events while the screen exists. ManagedProductLoader fetches the list, and
 * ManagedProductAdapter shows it and opens the edit screen for a tapped product. The onEvent
 * handlers add a product at the front, remove one by id, move an updated one to the front, or
 * reload the whole list. Registration in onCreate and unregistration in onDestroy bound the time
 * these events are received.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.BaseListActivity;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import unnamed.PagedListLoader;
import unnamed.ModelApi;
import unnamed.ProductAddedEvent;
import unnamed.BuyGoodsLauncher;
import unnamed.ProductRemovedEvent;
import unnamed.ProductUpdatedEvent;
import unnamed.ReloadEvent;

public class CommodityManagementActivity extends BaseListActivity {
    /**
     * Holds the item list that both the adapter and the event handlers change; createLoader sets
     * it.
     */
    public PagedListLoader<ProductInfo> listLoader;

    public class ManagedProductAdapter extends RecyclerView.Adapter<CommodityManagementActivity.ManagedProductAdapter.ManagedProductViewHolder> {

        public class ManagedProductViewHolder extends RecyclerView.ViewHolder {
            public ManagedProductViewHolder(View view) {
                super(view);
            }
        }

        public ManagedProductAdapter() {
        }

        @Override
        public int getItemCount() {
            return CommodityManagementActivity.this.listLoader.getItemList().size();
        }

        @Override
        public ManagedProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ManagedProductViewHolder(new ShopCommonItem(CommodityManagementActivity.this.getApplicationContext()));
        }

        @Override
        public void onBindViewHolder(ManagedProductViewHolder managedProductViewHolder, final int i) {
            ShopCommonItem shopCommonItem = (ShopCommonItem) managedProductViewHolder.itemView;
            shopCommonItem.setSize(0.22f);
            shopCommonItem.setData(CommodityManagementActivity.this.listLoader.getItemList().get(i));
            shopCommonItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickInvoker.onClick(view)) {
                        // The product id is looked up at click time from the position captured
                        // when the tile was bound, so the tile opens whatever product sits at that
                        // position.
                        BuyGoodsLauncher.openCommodityEdit(CommodityManagementActivity.this, CommodityManagementActivity.this.listLoader.getItemList().get(i).id);
                    }
                }
            });
        }
    }

    public class ManagedProductLoader extends PagedListLoader<ProductInfo> {

        public ManagedProductLoader(Activity activity, ModelApi modelApi) {
            super(activity, modelApi);
            setListType(2);
        }

        @Override
        public String getUrl() {
            return CommodityManagementActivity.this.getApiPath();
        }

        @Override
        public void parseResponse(Object response) {
            // Unlike the all-products screen, item_list is taken here as a JSON array and handed
            // to the base parser.
            super.parseResponse(IModel.optJSONArray((JSONObject) response, "item_list"));
        }

        @Override
        public void parseItem(JSONObject jSONObject, String str) {
            getItemList().add(new ProductInfo(jSONObject));
        }

        @Override
        public RecyclerView.Adapter createAdapter() {
            return new ManagedProductAdapter();
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            return new GridLayoutManager(CommodityManagementActivity.this.getApplicationContext(), 3);
        }

        @Override
        public void bindViews(ViewGroup viewGroup) {
            super.bindViews(viewGroup);
            setListPadding(CommodityManagementActivity.this.getResources().getInteger(R.integer.c));
            // The same padding and 12 spacing as the all-products grid, but without its extra
            // background.
            setItemSpacing(12);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.u;
    }

    @Override
    public PagedListLoader createLoader() {
        this.listLoader = new ManagedProductLoader(this, this);
        return this.listLoader;
    }

    public String getApiPath() {
        return "chsStore/getMyStoreItemList";
    }

    @OnClick({8197})
    public void editCommodity() {
        // Opens the add screen; a product added there reaches this list through ProductAddedEvent.
        startActivity(new Intent(this, CommodityAddActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered only after super.onCreate, so no event arrives before the base setup has run.
        EventBus.getDefault().register(this);
        adjustViewForStatusWithHeight(findViewById(R.id.bq));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(ProductAddedEvent productAddedEvent) {
        addProduct(productAddedEvent.getProduct());
    }

    public void onEvent(ProductRemovedEvent productRemovedEvent) {
        removeProduct(productRemovedEvent.getProduct());
    }

    public void onEvent(ProductUpdatedEvent productUpdatedEvent) {
        updateProduct(productUpdatedEvent.getProduct());
    }

    public void onEvent(ReloadEvent reloadEvent) {
        reloadList();
    }

    public final void addProduct(ProductInfo productInfo) {
        // New products go to index 0, so they appear first without a reload.
        this.listLoader.getItemList().add(0, productInfo);
        this.listLoader.notifyAdapter();
    }

    /**
     * Linear search by id; only the first match is removed, and if no id matches the list stays as
     * it is.
     */
    public final void removeProduct(ProductInfo productInfo) {
        ArrayList list = this.listLoader.getItemList();
        int i = 0;
        while (i < list.size()) {
            if (((ProductInfo) list.get(i)).getId().equals(productInfo.getId())) {
                this.listLoader.getItemList().remove(i);
                this.listLoader.notifyAdapter();
                return;
            }
            i++;
        }
    }

    public final void reloadList() {
        // Passes true to the loader's refresh, which the ReloadEvent handler relies on to refetch
        // the list.
        this.listLoader.refresh(true);
    }

    /**
     * The matching entry is replaced by the event's object and moved to the front: for [A, B, C]
     * with B updated, the list becomes [B', A, C]. A product that is not in the list is not added.
     */
    public final void updateProduct(ProductInfo productInfo) {
        ArrayList list = this.listLoader.getItemList();
        int i = 0;
        while (i < list.size()) {
            if (((ProductInfo) list.get(i)).getId().equals(productInfo.getId())) {
                this.listLoader.getItemList().remove(i);
                this.listLoader.getItemList().add(0, productInfo);
                this.listLoader.notifyAdapter();
                return;
            }
            i++;
        }
    }
}
