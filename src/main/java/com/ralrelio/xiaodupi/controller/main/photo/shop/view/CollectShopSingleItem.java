/*
 * A shop tile that inflates its layout, binds four children, and in setData shows a ShopInfo's
 * name, loads its icon with a placeholder and passes its score to the GradeView. Whether the icon
 * passes BuyGoodsLauncher.isValidStoreUrl decides if the frame image is shown and if the icon gets
 * rounded corners.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.ImageLoader;
import unnamed.BuyGoodsLauncher;

public class CollectShopSingleItem extends RelativeLayout {
    @BindView(R.id.kp)
    public RoundedImageView shopImg;//专卖店头像 正方形的

    @BindView(R.id.w9)
    public GradeView gradeView;//进度条

    @BindView(R.id.nj)
    public TextView productName;//名称

    @BindView(R.id.ff)
    public ImageView coverCustomIV;//店铺框
    public ShopInfo shopInfo;

    public CollectShopSingleItem(Context context) {
        this(context, null);
    }

    public CollectShopSingleItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectShopSingleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.da, this);
        ButterKnife.bind(this);
    }

    public void setData(ShopInfo shopInfo) {
        // shopInfo must be non-null. Each call resets the frame visibility and the corner radius,
        // so a reused view never keeps the previous shop's look.
        this.shopInfo = shopInfo;
        this.productName.setText(shopInfo.getName());

        ImageLoader.with(getContext()).load(shopInfo.getIcon()).placeholder(R.drawable.K7).into(shopImg);
        boolean isCustomIcon = BuyGoodsLauncher.isValidStoreUrl(shopInfo.getIcon());
        if (isCustomIcon) {
            coverCustomIV.setVisibility(VISIBLE);
            // The radius is 4% of the screen width, treated as dp and then converted to px. For
            // example, a 1080 px screen gives 43.2 dp, which dpToPx scales again by density.
            shopImg.setCornerRadius(DensityUtils.dpToPx(getContext(), (float) (DeviceUtils.getScreenWidth(getContext()) * 0.04)));
        } else {
            coverCustomIV.setVisibility(GONE);
            shopImg.setCornerRadius(0);
        }

        // GradeView posts its measuring to run after layout, so the bar is drawn later and not
        // during this call.
        this.gradeView.setGoodAndBadComment(shopInfo.getScore());
    }
}
