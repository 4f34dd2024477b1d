/*
 * Builds the header of the shop screen: the user's avatar and shop name, order and purchase
 * buttons with badges, friend avatar views, mall entrances and a grid of recommended goods. The
 * constructor creates the lists, then initView inflates the layout, binds the views, sets up the
 * goods grid and applies offsets based on screen size. It then shows the layout that matches
 * whether the user has a store. setShopInfo later refreshes the goods, shop name, friend views and
 * badges in one pass. Clicks start activities, navigate by ARouter path, or report to the
 * ShopHeaderListener, which is also told when the first goods item is bound.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.BuyListActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.MyShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.OrderListActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement.CommodityAddActivity;
import com.ralrelio.xiaodupi.model.shop.ShopFriendInfo;
import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import unnamed.BadgeManager;
import unnamed.UserInfoManager;
import unnamed.ScreenRatioUtils;

public class ShopHeaderView extends RelativeLayout {
    @BindView(7773)
    public TextView shopNameText;
    @BindView(6692)
    public ImageView ivBottomMallEntrance;


    @BindView(7533)
    public RelativeLayout rlMallBg;
    @BindView(6852)
    public ImageView ivTopMallEntance;
    @BindView(7995)
    public LinearLayout topRightLayout;
    @BindView(7775)
    public RelativeLayout shopNameLayout;
    @BindView(6542)
    public RelativeLayout infoLayout;
    @BindView(7001)
    public RelativeLayout mapLayout;
    @BindView(7305)
    public ScaleButton orderRecordBtn;
    @BindView(7301)
    public ImageView orderBadge;
    @BindView(6341)
    public ScaleButton emotionBtn;
    @BindView(6320)
    public ImageView dpcoinBadge;
    @BindView(7540)
    public RelativeLayout rlNoShopBuy;
    @BindView(7271)
    public RelativeLayout noShopBuyLayout;
    @BindView(7272)
    public ScaleButton noShopBuyRecordBtn;
    @BindView(6067)
    public ScaleButton buyOrderBtn;
    @BindView(6064)
    public ImageView buyBadge;
    @BindView(6236)
    public ScaleButton collectionBtn;
    @BindView(5822)
    public RoundedAvatarView avatarView;
    @BindView(5560)
    public ScaleButton addShopBtn;
    @BindView(7667)
    public RecyclerView rvMall;
    @BindView(7273)
    public ImageView noShopOrderBadge;

    @BindView(7211)
    public ImageView myShopEnterBtn;
    @BindView(6792)
    public View middleShadeBg;
    /**
     * Friend avatar views that setShopInfo fills in list order; the list starts empty.
     */
    public ArrayList<ShopFriendView> friendViews;

    public GoodsAdapter goodsAdapter;
    public Context context;
    public ShopHeaderListener shopHeaderListener;
    public OnGoodsClickListener clothesDetailListener;
    public ArrayList<ObjectAnimator> animators;
    /**
     * The first item view bound by the adapter. This class assigns it only while it is null, so
     * onFirstItemReady fires on the first bind.
     */
    public ShopRecommendMallItemView firstItemView = null;

    public ShopHeaderView(Context context) {
        this(context, null);
    }

    public ShopHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lists and the context are set before initView, because the adapter built there uses
        // context when it creates item views.
        friendViews = new ArrayList<>();
        animators = new ArrayList<>();
        this.context = context;
        initView();
    }

    @OnClick({6852, 6692})
    public void clickMallEntrance() {
        // The top and bottom mall entrances both open this route.
        ARouter.getInstance().build("/chs/ShopMallActivity").navigation(getContext());
    }
    
    @OnClick(6737)
    public void clickIvDpcoinShop(){
    }

    @OnClick(6744)
    public void clickIvEmojiShop(){
        ARouter.getInstance().build("/chs/EmojiShopNew").navigation(getContext());
    }

    @OnClick(5560)
    public void addShop() {
        Intent intent = new Intent(getContext(), CommodityAddActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(5822)
    public void clickAvatar() {
        startMyShop();
    }

    @OnClick(7211)
    public void clickShopBtn() {
        startMyShop();
    }

    @OnClick(6236)
    public void clickCollectionBtn() {
        int[] location = new int[2];
        collectionBtn.getLocationOnScreen(location);
        // Reports the button's vertical center in screen pixels: a top at 800 px and a height of
        // 100 give 850. Expects setShopHeaderListener to have been called first.
        shopHeaderListener.onCollectionAnchor(location[1] + collectionBtn.getHeight() / 2);
    }

    @OnClick(6341)
    public void clickEmotionStore() {
        // Passes the current user's id as uid to the emoji route.
        ARouter.getInstance().build("/chs/MineEmoji")
                .withString("uid", UserInfoManager.instance.getUserId())
                .navigation(getContext());
    }

    public final void startMyShop(){
        Intent intent = new Intent(getContext(), MyShopActivity.class);
        getContext().startActivity(intent);
    }

    public final void startBuyList(){
        // The intent is built with the application context but started from the view's context.
        Intent intent = new Intent(getContext().getApplicationContext(), BuyListActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(6067)
    public void buyRecordBtn() {
        startBuyList();
    }

    @OnClick(7272)
    public void clickBuylist() {
        startBuyList();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext().getApplicationContext());
        inflater.inflate(R.layout.X9, this);
        ButterKnife.bind(this);
        //商城style赋值
        GridLayoutManager manager = new GridLayoutManager(getContext(), DeviceUtils.isTablet(getContext())? 3 : 2);
        // Every position takes one span, so each item fills exactly one cell.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                    return 1;
            }
        });

        rvMall.setLayoutManager(manager);
        rvMall.setNestedScrollingEnabled(false);
        if(DeviceUtils.isTablet(getContext())){
            rvMall.addItemDecoration(new ThreeColumnItemDecoration());
        } else {
            rvMall.addItemDecoration(new TwoColumnItemDecoration());
        }
        
        goodsAdapter = new GoodsAdapter();
        rvMall.setAdapter(goodsAdapter);


        //小店顶部布局偏移量
        RelativeLayout.LayoutParams paramsShopName = (LayoutParams) infoLayout.getLayoutParams();
        // Negative bottom margin of 5% of screen width, which is -54 px on a 1080 px wide screen.
        paramsShopName.setMargins(0, 0, 0, (int) (DeviceUtils.getScreenWidth(getContext()) * -0.05f));
        infoLayout.setLayoutParams(paramsShopName);

        //商城模块偏移量
        LayoutParams layoutParams = (LayoutParams) rlMallBg.getLayoutParams();
        // Negative top margin of 8.5% of screen width. On 1080 px the product is -91.8, and the
        // int cast truncates it toward zero to -91.
        layoutParams.setMargins(0, (int) (DeviceUtils.getScreenWidth(getContext()) * -0.085f), 0, 0);
        rlMallBg.setLayoutParams(layoutParams);

        ScreenRatioUtils.setMarginRatio(orderBadge, -1, 0.009f, 0.009f, -1);
        ScreenRatioUtils.setMarginRatio(buyBadge, -1, 0.009f, 0.009f, -1);
        ScreenRatioUtils.setMarginRatio(noShopOrderBadge, -1, 0.009f, 0.009f, -1);
        LayoutParams params = (LayoutParams) middleShadeBg.getLayoutParams();
        // The height is 20.3% of screen height on tablets and 27.7% otherwise, and the bottom
        // margin is minus half of it. A 2000 px tall phone gives 554 px and -277 px.
        params.height = (int) (DeviceUtils.getScreenHeight() * (DeviceUtils.isTablet(getContext()) ? 0.203 : 0.277));
        params.setMargins(0, 0, 0, -params.height / 2);
        middleShadeBg.setLayoutParams(params);
        middleShadeBg.setVisibility(VISIBLE);

        UserInfo userInfo = UserInfoManager.instance.getUserInfoLiveData().getValue();
        // The avatar loads only if user info is already in the live data; otherwise it is left
        // unset here.
        if (null != userInfo) {
            avatarView.loadAvatars(userInfo.avatarBorder, userInfo.getTeenagerAvatarImage(), userInfo.vipLevel, "");
        }
        // The initial visibility comes from the stored store flag; setShopInfo later applies the
        // same rules to its own argument.
        updateShopState(UserInfoManager.instance.hasStore());
    }

    public final void updateShopState(boolean isShop) {
        // With a store, the shop name and the top-right buttons show and the no-shop purchase area
        // hides; without one it is the reverse. The name layout goes INVISIBLE and keeps its
        // space, while the others go GONE.
        shopNameLayout.setVisibility(isShop ? VISIBLE : INVISIBLE);
        topRightLayout.setVisibility(isShop ? VISIBLE : GONE);
        noShopBuyLayout.setVisibility(isShop ? GONE : VISIBLE);
        rlNoShopBuy.setVisibility(isShop ? GONE : VISIBLE);
        emotionBtn.setVisibility(isShop ? VISIBLE : GONE);
    }

    public View getStoreHeader(){
        return ivTopMallEntance;
        
    }

    public void setShopInfo(boolean isHasStore, List<GoodsModel> list, String shopName, List<ShopFriendInfo> shopFriendInfoList, boolean isShopOrder, boolean isMyOrder) {
        // The adapter keeps the given list itself, so later edits to that list show after the next
        // notify.
        goodsAdapter.setGoods(list);
        goodsAdapter.notifyDataSetChanged();
        shopNameText.setText(shopName);
        shopNameLayout.setVisibility(isHasStore ? VISIBLE : INVISIBLE);
        topRightLayout.setVisibility(isHasStore ? VISIBLE : GONE);
        noShopBuyLayout.setVisibility(isHasStore ? GONE : VISIBLE);
        rlNoShopBuy.setVisibility(isHasStore ? GONE : VISIBLE);
        emotionBtn.setVisibility(isHasStore ? VISIBLE : GONE);
        // Fills the smaller of the two counts. With 3 friend views and 2 records, two views are
        // filled and the third is hidden; any extra records are ignored.
        int displayCnt = friendViews.size() > shopFriendInfoList.size() ? shopFriendInfoList.size() : friendViews.size();
        for (int i = 0; i < friendViews.size(); i++) {
            ShopFriendView v = friendViews.get(i);
            if (i < displayCnt) {
                v.setData(shopFriendInfoList.get(i), context);
                v.setVisibility(VISIBLE);
            } else {
                // INVISIBLE keeps unused slots taking space, so the row does not shift.
                v.setVisibility(INVISIBLE);
            }
        }

        orderBadge.setVisibility(isShopOrder ? VISIBLE : INVISIBLE);
        buyBadge.setVisibility(isMyOrder ? VISIBLE : INVISIBLE);
        // noShopOrderBadge mirrors buyBadge, and both follow isMyOrder.
        noShopOrderBadge.setVisibility(isMyOrder ? VISIBLE : INVISIBLE);

        //商城帮砍积分商城模块提示红点
        int count = BadgeManager.getInstance().getBadgeCount(BadgeManager.BadgeType.BARGAIN);
        // The badge shows for any positive bargain badge count.
        dpcoinBadge.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
    }

    public void refreshGoodsItem(GoodsModel item, int position) {
        // Only the position is used to redraw, so the item must already be at that position in the
        // adapter's list.
        goodsAdapter.notifyItemChanged(position);
    }

    @OnClick(7305)
    public void orderRecordBtn() {
        Intent intent = new Intent(getContext().getApplicationContext(), OrderListActivity.class);
        getContext().startActivity(intent);
    }

    public class TwoColumnItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The adapter position decides the column: even positions are on the left and odd ones
            // on the right.
            int column = parent.getChildAdapterPosition(view);

            int screenWidth = DeviceUtils.getScreenWidth(getContext());
            int space;
            // On a 1080 px screen, space is 63. Left items get 63 left and 31 right, and right
            // items get 31 left and 63 right. That makes the outer edges 63 and the middle gap 62,
            // with a bottom of 63.
            if(column % 2 == 0){
                space = (int) (screenWidth * 0.0587f);
                outRect.left = space;
                space = space / 2;
            } else {
                space = (int) (screenWidth * 0.0587f);
                outRect.left = space / 2;
            }
            outRect.right = space;
            outRect.bottom = (int) (screenWidth * 0.0587f);
        }
    }

    public class ThreeColumnItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int column = parent.getChildAdapterPosition(view);

            int screenWidth = DeviceUtils.getScreenWidth(getContext());
            int space;
            // The position mod 3 picks the column.
            int temp = column % 3;
            // On a 1536 px screen the spaces are 45 and 67. Column 0 gets 45 left and 22 right,
            // column 1 gets 33 on both sides, and column 2 gets 22 left and 45 right. That leaves
            // 45 at the edges and 55 between columns, with a bottom of 45.
            if(temp == 0){
                space = (int) (screenWidth * 0.0293f);
                outRect.left = space;
                space = space / 2;
            } else if(temp == 1){
                space = (int) (screenWidth * 0.044f);
                outRect.left = space / 2;
                space = space / 2;
            } else {
                space = (int) (screenWidth * 0.0293f);
                outRect.left = space / 2;
            }
            outRect.right = space;
            outRect.bottom = (int) (screenWidth * 0.0293f);
        }
    }

    public class GoodsAdapter extends RecyclerView.Adapter {

        public List<GoodsModel> goods;

        public GoodsAdapter() {
            goods = new ArrayList<>();
        }

        public void setGoods(List<GoodsModel> goods) {
            // Stores the caller's list reference, and the caller must call a notify method
            // afterward, as setShopInfo does.
            this.goods = goods;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All items share one view type, and each gets a new item view made with the header's
            // context.
            RecyclerView.ViewHolder vh = new GoodsViewHolder(new ShopRecommendMallItemView(context));
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ShopRecommendMallItemView itemView = (ShopRecommendMallItemView) holder.itemView;
            itemView.setData(goods.get(position));
            // position is captured at bind time, while goods is read at click time, so the
            // listener gets the current list.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    
                    if (clothesDetailListener != null) {
                        clothesDetailListener.onGoodsClick(goods, position);
                    }
                }
            });
            // The first bound item view is stored and the header listener is notified; after that,
            // this block is skipped.
            if(firstItemView == null) {
                firstItemView = itemView;
                if (shopHeaderListener != null) {
                    shopHeaderListener.onFirstItemReady();
                }
            }
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        public class GoodsViewHolder extends RecyclerView.ViewHolder {

            public GoodsViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    public interface ShopHeaderListener {
        /**
         * Receives the collection button's vertical center in screen pixels.
         */
        void onCollectionAnchor(int centerY);
        /**
         * Called once the first goods item view has been bound and stored in firstItemView.
         */
        void onFirstItemReady();
    }

    public void setOnClickClothesDetailListener(OnGoodsClickListener onClothesShowListener) {
        this.clothesDetailListener = onClothesShowListener;
    }

    public void setShopHeaderListener(ShopHeaderListener headerListener) {
        this.shopHeaderListener = headerListener;
    }

    public interface OnGoodsClickListener{
        /**
         * Receives the whole goods list and the position that was tapped.
         */
        void onGoodsClick(List<GoodsModel> items, int index);
    }
    
}
