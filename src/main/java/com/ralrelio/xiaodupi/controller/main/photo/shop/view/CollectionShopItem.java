/*
 * A shop card that shows a ShopInfo's name, owner avatar and icon, and opens OtherShopActivity for
 * that shop when the icon is tapped. initView inflates and binds the layout, then sizes the icon,
 * the cover area and the store margin as ratios of the screen. setData fills the views and picks
 * the frame and corner radius the same way as the single-item tile. Clicks reach onViewClicked
 * through the generated binding.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.OtherShopActivity;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.ImageLoader;
import unnamed.BuyGoodsLauncher;
import unnamed.ScreenRatioUtils;

public class CollectionShopItem extends RelativeLayout {
    @BindView(R.id.kp)
    public RoundedImageView shopImg;//专卖店头像，正方形的，图片使用setCornerRadius控制圆角大小

    @BindView(R.id.y)
    public RoundedAvatarView avatar;//用户头像

    @BindView(R.id.np)
    public TextView shopName;//专卖店名称

    @BindView(R.id.F)
    public RelativeLayout avatarLayout;//头像区域

    @BindView(R.id.ff)
    public ImageView coverCustomIV;

    @BindView(R.id.om)
    public RelativeLayout storeCoverRL;

    @BindView(R.id.nm)
    public RelativeLayout rlStore;

    public ShopInfo shopInfo;
    /**
     * Kept from the constructor and used to start the activity on a tap.
     */
    public Context context;

    public CollectionShopItem(Context context) {
        this(context, null);
    }

    public CollectionShopItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionShopItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.F7, this);
        ButterKnife.bind(this);
        // The ratio calls read bound fields, so they must come after ButterKnife.bind.
        ScreenRatioUtils.setSizeRatio(shopImg,0.26f,0.26f);
        ScreenRatioUtils.setSizeRatio(storeCoverRL,0.22f,0.22f);
        ScreenRatioUtils.setMarginRatio(rlStore,0,-1,0.01f,-1);

    }

    /**
     * shopInfo is stored for the click handler, so setData must run before the icon can be tapped.
     */
    public void setData(ShopInfo shopInfo,boolean isFromCollectionActivity) {
        this.shopInfo = shopInfo;
        shopName.setText(shopInfo.getName());
        avatar.setUserInfo(shopInfo.getUserInfo());


        ImageLoader.with(getContext()).load(shopInfo.getIcon()).placeholder(R.drawable.K7).into(shopImg);
        boolean isCustomIcon = BuyGoodsLauncher.isValidStoreUrl(shopInfo.getIcon());
        if (isCustomIcon) {
            coverCustomIV.setVisibility(VISIBLE);
            // The same radius as in the single-item tile: 4% of the screen width in dp, for
            // example 43.2 dp on a 1080 px screen.
            shopImg.setCornerRadius(DensityUtils.dpToPx(getContext(), (float) (DeviceUtils.getScreenWidth(getContext()) * 0.04)));
        } else {
            coverCustomIV.setVisibility(GONE);
            shopImg.setCornerRadius(0);
        }
    }

    @OnClick({R.id.kp,R.id.y})
    public void onViewClicked(View view) {
        // The icon and the avatar both route here, but only the icon id leads to an action; an
        // avatar tap does nothing in this method.
        if(view.getId()==R.id.kp){
            Intent intent = new Intent(getContext(), OtherShopActivity.class);
            // The shop id travels under the extra key "shopId", which the receiving activity must
            // read.
            intent.putExtra("shopId", this.shopInfo.getId());
            context.startActivity(intent);
        }
    }
}
