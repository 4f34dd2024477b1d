/*
 * Shows the shop screen: a list whose header carries the store's mall goods and friends, followed
 * by rows built from the server's module list. Those rows are a title row, product rows sized to
 * the screen width, and one row per store. onStart calls loadStoreList, which fetches
 * chsStore/getStoreList on first entry, after a pull-to-refresh, or after requestReload, and then
 * fills the header and favorite-shops data. On a full load it also rebuilds loader.items, and
 * later pages reach the same applyModuleList through StoreModuleLoader using the search ids it
 * saved. Tapping mall goods opens a suit or single-cloth dialog whose buy callbacks both go
 * through buyGoods. The activity also listens for the OfficialStore guide step to highlight the
 * store header.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.event.ShowGuideEvent;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.fragment.CollectionShopFragment;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.NewShopItemView;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopHeaderView;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopItemView;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopTitleHeaderView;
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopSingleClothDialog;
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopSuitDialog;
import com.ralrelio.xiaodupi.model.AwardModel;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;
import com.ralrelio.xiaodupi.model.shop.ShopFriendInfo;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;
import com.ralrelio.xiaodupi.model.shop.ShopParent;
import com.ralrelio.xiaodupi.model.shop.ShopRecommendKeyWord;
import com.ralrelio.xiaodupi.model.shopMall.BuyGoodsModel;
import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UserGuideManager;
import unnamed.GuideStep;
import unnamed.AppBaseActivity;
import unnamed.ApiServiceProvider;
import unnamed.ClothManager;
import unnamed.BuyChecker;
import unnamed.BuyGoodsListener;
import unnamed.PagedListController;
import unnamed.Action;
import unnamed.ChsApi;
import unnamed.DensityUtils;
import unnamed.BadgeManager;
import unnamed.AwardDialog;
import de.greenrobot.event.EventBus;
import unnamed.DeviceUtils;
import unnamed.JsonUtils;
import unnamed.AndroidSchedulers;
import unnamed.ModelApi;
import unnamed.PreferenceUtils;
import unnamed.BuyGoodsLauncher;
import io.reactivex.schedulers.Schedulers;
import unnamed.SuccessCallback;
import unnamed.TutorialHighlightItem;
import unnamed.UserInfoManager;
import unnamed.TutorialFactory;

/**
 * 开商店
 */
@Route(path = "/chs/ShopActivity")
public class ShopActivity extends AppBaseActivity implements ShopHeaderView.OnGoodsClickListener,
    ShopSuitDialog.BuyListener, ShopSingleClothDialog.SingleClothDialogListener, UserGuideManager.GuideListener {

  @BindView(R.id.hm)
  public RelativeLayout rlSearch;
  @BindView(R.id.by)
  public TextView tvShopSearch;
  /**
   * Created on the first showCollectionFragment and reused after that; until then favorite data
   * lives only in favoriteParent.
   */
  public CollectionShopFragment collectionFragment;
  /**
   * Static so another screen can call requestReload. It is reset to false only inside a successful
   * reload in loadStoreList, so a failed request leaves it set for the next onStart.
   */
  public static boolean forceReload = false;
  /**
   * Holds at most 4 goods on phones and 6 on tablets, after trimming by parseMallGoods.
   */
  public List<GoodsModel> mallGoods;
  public String storeName;
  public boolean isStore;
  public ShopHeaderView headerView;
  /**
   * While false, loadStoreList does a full load that clears and rebuilds the list. It is set true
   * only on success and reset by the loader's refresh.
   */
  public boolean favoriteLoaded = false;
  public ShopParent favoriteParent;
  /**
   * Overwritten from the page info on every applyModuleList call and sent back by buildParams with
   * the next page request.
   */
  public long itemSearchId = 0L, storeSearchId = 0L;
  public StoreModuleLoader loader;

  public static void requestReload() {
    forceReload = true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.O0);
    super.onCreate(savedInstanceState);
    // Must follow setContentView so the bound search views exist in the layout.
    ButterKnife.bind(this);
    // Paired with unregister in onDestroy.
    EventBus.getDefault().register(this);
    // Registered before loader.bindViews, because bindViews dispatches OfficialStore and this
    // activity must already be listening to get it.
    UserGuideManager.INSTANCE.addListener(this);
    // Must be created before bindViews, which adds it as the list header.
    headerView = new ShopHeaderView(this);
    headerView.setShopHeaderListener(new ShopHeaderView.ShopHeaderListener() {
      @Override
      public void onCollectionAnchor(int index) {
        showCollectionFragment(index);
      }

      @Override
      public void onFirstItemReady() {

      }
    });
    rootView.setBackgroundResource(R.drawable.Z0);
    headerView.setOnClickClothesDetailListener(this);

    // The loader is created and bound only after headerView exists, and notifyAdapter shows the
    // list, still without rows, before any request returns.
    loader = new StoreModuleLoader(this, this);
    ViewGroup container = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id
            .content);
    loader.bindViews(container);
    loader.notifyAdapter();

    // Clears the mall badge each time the shop is opened.
    enterMall();

    loadSearchKeyWord();
    applyStatusBarMarginToViews(rootView, rlSearch, headerView.findViewById(R.id.hl));
  }

  @Override
  public void onNodeChanged(final GuideStep.StepType type) {
    if (type == GuideStep.StepType.OfficialStore) {
      // highlight the official store header once it has been measured
      headerView.postDelayed(new Runnable() {
        @Override
        public void run() {
          View view = headerView.getStoreHeader();
          // The highlight box is 1.5 times the header's width and 1.3 times its height, padded by
          // half the extra on each side. For a 200x100 header that gives a 300x130 box with 50 of
          // padding left and right and 15 top and bottom.
          int layoutWidth = (int) (view.getMeasuredWidth() * 1.5);
          int layoutHeight = (int) (view.getMeasuredHeight() * 1.3);
          TutorialFactory.INSTANCE.createHighlight(view, type, false, 1000, DensityUtils.dpToPx(0), DensityUtils.dpToPx(0), 0.5F, layoutWidth, layoutHeight, new TutorialFactory.Padding((layoutWidth - view.getMeasuredWidth()) / 2, (layoutWidth - view.getMeasuredWidth()) / 2,
                  (layoutHeight - view.getMeasuredHeight()) / 2, (layoutHeight - view.getMeasuredHeight()) / 2), TutorialHighlightItem.HighlightShape.Rect)
                  .build()
                  .show(ShopActivity.this);
        }
      }, 500);
    }
  }

  /**
   * Resets the MALL badge to zero and posts a badge event for that type alone. It then stores the
   * current time in seconds, cast to int, under ClickMall.
   */
  public final void enterMall() {
    Set<BadgeManager.BadgeType> types = new HashSet<>();
    types.add(BadgeManager.BadgeType.MALL);
    BadgeManager.getInstance().setBadgeCount(BadgeManager.BadgeType.MALL, 0);
    BadgeManager.getInstance().postBadgeEvent(this, types);
    PreferenceUtils.putValue(getApplicationContext(), "ClickMall", (int) (System.currentTimeMillis() / 1000));
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    UserGuideManager.INSTANCE.removeListener(this);
    super.onDestroy();
  }

  public void onEvent(ShowGuideEvent event) {

  }

  /**
   * Replaces favoriteParent on every store-list load. An existing collection fragment gets the new
   * data at once; otherwise showCollectionFragment hands favoriteParent over when the fragment is
   * first shown.
   */
  public final void showFavoriteShops(JSONObject object) {
    List<ShopInfo> shopInfos = parseFavoriteShops(object);
    // type 0: favorite shops
    favoriteParent = new ShopParent(0);
    favoriteParent.setFavoriteShops(shopInfos);
    if (collectionFragment != null) {
      collectionFragment.setShopParent(favoriteParent);
      collectionFragment.bindShopData(favoriteParent);
    }
  }

  /**
   * Each favorite_list entry supplies store_info, mapped to a ShopInfo through JSON, and
   * user_info, attached to it as a UserInfo. Result order follows the array.
   */
  public final List<ShopInfo> parseFavoriteShops(JSONObject object) {
    List<ShopInfo> shopInfos = new ArrayList<>();
    JSONArray infoArray = IModel.optJSONArray(object, "favorite_list");
    for (int i = 0; i < infoArray.length(); i++) {
      object = IModel.optJSONObject(infoArray, i);
      JSONObject jsonObject = IModel.optJSONObject(object, "store_info");
      JSONObject userJo = IModel.optJSONObject(object, "user_info");
      ShopInfo shopInfo = JsonUtils.getInstance().fromJson(jsonObject.toString(), ShopInfo.class);
      shopInfo.setUserInfo(new UserInfo(userJo));
      shopInfos.add(shopInfo);
    }
    return shopInfos;
  }

  @Override
  public void onStart() {
    super.onStart();
    loadStoreList(false);
  }

  public void loadSearchKeyWord() {
    requestSimple("chsStore/getShopRecommendKeyWord", new HashMap<String, Object>(), JSONObject.class, false, false, new SuccessCallback() {
      @Override
      public void onSuccess(Object object) {
        JSONObject result = (JSONObject) object;
        ShopRecommendKeyWord shopRecommendKeyWord = JsonUtils.getInstance().fromJson(result.toString(), ShopRecommendKeyWord.class);
        // The search hint is replaced only when the response parses and has an item; otherwise the
        // current text stays.
        if (shopRecommendKeyWord != null && shopRecommendKeyWord.getItem() != null) {
          tvShopSearch.setText(shopRecommendKeyWord.getItem().getShowAward());
        }
      }
    });
  }

  /**
   * refresh is true only from the loader's refresh, where it ends the pull-to-refresh; otherwise it ends the
   * first load.
   */
  public final void loadStoreList(final boolean refresh) {
    // This branch is the full load. A failed request leaves favoriteLoaded false, so the next
    // onStart or refresh tries again.
    if (!favoriteLoaded) {
      requestSimple("chsStore/getStoreList", null, JSONObject.class, false, false, new SuccessCallback() {
        @Override
        public void onSuccess(Object object) {
          // Clearing first makes applyModuleList see an empty list and add the title row again, so
          // reloading does not duplicate rows.
          loader.items.clear();
          JSONObject result = (JSONObject) object;
          bindStoreInfo(result);
          showFavoriteShops(result);
          JSONObject moduleList = IModel.optJSONObject(result, "module_list");
          applyModuleList(moduleList);
          loader.notifyAdapter();
          favoriteLoaded = true;
          if (refresh) {
            loader.pullRefreshView.onRefreshComplete();
          } else {
            loader.showList();
          }
        }
      });
    } else {
      // Once loaded, onStart refetches only when requestReload set forceReload. It then refreshes
      // just the header and favorites and leaves the module rows and paging ids as they are.
      if (forceReload) {
        requestSimple("chsStore/getStoreList", null, JSONObject.class, false, false, new SuccessCallback() {
          @Override
          public void onSuccess(Object object) {
            JSONObject result = (JSONObject) object;
            bindStoreInfo(result);
            showFavoriteShops(result);
            loader.notifyAdapter();
            forceReload = false;
          }
        });
      }
    }
  }

  /**
   * Reads the store flags, the mall goods (trimmed by parseMallGoods) and the friend list, then
   * hands them all to the header in a single setShopInfo call.
   */
  public final void bindStoreInfo(JSONObject object) {
    isStore = IModel.optBoolean(object, "is_store");
    storeName = IModel.optString(object, "store_name");
    JSONArray mallListArray = IModel.optJSONArray(object, "mall_list");
    mallGoods = parseMallGoods(mallListArray);

    ArrayList<ShopFriendInfo> friendInfos = new ArrayList<ShopFriendInfo>();
    JSONArray friendListArray = IModel.optJSONArray(object, "friend_list");
    for (int i = 0; i < friendListArray.length(); i++) {
      JSONObject obj = IModel.optJSONObject(friendListArray, i);
      ShopFriendInfo info = new ShopFriendInfo(obj);
      friendInfos.add(info);
    }
    boolean isNewOrder = IModel.optBoolean(object, "is_new_order");
    boolean isNewBuy = IModel.optBoolean(object, "is_new_buy");
    headerView.setShopInfo(isStore, mallGoods, storeName, friendInfos, isNewOrder, isNewBuy);
  }

  //点击搜索
  @OnClick(R.id.hm)
  public void clickSearch() {
    Intent intent = new Intent(ShopActivity.this, ShopSearchActivity.class);
    // The shown recommended keyword, if any, is passed to the search screen as its starting query.
    if (!TextUtils.isEmpty(tvShopSearch.getText().toString())) {
      intent.putExtra("extra_search_key_word", tvShopSearch.getText().toString());
    }
    startActivity(intent);
  }

  public final List<GoodsModel> parseMallGoods(JSONArray object) {
    List<GoodsModel> mallGoods = new ArrayList<>();
    for (int i = 0; i < object.length(); i++) {
      JSONObject jo = IModel.optJSONObject(object, i);
      GoodsModel goodsModel = JsonUtils.getInstance().fromJson(jo.toString(), GoodsModel.class);
      mallGoods.add(goodsModel);
    }

    // Trims from the end to keep the first 4 goods on phones or the first 6 on tablets; with 7
    // goods on a phone, indexes 4 to 6 are dropped.
    if (!DeviceUtils.isTablet(this) && mallGoods.size() > 4) {
      while (mallGoods.size() > 4) {
        mallGoods.remove(mallGoods.size() - 1);
      }
    } else if (DeviceUtils.isTablet(this) && mallGoods.size() > 6) {
      while (mallGoods.size() > 6) {
        mallGoods.remove(mallGoods.size() - 1);
      }
    }
    return mallGoods;
  }

  public final void applyModuleList(JSONObject module_list) {
    // The title row is added only when the list is empty, which happens on the first page after a
    // full load; later pages append below the existing rows.
    if (loader.items.size() == 0) {
      // type 3: title header
      ShopParent shopTitleHeader = new ShopParent(3);
      loader.items.add(shopTitleHeader);
    }

    JSONObject moduleList;
    JSONObject jsonObject;
    JSONArray array;
    JSONObject object;
    // 解析商品
    int cols = DeviceUtils.isTablet(this) ? 4 : 2;
    moduleList = IModel.optJSONObject(module_list, "item_list");
    jsonObject = IModel.optJSONObject(moduleList, "pages");
    itemSearchId = IModel.optLong(jsonObject, "search_id");
    boolean isItemFinish = IModel.optBoolean(jsonObject, "is_finish");
    array = IModel.optJSONArray(moduleList, "result");
    List<ProductInfo> productInfoList = new ArrayList<>();
    List<List<ProductInfo>> arrProduct = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      JSONObject itemObject = IModel.optJSONObject(array, i);
      ProductInfo productInfo = new ProductInfo(itemObject);
      productInfoList.add(productInfo);
      // A row closes after every cols-th item. With cols 2 and 5 results, indexes 1 and 3 close
      // rows [0,1] and [2,3], and the leftover [4] becomes a short row after the loop.
      if ((i + 1) % cols == 0) {
        List<ProductInfo> tempProductInfoList = new ArrayList<>();
        // A copy is stored because productInfoList is cleared and reused for the next row.
        tempProductInfoList.addAll(productInfoList);
        arrProduct.add(tempProductInfoList);
        productInfoList.clear();
      }
    }
    // The leftover list is not reused afterwards, so it is added without copying.
    if (productInfoList.size() > 0) {
      arrProduct.add(productInfoList);
    }
    if (arrProduct.size() > 0) {
      for (int i = 0; i < arrProduct.size(); i++) {
        // type 2: a row of products
        ShopParent shopParent = new ShopParent(2);
        shopParent.setHotProducts(arrProduct.get(i));
        loader.items.add(shopParent);
      }
    }

    // 解析店铺
    JSONObject storeList = IModel.optJSONObject(module_list, "store_list");
    JSONObject pages = IModel.optJSONObject(storeList, "pages");
    storeSearchId = IModel.optLong(pages, "search_id");
    boolean isStoreFinish = IModel.optBoolean(pages, "is_finish");
    array = IModel.optJSONArray(storeList, "result");
    for (int i = 0; i < array.length(); i++) {
      object = IModel.optJSONObject(array, i);
      // type 1: a store
      ShopParent shopParent = new ShopParent(1);
      shopParent.setHotShop(JsonUtils.getInstance().fromJson(object.toString(), ShopInfo.class));
      loader.items.add(shopParent);
    }

    boolean isFinish = false;
    // Paging stops as soon as either the product list or the store list reports is_finish, even if
    // the other still has more.
    if (isItemFinish || isStoreFinish) {
      isFinish = true;
    }
    loader.updateLoadMoreState(isFinish);
  }

  public void showCollectionFragment(int index) {
    if (collectionFragment == null) {
      collectionFragment = new CollectionShopFragment();
    }
    // The index from the header listener is used as the fragment's top margin.
    collectionFragment.setTopMargin(index);
    collectionFragment.show(getSupportFragmentManager(), "CollectionShopFragment");
    // Set after show, so the fragment gets the latest favoriteParent; this is null if no
    // store-list load has succeeded yet.
    collectionFragment.setShopParent(favoriteParent);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops any pull-to-refresh indicator still running when the screen is stopped.
    loader.pullRefreshView.onRefreshComplete();
  }

  @Override
  public void onGoodsClick(final List<GoodsModel> datas, final int clickIndex) {
    final GoodsModel goodsModel = datas.get(clickIndex);
    // Goods with a non-empty cloth list open the suit dialog, others the single-cloth dialog. Both
    // report back with the same clickIndex through onBuy or onBuyClickSingle, which both reach
    // buyGoods.
    if (goodsModel.getClothList() != null && goodsModel.getClothList().size() > 0) {
      ShopSuitDialog dialog = new ShopSuitDialog(this);
      dialog.setGoodsModel(goodsModel, clickIndex);
      dialog.show();
      dialog.listener = this;
    } else {
      ShopSingleClothDialog singleClothDialog = new ShopSingleClothDialog(this);
      singleClothDialog.setGoodsAndPosition(goodsModel, clickIndex);
      singleClothDialog.show();
      singleClothDialog.listener = this;
    }
  }

  @Override
  public void onBuy(GoodsModel goodsModel, int position) {
    buyGoods(goodsModel, position);
  }

  @Override
  public void onBuyClickSingle(GoodsModel goodsModel, int position) {
    buyGoods(goodsModel, position);
  }

  public void buyGoods(final GoodsModel model, final int position) {
    // When BuyChecker rejects the price type and amount, nothing is sent to the server.
    if (!BuyChecker.BuyCheckType.check(model.getPriceType(), model.getCurrentPrice(), true, this)) {
      return;
    }
    Map<String, Object> option = model.getBuyParams();

    ApiServiceProvider.INSTANCE.getService(ChsApi.class).buyGoods(option)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseResponseObserver<BuyGoodsModel>(null, false) {
          @Override
          public void onSuccess(BuyGoodsModel buyGoodsModel) {
            // On success the goods are marked bought and the server-reported price is subtracted
            // from the matching currency. The header then redraws only the item at position, which
            // is the index from the original goods click.
            model.setBought(true);
            UserInfoManager.instance.addCurrencyByType(buyGoodsModel.getPriceType(),
                -buyGoodsModel.getPrice());
            headerView.refreshGoodsItem(model, position);
            // The awards are handed to ClothManager before the dialog, which then only displays
            // them.
            ClothManager.INSTANCE.onAwardsReceived(buyGoodsModel.getGoodListModel ());
            showBuySuccess(buyGoodsModel.getAllDetailGoodsList());
          }
        });
  }

  /**
   * 显示购买成功
   */
  public void showBuySuccess(List<AwardModel> awards) {
    AwardDialog buySuccessDialog = new AwardDialog();
    // The awards were already taken in through ClothManager, so the dialog only shows them.
    buySuccessDialog.setAwards(awards, false);
    buySuccessDialog.show(getSupportFragmentManager(), "BuySuccessDialog");
  }

  /**
   * Supplies the paging URL and its parameters (the saved search ids) and turns each page response
   * into rows through applyModuleList. It works on the same items list that loadStoreList clears
   * on a full load.
   */
  public class StoreModuleLoader extends PagedListController<ShopParent> {
    public StoreModuleLoader(Activity context, ModelApi list) {
      super(context, list);
    }

    @Override
    public void refresh(boolean network) {
      // Clearing favoriteLoaded forces the full branch of loadStoreList, which clears the rows and
      // ends the pull-to-refresh on success.
      favoriteLoaded = false;
      loadStoreList(true);
    }

    @Override
    public Map<String, Object> buildParams(long time) {
      Map<String, Object> map = new HashMap<>();
      map.put("search_store_id", storeSearchId);
      map.put("search_item_id", itemSearchId);
      return map;
    }

    @Override
    public String getUrl() {
      return "chsStore/getStoreModuleList";
    }

    // Rows are built from the whole "module_list" in onAfterLoad, not item by item.
    @Override
    public void parseItem(JSONObject json, String table) {
    }

    @Override
    public void onAfterLoad(Object obj) {
      JSONObject object = (JSONObject) obj;
      // Each page appends product and store rows, and applyModuleList also updates the search ids
      // and the load-more state.
      applyModuleList(IModel.optJSONObject(object, "module_list"));
    }

    @Override
    public PagedListController<ShopParent>.ItemListAdapter createAdapter() {
      return new StoreModuleAdapter();
    }

    // keeps only the favorite shops entry
    @Override
    public void clearItems() {
      // Rows are collected first and removed afterwards, since removing from items while iterating
      // over it would throw ConcurrentModificationException.
      List<ShopParent> list = new ArrayList<>();
      for (ShopParent shopParent : items) {
        if (shopParent.type != 0) {
          list.add(shopParent);
        }
      }
      items.removeAll(list);
    }

    public void onSearchResult(final JSONObject obj, String word) {

    }

    @Override
    public void bindViews(ViewGroup group) {
      super.bindViews(group);
      // The header is added after super.bindViews has set up listView, so it sits above all rows.
      listView.addHeaderView(headerView);
      setMode(2);
      // This reaches ShopActivity.onStoreEvent only because the listener was registered in
      // onCreate before bindViews ran.
      UserGuideManager.INSTANCE.tryShowNode(GuideStep.StepType.OfficialStore);
    }

    public class StoreModuleAdapter extends PagedListController<ShopParent>.ItemListAdapter implements BuyGoodsListener.BuyGoodsCallback {
      @Override
      public int getViewTypeCount() {
        // getItemViewType returns the row type directly, so the count has to cover the types 0 to
        // 3.
        return 4;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        final ShopParent data = items.get(position);
        // ListView recycles views per view type, so a non-null convertView here is already of the
        // class that matches data.type, and the casts hold.
        switch (data.type) {
          case 2:
            if (convertView == null) {
              convertView = new NewShopItemView(ShopActivity.this);
            }
            ((NewShopItemView) convertView).setBuyGoodsListener(this);
            ((NewShopItemView) convertView).setData(data);
            break;
          case 1:
            if (convertView == null) {
              convertView = new ShopItemView(ShopActivity.this);
            }
            ((ShopItemView) convertView).bindData(data.getHotShop(), this);
            break;
          case 3:
            if (convertView == null) {
              convertView = new ShopTitleHeaderView(ShopActivity.this);
            }
            // The title row has no data to bind.
            break;
        }
        return convertView;
      }

      @Override
      public int getItemViewType(int position) {
        return items.get(position).type;
      }

      @Override
      public void onProductClick(final View view, final ProductInfo productInfo) {
        // Opens the buy dialog for this product's id. The Action redraws the clicked item with
        // productInfo when the dialog calls back.
        BuyGoodsLauncher.showBuyGoodsDialog(getSupportFragmentManager(), productInfo.getId(), new Action() {
          @Override
          public void call() {
            ((ShopCommonItem) view).setData(productInfo);
          }
        });
      }
    }
  }
}
