/*
 * Shows the user's purchased orders as a paged grid loaded from the server. An inner
 * PagedListLoader subclass fetches and parses the pages, and an inner adapter draws each Order
 * from that loader's item list. The activity is registered on EventBus between onCreate and
 * onDestroy. When an OrderUpdateEvent arrives, it rewrites the matching order's status in place
 * and redraws the list. It opens a StateDialog for that order when the new state is "received",
 * and tapping any item opens the same dialog for the tapped order.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.StateDialog;
import com.ralrelio.xiaodupi.model.event.OrderUpdateEvent;
import com.ralrelio.xiaodupi.model.shop.Order;

import org.json.JSONObject;

import unnamed.BaseListActivity;
import unnamed.PagedListLoader;
import unnamed.ClickInvoker;
import unnamed.ModelApi;
import de.greenrobot.event.EventBus;

public class BuyListActivity extends BaseListActivity<Order> {
    /**
     * Holds the loader built in createLoader. It is null until then, and onEvent and the adapter
     * both read it.
     */
    public PagedListLoader<Order> listHelper;

    /**
     * Gives the inner adapter the activity's loader. It returns the field as is, with no null
     * check.
     */
    public static PagedListLoader<Order> getListHelper(BuyListActivity activity) {
        return activity.listHelper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_list;
    }

    @Override
    public PagedListLoader<Order> createLoader() {
        // The reference is kept so onEvent and the adapter can reach the loaded items. Both assume
        // createLoader has already run.
        listHelper = new BuyListHelper(this, this);
        return listHelper;
    }

    /**
     * Relative endpoint that BuyListHelper.getUrl returns, so changing it changes where the pages
     * come from.
     */
    public String getListUrl() {
        return "chsStore/getStoreBuyList";
    }

    public int getPageBackgroundRes() {
        return R.drawable.buy_list_background;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the EventBus unregister(this) in onDestroy. Keep the two calls matched.
        EventBus.getDefault().register(this);
        adjustViewForStatusWithHeight(findViewById(R.id.status_bar_view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers OrderUpdateEvent here by the onEvent name. The scan is linear over the
     * pages loaded so far and updates only the first order whose id matches. If no loaded order
     * matches, nothing is redrawn, but a "received" state still opens the dialog.
     */
    public void onEvent(OrderUpdateEvent event) {
        boolean needReload = false;
        for (Order order : listHelper.getItemList()) {
            // Each loaded order needs a non-null id, because equals is called on it.
            if (order.id.equals(event.orderId)) {
                order.status = event.newState;
                needReload = true;
                break;
            }
        }
        if (needReload) {
            listHelper.dataAdapter.notifyDataSetChanged();
        }
        // Only "received" has a follow-up action, and every other state just updates the list.
        // newState must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (event.newState) {
            case "received":
                StateDialog dialog = new StateDialog();
                dialog.setChannelId(event.orderId);
                // commitAllowingStateLoss lets the dialog be added even when the event arrives
                // after the activity saved its state, where commit would throw. In that case the
                // dialog can be lost on restore.
                getSupportFragmentManager().beginTransaction().add(dialog, "StateDialog").commitAllowingStateLoss();
                break;
        }
    }

    /**
     * This is an inner class, so it reads the URL, background and resources straight from the
     * activity.
     */
    public class BuyListHelper extends PagedListLoader<Order> {
        public BuyListHelper(Activity act, ModelApi modelApi) {
            super(act, modelApi);
            setColumns(2);
        }

        @Override
        public void parseItem(JSONObject json, String key) {
            // The key is ignored, and each JSON object becomes one Order appended in arrival
            // order.
            getItemList().add(new Order(json));
        }

        @Override
        public String getUrl() {
            return getListUrl();
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            return new GridLayoutManager(getApplicationContext(), 3);
        }

        @Override
        public RecyclerView.Adapter createAdapter() {
            return new BuyListAdapter();
        }

        @Override
        public void bindViews(ViewGroup view) {
            // super.bindViews runs first so that rootView and the list exist before spacing and
            // background are applied.
            super.bindViews(view);
            setItemSpacing(getResources().getInteger(R.integer.buy_list_item_spacing));
            rootView.setBackgroundResource(getPageBackgroundRes());
            // Asks for 12 orders per page request.
            setPageSize(12);
        }
    }

    public class BuyListAdapter extends RecyclerView.Adapter<BuyListAdapter.ItemHolder> {

        @Override
        public int getItemCount() {
            // The count reads the helper's live list, so every change to getItemList() must be
            // followed by a notify call.
            return getListHelper(BuyListActivity.this).getItemList().size();
        }

        @Override
        public void onBindViewHolder(BuyListAdapter.ItemHolder holder, final int position) {
            final ShopCommonItem item = (ShopCommonItem) holder.itemView;
            // The order is looked up by adapter position in the loader's current list.
            Order order = getListHelper(BuyListActivity.this).getItemList().get(position);
            item.setData(order);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click is dropped whenever ClickInvoker.onClick(v) returns true.
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    StateDialog dialog = new StateDialog();
                    // The position is the one captured when the item was bound, and it is read
                    // against the list as it stands at click time.
                    dialog.setChannelId(getListHelper(BuyListActivity.this).getItemList().get(position).id);
                    dialog.show(getSupportFragmentManager(), "StateDialog");
                }
            });
        }

        @Override
        public BuyListAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is created in code with the application context rather than inflated from
            // a layout.
            ShopCommonItem view = new ShopCommonItem(getApplicationContext());
            view.setSize(0.22f);
            return new BuyListAdapter.ItemHolder(view);
        }

        public class ItemHolder extends RecyclerView.ViewHolder {

            public ItemHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
