/*
 * Shows the user's own shop page: onCreate picks a tablet or phone header, requests
 * "chsStore/getStoreInfo", and the success callback runs parseShopData and then showShopInfo.
 * parseShopData turns the JSON into four lists plus shop, rating and opening-condition fields.
 * showShopInfo and initRecyclerViews then push those values into the header and the four
 * RecyclerViews. A static needRefresh flag is set through markNeedRefresh or setNeedRefresh and
 * cleared only by a successful response, so onStart and StateDialog dismissal fetch again only
 * while it is set. The buttons open other shop screens.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.publish.ArticlePublishVMActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement.CommodityEditActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement.CommodityManagementActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.BuyStateItemView;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.MyShopBaseHeader;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.MyShopPhoneHeader;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.MyShopTableHeader;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.StateButton;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.StateDialog;
import com.ralrelio.xiaodupi.model.shop.Order;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;
import com.ralrelio.xiaodupi.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BuyGoodsListener;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.FavoriteShopAdapter;
import unnamed.ImageLoader;
import unnamed.JsonUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.BuyGoodsLauncher;
import unnamed.SuccessCallback;

/**
 * 我的店铺Activity
 */
public class MyShopActivity extends AppBaseActivity implements StateDialog.DismissListener {

    /**
     * Root content layout; it is made visible at the end of initRecyclerViews together with
     * scrollView, after the first data has been bound.
     */
    @BindView(R.id.pl)
    public RelativeLayout contentRL;
    @BindView(R.id.sr)
    public ImageView titleImg;//标题图片

    @BindView(R.id.Ci)
    public RecyclerView orderListView;//待卖出订单进度
    @BindView(R.id.y3)
    public RecyclerView buyListView;//待买入订单进度
    @BindView(R.id.mj)
    public RecyclerView productListView;//商品列表
    @BindView(R.id.f6)
    public RecyclerView collectListView;//商店收藏列表


    @BindView(R.id.zi)
    public ImageView orderBadge;//待卖出点
    @BindView(R.id.w3)
    public ImageView buyBadge;//待买入点

    @BindView(R.id.gi)
    public TextView noProductText;//暂无商品
    @BindView(R.id.ci)
    public TextView noCollectText;//暂无收藏

    @BindView(R.id.lj)
    public RelativeLayout productLayout;
    /**
     * Container that receives the tablet or phone header built in onCreate, and one of the views
     * that get the status bar margin.
     */
    @BindView(R.id.PB)
    public RelativeLayout myShopPhoneHeader;

    /**
     * Created once in onCreate as MyShopTableHeader or MyShopPhoneHeader; showShopInfo and
     * initRecyclerViews write to its child views, so it must exist before the first response
     * arrives.
     */
    public MyShopBaseHeader headerView;
    /**
     * True on tablets; it picks the header class, 6 instead of 3 grid columns, and one-line
     * instead of two-line condition text.
     */
    public boolean isTableLayout;


    /**
     * Static, so it is shared by every instance of this screen; it stays true until a request
     * succeeds, so a failed request is retried on the next onStart or dialog dismissal.
     */
    public static boolean needRefresh = false;//需要重新拉取店铺信息
    /**
     * Filled from "is_store"; it controls whether the product section, the sell history row and
     * the title right button are shown.
     */
    public boolean isStore = false;//是否已开店

    @BindView(R.id.El)
    public RelativeLayout rlHistorySell;

    @BindView(R.id.Dl)
    public RelativeLayout rlHistoryBuy;

    @BindView(R.id.Mo)
    public ScrollView scrollView;

    @BindView(R.id.K9)
    public View header;

    @BindView(R.id.Gk)
    public ScaleButton titleRightButton;
    /**
     * Recyclerview list data
     */
    public List<Order> orderList = new ArrayList<>();
    /**
     * parseShopData clears and refills these same list instances instead of replacing them;
     * OrderStateAdapter keeps the list reference it was given.
     */
    public List<Order> buyList = new ArrayList<>();
    public List<ShopInfo> favoriteShops = new ArrayList<>();
    public List<ProductInfo> productList = new ArrayList<>();

    //服务器返回数据：店铺
    public ShopInfo myShopInfo, shopInfo;
    /**
     * Gold amount from the "condition" object, kept as a string; showShopInfo parses it with
     * Integer.valueOf and createShopClick passes it on unchanged as an extra.
     */
    public String gold;
    public String firstCondition, secondCondition;
    /**
     * Chooses the createShopClick branch: open the create screen when true, show a tips dialog
     * otherwise.
     */
    public boolean isQualified;
    /**
     * Red-dot flags from the last response; updateBadges turns them into badge visibility.
     */
    public boolean isOrderRedDot = false;
    public boolean isBuyRedDot = false;

    /**
     * Only sets the flag; the request happens at the next onStart or StateDialog dismissal,
     * through refreshIfNeeded.
     */
    public static void markNeedRefresh() {
        needRefresh = true;
    }

    /**
     * Does not clear the flag itself; the success callback in requestShopInfo does that.
     */
    public final void refreshIfNeeded() {
        if (needRefresh) {
            requestShopInfo();
        }
    }

    /**
     * Expects the response to be a JSONObject. It clears the lists first, so repeated refreshes
     * replace the data instead of appending duplicates.
     */
    public final void parseShopData(Object response) {
        clearLists();
        JSONObject jsonObject = (JSONObject) response;

        /*parse order_list*/
        JSONArray jsonArrayOrders = IModel.optJSONArray(jsonObject, "order_list");
        for (int i = 0; i < jsonArrayOrders.length(); i++) {
            JSONObject jsonOrder = IModel.optJSONObject(jsonArrayOrders, i);
            Order order = new Order(jsonOrder);
            orderList.add(order);
        }

        /*parse Favorite Shops*/
        JSONArray jsonArrayFavoriteShops = IModel.optJSONArray(jsonObject, "favorite_list");
        for (int i = 0; i < jsonArrayFavoriteShops.length(); i++) {
            JSONObject jsonStore = IModel.optJSONObject(jsonArrayFavoriteShops, i);
            // Each favorite entry holds "store_info" and "user_info" side by side; the store is
            // deserialized through JsonUtils and the user object is then attached to it.
            JSONObject jsonStoreInfo = IModel.optJSONObject(jsonStore, "store_info");
            ShopInfo store = JsonUtils.getInstance().fromJson(jsonStoreInfo.toString(), ShopInfo.class);
            JSONObject userInfo = IModel.optJSONObject(jsonStore, "user_info");
            store.setUserInfo(new UserInfo(userInfo));
            favoriteShops.add(store);
        }

        /*parse buy list */
        JSONArray jsonArraybuys = IModel.optJSONArray(jsonObject, "buy_list");
        for (int i = 0; i < jsonArraybuys.length(); i++) {
            JSONObject jsonOrder = IModel.optJSONObject(jsonArraybuys, i);
            Order order = new Order(jsonOrder);
            buyList.add(order);
        }
        /*parse product list*/
        JSONArray jsonArray = IModel.optJSONArray(jsonObject, "item_list");
        // "item_list" is an array of groups, each holding a "result" array, and the products are
        // flattened into one list; for example, groups with 3 and 2 results give 5 entries in
        // productList.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonInfo = IModel.optJSONObject(jsonArray, i);
            JSONArray jsonResult = IModel.optJSONArray(jsonInfo, "result");

            for (int j = 0; j < jsonResult.length(); j++) {
                JSONObject jsonProduct = IModel.optJSONObject(jsonResult, j);
                ProductInfo productInfo = new ProductInfo(jsonProduct);
                productList.add(productInfo);
            }
        }

        // "user_rate_info" is read into a ShopInfo as well; myShopInfo then carries the user's own
        // score and shopInfo the store's score for the two credit views.
        JSONObject jsonUserRateInfo = IModel.optJSONObject(jsonObject, "user_rate_info");
        myShopInfo = JsonUtils.getInstance().fromJson(jsonUserRateInfo.toString(), ShopInfo.class);

        JSONObject jsonShopInfo = IModel.optJSONObject(jsonObject, "store_info");
        shopInfo = JsonUtils.getInstance().fromJson(jsonShopInfo.toString(), ShopInfo.class);
        isOrderRedDot = IModel.optBoolean(jsonObject, "is_order_red_dot");
        isBuyRedDot = IModel.optBoolean(jsonObject, "is_buy_red_dot");
        isStore = IModel.optBoolean(jsonObject, "is_store");

        // The "condition" object holds the shop-opening requirements: qualification flag, gold
        // cost and the two condition texts.
        JSONObject jsonCondition = IModel.optJSONObject(jsonObject, "condition");
        isQualified = IModel.optBoolean(jsonCondition, "is_qualified");
        gold = IModel.optString(jsonCondition, "gold");
        firstCondition = IModel.optString(jsonCondition, "con1");
        secondCondition = IModel.optString(jsonCondition, "con2");
    }

    public final void requestShopInfo() {
        // On success it clears the refresh flag, then parses, then updates the UI; showShopInfo
        // reads fields that only parseShopData sets.
        requestSimple("chsStore/getStoreInfo", null, JSONObject.class, true, true, new SuccessCallback() {

            @Override
            public void onSuccess(Object response) {
                setNeedRefresh(false);
                parseShopData(response);
                showShopInfo();
            }
        });
    }

    public final void clearLists() {
        orderList.clear();
        buyList.clear();
        favoriteShops.clear();
        productList.clear();
    }

    //统一刷新UI
    public void showShopInfo() {

        //店铺信息
        headerView.updateShop(shopInfo, isStore);
        // The gold string is converted to an Integer for the format string; for example, "100"
        // fills the resource's placeholder with 100.
        headerView.tvCreateShopGold.setText(String.format(getString(R.string.ud), Integer.valueOf(gold)));
        // On tablets both conditions go on one line, separated by spaces; on phones each goes on
        // its own line, such as "①A\n②B".
        headerView.tvNewShopProvision.setText(isTableLayout ? ("①" + firstCondition + "             ②" + secondCondition) : ("①" + firstCondition + "\n②" + secondCondition));

        productLayout.setVisibility(isStore == true ? View.VISIBLE : View.GONE);
        rlHistorySell.setVisibility(isStore == true ? View.VISIBLE : View.GONE);
        // Rebuilds every adapter from the lists just parsed, so each refresh shows fresh data.
        initRecyclerViews();
        titleRightButton.setVisibility(isStore == true ? View.VISIBLE : View.GONE);
        if (isStore) {
            titleRightButton.setBackgroundWithSize(R.drawable.p8, new int[]{(int) getResources().getDimension(R.dimen.r), (int) getResources().getDimension(R.dimen.q)});
        }
    }

    /**
     * Creates new layout managers and adapters for all four lists on every call, then fills the
     * credit, income and icon views. At the end it reveals contentRL and scrollView, which are
     * first shown only after data has arrived.
     */
    public final void initRecyclerViews() {
        updateBadges();

        //待卖出订单进度
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderListView.setLayoutManager(layoutManager);
        OrderStateAdapter adapterForOrder = new OrderStateAdapter(orderList);
        // Tapping a pending-sale order opens a StateDialog for that order's id; its dismissal
        // calls onDismissed, which fetches again only if the flag was set meanwhile.
        adapterForOrder.setOnItemClickListener(new OnOrderClickListener() {
            @Override
            public void onItemClick(int position) {
                StateDialog stateDialog = new StateDialog();
                stateDialog.setChannelId(orderList.get(position).id);
                stateDialog.setDismissListener(MyShopActivity.this);
                stateDialog.show(getSupportFragmentManager(), "StateDialog");
            }
        });
        orderListView.setAdapter(adapterForOrder);

        //待买入订单进度
        LinearLayoutManager layoutManagerBuy = new LinearLayoutManager(this);
        layoutManagerBuy.setOrientation(LinearLayoutManager.VERTICAL);
        buyListView.setLayoutManager(layoutManagerBuy);
        OrderStateAdapter adapterForBuy = new OrderStateAdapter(buyList);
        // Same as the order list, but for the buy list; here the dismiss listener is attached
        // after show is called.
        adapterForBuy.setOnItemClickListener(new OnOrderClickListener() {
            @Override
            public void onItemClick(int position) {
                StateDialog stateDialog = new StateDialog();
                stateDialog.setChannelId(buyList.get(position).id);
                stateDialog.show(getSupportFragmentManager(), "StateDialog");
                //刷新列表
                stateDialog.setDismissListener(MyShopActivity.this);

            }
        });
        buyListView.setAdapter(adapterForBuy);

        //商品列表
        LinearLayoutManager layoutManagerProduct = new GridLayoutManager(this, (isTableLayout ? 6 : 3));
        layoutManagerProduct.setOrientation(LinearLayoutManager.VERTICAL);
        productListView.setLayoutManager(layoutManagerProduct);
        // BuyGoodsListener serves as the product adapter, in edit mode and without a buy button;
        // tapping a product opens CommodityEditActivity with that product's id.
        BuyGoodsListener buyGoodsListener = new BuyGoodsListener(MyShopActivity.this, productList);
        buyGoodsListener.setShowBuyButton(false);
        buyGoodsListener.setEditMode(true);
        buyGoodsListener.setItemWidthRatio(0.22f);
        buyGoodsListener.setCallback(new BuyGoodsListener.BuyGoodsCallback() {
            @Override
            public void onProductClick(View view, ProductInfo productInfo) {
                Intent intent1 = new Intent(MyShopActivity.this, CommodityEditActivity.class);
                intent1.putExtra("productId", productInfo.getId());
                startActivity(intent1);
            }
        });
        productListView.setAdapter(buyGoodsListener);

        //商店收藏
        LinearLayoutManager layoutManagerFavShop = new GridLayoutManager(this, (isTableLayout ? 6 : 3));
        layoutManagerFavShop.setOrientation(LinearLayoutManager.VERTICAL);
        collectListView.setLayoutManager(layoutManagerFavShop);
        FavoriteShopAdapter shopListAdapter = new FavoriteShopAdapter(this);
        collectListView.setAdapter(shopListAdapter);

        //add data
        shopListAdapter.setList(favoriteShops);

        //favorite shop click callback
        shopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When ClickInvoker reports the click as handled, the shop page is not opened.
                if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
                    return;
                }
                ShopInfo shop = favoriteShops.get(position);
                Intent intent = new Intent(MyShopActivity.this, OtherShopActivity.class);
                intent.putExtra("shopId", shop.getId());
                startActivity(intent);
            }
        });

        //设置两个信用度
        headerView.viewMyCreditGrade.setGoodAndBadComment(myShopInfo.getScore());
        headerView.viewShopCreditGrade.setGoodAndBadComment(shopInfo.getScore());
        headerView.tvMyCreditLevel.setText(StateButton.getProgressText(myShopInfo.getScore()));
        headerView.tvShopCreditLevel.setText(StateButton.getProgressHint(shopInfo.getScore()));

        updateEmptyTexts();
        headerView.comeInText.setText(String.valueOf(shopInfo.getSaleGold()));

        // The cover overlay is shown only when BuyGoodsLauncher accepts the icon URL; the image
        // itself is loaded either way.
        headerView.storeCoverCustomIV.setVisibility(BuyGoodsLauncher.isValidStoreUrl(shopInfo.getIcon()) ? View.VISIBLE : View.GONE);
        ImageLoader.with(this)
                .load(shopInfo.getIcon())//图片地址
                .into(headerView.shopOutlookImg);
        // The corner radius is 2% of the screen width, treated as dp and converted to pixels; a
        // width of 1080 gives 21.6 dp.
        headerView.shopOutlookImg.setCornerRadius(DensityUtils.dpToPx(this, (float) (DeviceUtils.getScreenWidth(this) * 0.02)));
        contentRL.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);


    }

    /**
     * Uses INVISIBLE rather than GONE, so the badge keeps its space when hidden.
     */
    public final void updateBadges() {
        orderBadge.setVisibility(isOrderRedDot ? View.VISIBLE : View.INVISIBLE);
        buyBadge.setVisibility(isBuyRedDot ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding follows setContentView because ButterKnife.bind resolves the views of the layout
        // that was just set.
        setContentView(R.layout.o0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        //for different layout on phone or tablet
        isTableLayout = DeviceUtils.isTablet(this);
        // The header view is chosen once per creation; a rotation or resize does not switch it
        // while the activity lives.
        headerView = isTableLayout ? new MyShopTableHeader(this) : new MyShopPhoneHeader(this);
        myShopPhoneHeader.addView(headerView);
        headerView.createShopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }

                createShopClick();
            }
        });

        // request shop info
        requestShopInfo();

        // Runs after the header has been added, so the margin is applied to the filled container.
        applyStatusBarMarginToViews(header, myShopPhoneHeader);
    }

    @Override
    public void onStart() {
        // Reapplies the badges from the last parsed values, then fetches only if another screen
        // marked the data stale.
        super.onStart();

        /**
         * Apply UI states
         */
        updateBadges();
        /**
         * Refresh data from server if needed
         */
        refreshIfNeeded();
    }

    @Override
    public void onDismissed() {
        refreshIfNeeded();
    }

    /**
     * A placeholder shows when its list is empty; for example, no products and two favorites shows
     * only "no product".
     */
    public final void updateEmptyTexts() {
        noProductText.setVisibility(productList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        noCollectText.setVisibility(favoriteShops.size() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.h3)
    public void orderClick() {
        //跳转到订单流程按钮
        startActivity(new Intent(this, OrderListActivity.class));

    }

    @OnClick(R.id.k2)
    public void buyListClick() {
        Intent intent = new Intent(this, BuyListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.Ug)
    public void clickManageProduct() {
        //跳到商品管理
        startActivity(new Intent(this, CommodityManagementActivity.class));
    }

    /**
     * Opens the article publish screen with the current shopInfo, started for a result with
     * request code 398.
     */
    @OnClick(R.id.Gk)
    public void clickRecommend() {
        //发布文章界面
        Intent intent = new Intent(this, ArticlePublishVMActivity.class);
        intent.putExtra("shopInfo", shopInfo);
        startActivityForResult(intent, 398);
    }

    public final void createShopClick() {
        //跳转到创建页面
        if (isQualified) {
            Intent intent = new Intent(this, CreateShopActivity.class);
            intent.putExtra("createStoreGlod", gold);
            startActivity(intent);
        } else {
            // When not qualified, it shows a tips dialog with the R.string.Bd message, no icon,
            // and only a right button text.
            CommonTipsDialog.Builder.newBuilder(this)
                    .setVisibility(View.VISIBLE)
                    .setShowIcon(false)
                    .setIconText(null)
                    .setMessage(getString(R.string.Bd))
                    .setButtonMode(1)
                    .setLeftText(null)
                    .setRightText(getString(R.string.V1))
                    .create().show();
        }
    }

    /**
     * Writes the shared static flag and returns the value it stored.
     */
    public static boolean setNeedRefresh(boolean needRefresh) {
        MyShopActivity.needRefresh = needRefresh;
        return needRefresh;
    }

    /**
     * Adapter for both order lists. It keeps the activity's list reference and each row's position
     * as the view tag, which onClick turns into a callback.
     */
    public class OrderStateAdapter extends RecyclerView.Adapter<OrderStateAdapter.OrderStateViewHolder> implements View.OnClickListener {
        public List<Order> items;
        public OnOrderClickListener clickListener;

        public OrderStateAdapter(List<Order> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // An empty list still reports one row, so a placeholder row is drawn; two orders give
            // 2 rows, none gives 1.
            return items.size() == 0 ? 1 : items.size();
        }

        public class OrderStateViewHolder extends RecyclerView.ViewHolder {
            public BuyStateItemView stateItemView;
            public StateButton stateButton;

            public OrderStateViewHolder(BuyStateItemView v) {
                super(v);
                stateItemView = v;
                stateButton = (StateButton) v.findViewById(R.id.rq);
            }
        }

        @Override
        public void onBindViewHolder(OrderStateViewHolder holder, int position) {
            holder.stateItemView.setTag(position);
            // The first argument is null for the placeholder row; the second marks the first row,
            // and the third tells the view that the list is empty.
            holder.stateItemView.updateState(items.size() == 0 ? null : items.get(position), position == 0, items.size() == 0);

        }

        @Override
        public OrderStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Row views are built in code with the application context, and this adapter receives
            // every row click.
            BuyStateItemView itemView = new BuyStateItemView(getApplicationContext());
            itemView.setOnClickListener(this);
            return new OrderStateViewHolder(itemView);
        }

        public void setOnItemClickListener(OnOrderClickListener v) {
            this.clickListener = v;
        }


        /**
         * Clicks on the empty-list placeholder are ignored, and so are clicks that ClickInvoker
         * reports as handled; otherwise the tagged position goes to the listener.
         */
        @Override
        public void onClick(View view) {
            if (ClickInvoker.onClick(view)) {
                return;
            }
            if (this.clickListener != null && items.size() > 0) {
                this.clickListener.onItemClick((int) view.getTag());
            }
        }
    }

    /**
     * Receives the adapter position of a tapped order row.
     */
    public interface OnOrderClickListener {
        public void onItemClick(int position);
    }
}
