/*
 * Shows another user's shop. On create it requests the shop's data with the shopId extra, parses
 * the reply into shop, owner, friend and emoji info plus two product lists, then fills the header
 * and two product grids. parseResponse writes the fields that updateViews reads, so updateViews
 * must run after it. A top-bar button toggles a more-options panel, and the panel is also toggled
 * after a successful collect and on return from the recommend screen. Collecting saves the flipped
 * favorite flag to the server and changes it locally only once the call succeeds.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.publish.ArticlePublishVMActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement.CommodityAllActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.OtherShopHeader;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.StateButton;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.model.shop.FriendInfo;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppBaseActivity;
import unnamed.BuyGoodsListener;
import unnamed.Action;
import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import com.google.gson.Gson;
import unnamed.JsonUtils;
import unnamed.NameFormatter;
import unnamed.BuyGoodsLauncher;
import unnamed.ProfileNavigator;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;

public class OtherShopActivity extends AppBaseActivity {
    @BindView(5565)
    public ScaleButton allProductBtn;

    @BindView(5999)
    public ScaleButton btnCollect;

    @BindView(6033)
    public ScaleButton btnRecommend;

    @BindView(R.id.Gk)
    public ScaleButton rightButton;

    @BindView(8593)
    public OtherShopHeader otherShopHeader;

    @BindView(7355)
    public RecyclerView productList;

    @BindView(7268)
    public TextView noProductText;

    @BindView(7270)
    public TextView noRecommendProductText;

    @BindView(7411)
    public RecyclerView recommendProductList;

    @BindView(7507)
    public RelativeLayout rlMoreOption;

    @BindView(7727)
    public ScrollView scrollView;
    /**
     * emotionInfo stays null when the reply's emotion_info is absent or null, and updateViews then
     * leaves the header's emotion store as it is.
     */
    public EmojiInfo emotionInfo;
    public FriendInfo friendInfo;
    /**
     * hasItemRedDot decides whether the all-products button is shown, and isFavorite picks the
     * collect label and the value sent on the next collect.
     */
    public boolean hasItemRedDot;
    public boolean isFavorite;
    /**
     * Starts false, so the panel is taken to be hidden. Each toggle flips this flag together with
     * rlMoreOption's visibility.
     */
    public boolean isMoreOptionShown = false;
    public boolean isTablet;
    /**
     * parseResponse appends to these lists, and updateViews hands these same list objects to the
     * adapters it builds.
     */
    public List<ProductInfo> products = new ArrayList();
    public List<ProductInfo> recommendProducts = new ArrayList();
    public String shopId;
    public ShopInfo shopInfo;
    public UserInfo userInfo;

    /**
     * Builds the adapter for one product grid with names and prices shown and editing off. Tapping
     * a product opens the buy-goods dialog for its id. When that dialog's action runs, the tapped
     * cell is refilled with setData from the same ProductInfo.
     */
    public final BuyGoodsListener createProductAdapter(List<ProductInfo> list) {
        BuyGoodsListener.BuyGoodsCallback callback = new BuyGoodsListener.BuyGoodsCallback() {
            @Override
            public void onProductClick(final View view, final ProductInfo productInfo) {
                BuyGoodsLauncher.showBuyGoodsDialog(OtherShopActivity.this.getSupportFragmentManager(), productInfo.getId(), new Action() {
                    @Override
                    public void call() {
                        ((ShopCommonItem) view).setData(productInfo);
                    }
                });
            }
        };
        BuyGoodsListener buyGoodsListener = new BuyGoodsListener(this, list, callback);
        buyGoodsListener.setShowName(true);
        buyGoodsListener.setShowPrice(true);
        buyGoodsListener.setEditMode(false);
        buyGoodsListener.setItemWidthRatio(0.22f);
        return buyGoodsListener;
    }

    /**
     * Reads the getSoldStoreInfo reply. store_info and friend_info go through Gson, user_info goes
     * through the UserInfo constructor, and each entry of item_list and recommend_list becomes a
     * ProductInfo appended to its list.
     */
    public final void parseResponse(JSONObject response) {
        Gson parser = JsonUtils.getInstance();
        this.shopInfo = parser.fromJson(IModel.optJSONObject(response, "store_info").toString(), ShopInfo.class);
        this.userInfo = new UserInfo(IModel.optJSONObject(response, "user_info"));
        this.friendInfo = JsonUtils.getInstance().fromJson(IModel.optJSONObject(response, "friend_info").toString(), FriendInfo.class);
        JSONArray itemList = IModel.optJSONArray(response, "item_list");
        for (int i = 0; i < itemList.length(); i++) {
            JSONObject itemJson = IModel.optJSONObject(itemList, i);
            ProductInfo productInfo = new ProductInfo(itemJson);
            this.products.add(productInfo);
        }
        JSONArray recommendList = IModel.optJSONArray(response, "recommend_list");
        for (int i = 0; i < recommendList.length(); i++) {
            JSONObject itemJson = IModel.optJSONObject(recommendList, i);
            ProductInfo productInfo = new ProductInfo(itemJson);
            this.recommendProducts.add(productInfo);
        }
        this.isFavorite = IModel.optBoolean(response, "is_favorite");
        this.hasItemRedDot = IModel.optBoolean(response, "is_item_red_dot");
        // emotion_info is the only key checked with isNull before it is parsed.
        if (!response.isNull("emotion_info")) {
            this.emotionInfo = parser.fromJson(IModel.optJSONObject(response, "emotion_info").toString(), EmojiInfo.class);
        }
    }

    /**
     * Also called after a recommend result, so the panel flips whatever state it was in.
     */
    public final void toggleMoreOptionPanel() {
        // Visibility is chosen from the old flag before flipping it. A shown panel (true) becomes
        // GONE and the flag becomes false.
        this.rlMoreOption.setVisibility(this.isMoreOptionShown ? View.GONE : View.VISIBLE);
        this.isMoreOptionShown = !this.isMoreOptionShown;
    }

    public final void updateCollectButton() {
        // The label follows isFavorite, so this must run after each change to that flag.
        this.btnCollect.setText(this.isFavorite ? getString(R.string.B9) : getString(R.string.Eb));
    }

    public final void updateEmptyTips() {
        // INVISIBLE when the list has items, so the empty tip keeps its layout space.
        this.noProductText.setVisibility(this.products.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        this.noRecommendProductText.setVisibility(this.recommendProducts.size() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public final void updateViews() {
        // Six columns on tablets, three otherwise. Each list gets its
        // own layout manager and adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, this.isTablet ? 6 : 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.productList.setLayoutManager(gridLayoutManager);
        this.productList.setAdapter(createProductAdapter(this.products));
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, this.isTablet ? 6 : 3);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        this.recommendProductList.setLayoutManager(gridLayoutManager2);
        this.recommendProductList.setAdapter(createProductAdapter(this.recommendProducts));
        // Header values come from userInfo and shopInfo, so parseResponse must have filled them
        // first. The shop score drives both the comment widget and the level text.
        this.otherShopHeader.avatarView.setUserInfo(this.userInfo);
        VipNameView vipNameView = this.otherShopHeader.nickName;
        UserInfo userInfo2 = this.userInfo;
        vipNameView.setPlainName(userInfo2.vipLevel, NameFormatter.getDisplayName(userInfo2.uid, userInfo2.nickName));
        // A user level of 5 is shown as "LV.5".
        this.otherShopHeader.vipText.setText("LV." + this.userInfo.level);
        this.otherShopHeader.shopDescription.setText(this.shopInfo.getDescription());
        this.otherShopHeader.viewShopGrade.setGoodAndBadComment(this.shopInfo.getScore());
        this.otherShopHeader.tvShopLevel.setText(StateButton.getProgressHint(this.shopInfo.getScore()));
        this.rightButton.setBackgroundResource(R.drawable.Y7);
        // The more-options listener is attached only when updateViews runs, that is, after the
        // shop reply has been applied.
        this.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    OtherShopActivity.this.toggleMoreOptionPanel();
                }
            }
        });
        updateCollectButton();
        // GONE rather than INVISIBLE: without a red dot, the all-products button takes no space.
        this.allProductBtn.setVisibility(this.hasItemRedDot ? View.VISIBLE : View.GONE);
        updateEmptyTips();
        this.otherShopHeader.shopNameText.setText(this.shopInfo.getName());
        // Made visible here, after every view above has its data.
        this.scrollView.setVisibility(View.VISIBLE);
        FriendInfo friendInfo2 = this.friendInfo;
        // The friend decoration shows only when friendInfo exists and isFriend() returns exactly
        // 1; null or any other value hides it.
        if (friendInfo2 == null || friendInfo2.isFriend() != 1) {
            this.otherShopHeader.ivFriendDecorate.setVisibility(View.GONE);
        } else {
            this.otherShopHeader.ivFriendDecorate.setVisibility(View.VISIBLE);
        }
        EmojiInfo emojiInfo = this.emotionInfo;
        if (emojiInfo != null) {
            this.otherShopHeader.setEmotionStore(emojiInfo);
        }
    }

    @OnClick({5999})
    public void changeFavoriteState() {
        // Sends the opposite of the current state: 0 when it is a favorite, 1 when it is not. The
        // local flag is not changed until the server call succeeds.
        final int targetState = this.isFavorite ? 0 : 1;
        HashMap hashMap = new HashMap();
        hashMap.put("channel_id", this.shopId);
        hashMap.put("is_favorite", Integer.valueOf(targetState));
        requestSimple("chsStore/saveFavoriteStore", hashMap, null, Boolean.TRUE, Boolean.TRUE, new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                // The toast text is picked before isFavorite flips, so it depends on the state
                // being left.
                ToastHelper.INSTANCE.show(OtherShopActivity.this, OtherShopActivity.this.isFavorite ? OtherShopActivity.this.getString(R.string.wd) : OtherShopActivity.this.getString(R.string.i1));
                OtherShopActivity otherShopActivity = OtherShopActivity.this;
                otherShopActivity.isFavorite = !otherShopActivity.isFavorite;
                OtherShopActivity.this.updateCollectButton();
                OtherShopActivity otherShopActivity2 = OtherShopActivity.this;
                // Same flip as toggleMoreOptionPanel: a shown panel is hidden and the flag becomes
                // false.
                otherShopActivity2.rlMoreOption.setVisibility(otherShopActivity2.isMoreOptionShown ? View.GONE : View.VISIBLE);
                OtherShopActivity otherShopActivity3 = OtherShopActivity.this;
                otherShopActivity3.isMoreOptionShown = !otherShopActivity3.isMoreOptionShown;
                // Tells MyShopActivity and ShopActivity to reload after the favorite change.
                MyShopActivity.markNeedRefresh();
                ShopActivity.requestReload();
            }
        });
    }

    @OnClick({5565})
    public void clickAllProduct() {
        Intent intent = new Intent(this, CommodityAllActivity.class);
        // Passes the shop id under the same "shopId" key that this activity reads from its own
        // intent.
        intent.putExtra("shopId", this.shopId);
        startActivity(intent);
    }

    @OnClick({6033})
    public void clickRecommend() {
        Intent intent = new Intent(this, ArticlePublishVMActivity.class);
        intent.putExtra("shopInfo", this.shopInfo);
        // Request code 398 is the one onActivityResult checks.
        startActivityForResult(intent, 398);
    }

    @OnClick({8422})
    public void clickUserLayout() {
        // userInfo is set only once the shop reply has been parsed.
        ProfileNavigator.openProfile(this, this.userInfo.uid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for 398 toggles the panel, whatever resultCode is, including a cancel.
        if (requestCode == 398) {
            toggleMoreOptionPanel();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The content view is set before super.onCreate and ButterKnife.bind, so the bound views
        // exist when bind looks them up.
        setContentView(R.layout.s0);
        super.onCreate(bundle);
        ButterKnife.bind(this);
        this.shopId = getIntent().getStringExtra("shopId");
        this.isTablet = DeviceUtils.isTablet(this);
        // Without a shopId, no request is made and the views are never filled.
        if (this.shopId != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("channel_id", this.shopId);
            // The reply is requested as a JSONObject, cast back in onSuccess, parsed, and then
            // applied to the views.
            requestSimple("chsStore/getSoldStoreInfo", hashMap, JSONObject.class, Boolean.TRUE, Boolean.TRUE, new SuccessCallback() {
                @Override
                public void onSuccess(Object result) {
                    JSONObject jSONObject = (JSONObject) result;
                    OtherShopActivity.this.parseResponse(jSONObject);
                    OtherShopActivity.this.updateViews();
                }
            });
        }
        View findViewById = findViewById(R.id.Nf);
        View findViewById2 = findViewById(R.id.Gk);
        // Applies the status-bar margin to the Nf view, the right button and the shop header.
        applyStatusBarMarginToViews(findViewById, findViewById2, this.otherShopHeader);
    }
}
