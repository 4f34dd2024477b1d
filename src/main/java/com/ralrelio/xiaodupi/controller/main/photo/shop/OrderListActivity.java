/*
 * Shows the shop's orders in a three-column grid split into three status tabs (paid, sent and
 * finished) and keeps that list in step with order-update events. The selected tab lives in
 * currentTab, and the inner OrderListPresenter sends it as the "table" parameter on each page
 * request. Its parseItem turns each JSON item into an Order and appends it to the presenter's item
 * list, which the inner OrderAdapter reads to count and draw cells. Switching tabs or receiving an
 * OrderUpdateEvent calls refresh(true) on the presenter. The first page of each response also
 * carries per-status counts that show or hide a tip mark beside each tab.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.StateDialog;
import com.ralrelio.xiaodupi.model.event.OrderUpdateEvent;
import com.ralrelio.xiaodupi.model.shop.Order;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseListActivity;
import unnamed.ClickInvoker;
import unnamed.PagedListLoader;
import unnamed.ModelApi;
import unnamed.DeviceUtils;
import de.greenrobot.event.EventBus;

public class OrderListActivity extends BaseListActivity<Order> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Status values sent as the "table" parameter; in this code currentTab is only ever set to one
     * of them, and it is compared with equals.
     */
    public static String STATUS_PAID = "paid";
    public static String STATUS_SENT = "sent";
    public static String STATUS_FINISH = "finish";

    @BindView(6810)
    public ImageView ivRbFinishedTip;

    @BindView(6811)
    public ImageView ivRbPaidTip;

    @BindView(6812)
    public ImageView ivRbSentTip;

    @BindView(6949)
    public RelativeLayout llHeader;

    @BindView(7441)
    public RadioGroup rgTab;

    @BindView(7395)
    public RadioButton rbFinished;

    @BindView(7398)
    public RadioButton rbPaid;

    @BindView(7400)
    public RadioButton rbSent;
    /**
     * The same object that createLoader returns. The tab listener, the event handler and the
     * adapter all go through it, so it stays null until createLoader has run.
     */
    public PagedListLoader<Order> listController;
    /**
     * Starts on paid, the tab that initViews checks, so that first check finds the tab unchanged
     * and does not start a second refresh.
     */
    public String currentTab = STATUS_PAID;

    @Override
    public int getLayoutId() {
        return R.layout.r0;
    }

    @Override
    public PagedListLoader createLoader() {
        // The activity is passed both as the Activity and as the ModelApi the presenter works
        // with.
        PagedListLoader<Order> controller = new OrderListPresenter(this, this);
        listController = controller;
        return controller;
    }

    /**
     * One endpoint serves every tab; the tabs are told apart only by the "table" value from
     * buildParams.
     */
    public String getApiPath() {
        return "chsStore/getNewStoreOrderList";
    }

    /**
     * The listener is registered before rbPaid is checked, so the check goes through
     * onCheckedChanged, which returns at once because currentTab is already paid.
     */
    public final void initViews() {
        rgTab.setOnCheckedChangeListener(this);
        rbPaid.setChecked(true);
        leftButton.setBackgroundResource(R.drawable.Z0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftButton.getLayoutParams();
        // The left margin is zeroed on the button's layout params, and the params are set back so
        // the change takes effect.
        layoutParams.leftMargin = 0;
        leftButton.setLayoutParams(layoutParams);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Vj, Xj and Sj are rbPaid, rbSent and rbFinished, as bound in
        // OrderListActivity_ViewBinding. Rechecking the current tab does nothing. A different tab
        // updates currentTab before refresh(true), so the new request already carries the new
        // table value.
        if (i == R.id.Vj) {
            if (!this.currentTab.equals(STATUS_PAID)) {
                this.currentTab = STATUS_PAID;
                this.listController.refresh(true);
            } else {
                return;
            }
        } else if (i == R.id.Xj) {
            if (!this.currentTab.equals(STATUS_SENT)) {
                this.currentTab = STATUS_SENT;
                this.listController.refresh(true);
            } else {
                return;
            }
        } else if (i == R.id.Sj && !this.currentTab.equals(STATUS_FINISH)) {
            this.currentTab = STATUS_FINISH;
            this.listController.refresh(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This call is undone by the EventBus unregister(this) in onDestroy; keep the two paired.
        EventBus.getDefault().register(this);
        initViews();
        applyStatusBarMarginToViews(this.leftButton);
        // The header grows by the status bar height: a 48 px header with a 24 px status bar
        // becomes 72 px. The changed params must be set back to apply.
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) llHeader.getLayoutParams();
        headerParams.height += DeviceUtils.getStatusBarHeight(this);
        llHeader.setLayoutParams(headerParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first order whose id equals the event's orderId gets the new status, and the
     * adapter is redrawn only when one matched. A "received" state also opens a StateDialog for
     * that order, and the list is reloaded in every case. The event's newState and the id of each
     * order compared must be non-null, or equals throws.
     */
    public void onEvent(OrderUpdateEvent orderUpdateEvent) {
        boolean matched;
        Iterator<Order> it = this.listController.getItemList().iterator();
        while (true) {
            // matched is reset on every pass and set true only just before break, so after the loop it
            // means "an order matched". Only the first order with that id is changed.
            matched = false;
            if (!it.hasNext()) {
                break;
            }
            Order next = it.next();
            if (next.id.equals(orderUpdateEvent.orderId)) {
                next.status = orderUpdateEvent.newState;
                matched = true;
                break;
            }
        }
        if (matched) {
            this.listController.dataAdapter.notifyDataSetChanged();
        }
        String newState = orderUpdateEvent.newState;
        if (newState.equals("received")) {
            StateDialog stateDialog = new StateDialog();
            stateDialog.setChannelId(orderUpdateEvent.orderId);
            // commitAllowingStateLoss lets the dialog be added even when the event arrives after
            // the activity state was saved, where commit would throw.
            getSupportFragmentManager().beginTransaction().add(stateDialog, "StateDialog").commitAllowingStateLoss();
        }
        this.listController.refresh(true);
    }

    /**
     * Pages orders for the current tab into the item list that the adapter reads, with list type 2
     * set at construction.
     */
    public class OrderListPresenter extends PagedListLoader<Order> {
        public OrderListPresenter(Activity activity, ModelApi modelApi) {
            super(activity, modelApi);
            setListType(2);
        }

        /**
         * INVISIBLE rather than GONE, so a hidden tip keeps its space and the tab row does not
         * shift.
         */
        public final void setTipVisible(View view, boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void parseItem(JSONObject jSONObject, String str) {
            getItemList().add(new Order(jSONObject));
        }

        @Override
        public Map<String, Object> buildParams(long j) {
            HashMap hashMap = new HashMap();
            // currentTab is read on each request, so the first load after a tab change already
            // asks for the new tab.
            hashMap.put("table", OrderListActivity.this.currentTab);
            return hashMap;
        }

        @Override
        public String getUrl() {
            return OrderListActivity.this.getApiPath();
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            return new GridLayoutManager(OrderListActivity.this.getApplicationContext(), 3);
        }

        @Override
        public RecyclerView.Adapter createAdapter() {
            return new OrderAdapter();
        }

        @Override
        public void onAfterResponse(Object response) {
            super.onAfterResponse(response);
            // Counts are read only on the first page, and a zero count hides that tab's tip; the
            // paid tab's tip follows not_sent_num. For example, not_sent_num 0, sent_num 3 and
            // finish_num 0 show only the sent tip.
            if (isFirstPage()) {
                JSONObject jSONObject = (JSONObject) response;
                int notSentNum = IModel.optInt(jSONObject, "not_sent_num");
                int sentNum = IModel.optInt(jSONObject, "sent_num");
                int finishNum = IModel.optInt(jSONObject, "finish_num");
                setTipVisible(OrderListActivity.this.ivRbPaidTip, notSentNum != 0);
                setTipVisible(OrderListActivity.this.ivRbSentTip, sentNum != 0);
                setTipVisible(OrderListActivity.this.ivRbFinishedTip, finishNum != 0);
            }
        }

        @Override
        public void bindViews(ViewGroup viewGroup) {
            super.bindViews(viewGroup);
            // Set after super.bindViews. Twelve items fill four rows of the three-column grid.
            setPageSize(12);
        }
    }

    /**
     * Holds no list of its own: the count and the items come from the presenter's item list each
     * time, so they follow whatever the presenter currently holds.
     */
    public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
        public OrderAdapter() {
        }

        @Override
        @SuppressLint("RecyclerView")
        public void onBindViewHolder(OrderViewHolder orderViewHolder, final int i) {
            // The cast holds because onCreateViewHolder creates only ShopCommonItem views.
            ShopCommonItem shopCommonItem = (ShopCommonItem) orderViewHolder.itemView;
            shopCommonItem.setData(OrderListActivity.this.listController.getItemList().get(i));
            shopCommonItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ClickInvoker.onClick returns true, the click is dropped.
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    StateDialog stateDialog = new StateDialog();
                    // The order is looked up again by the bound position i at click time, so the
                    // dialog gets the id of whatever order sits at that position then.
                    stateDialog.setChannelId(OrderListActivity.this.listController.getItemList().get(i).id);
                    stateDialog.show(OrderListActivity.this.getSupportFragmentManager(), "StateDialog");
                }
            });
        }

        @Override
        public int getItemCount() {
            return OrderListActivity.this.listController.getItemList().size();
        }

        @Override
        public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each cell is a new ShopCommonItem built on the application context, which
            // onBindViewHolder relies on when it casts itemView.
            ShopCommonItem shopCommonItem = new ShopCommonItem(OrderListActivity.this.getApplicationContext());
            shopCommonItem.setSize(0.22f);
            return new OrderViewHolder(shopCommonItem);
        }

        public class OrderViewHolder extends RecyclerView.ViewHolder {
            public OrderViewHolder(View view) {
                super(view);
            }
        }
    }
}
