/*
 * Shows one shop product card with an image, a price, a name, an optional state button and a
 * sold-out mark, filled either from an Order or from a ProductInfo. The constructor inflates the
 * layout and binds the view fields, so every later call can use them. Call updateStyle or setSize
 * before setData(ProductInfo), because they compute imageSize, which that overload uses as the
 * decode size of its image request; until one of them runs, imageSize is 0. Both setData overloads
 * show a fixed drawable instead of loading the picture when ReportHelper reports the item's id.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shop.Order;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import androidx.core.content.ContextCompat;
import unnamed.ImageLoader;
import unnamed.ImageRequests;
import unnamed.ReportHelper;
import unnamed.ScreenRatioUtils;

public class ShopCommonItem extends RelativeLayout{
    @BindView(R.id.bf)
    public ImageView soldOutIV;
    @BindView(R.id.A6)
    public RoundedImageView contentImg;
    @BindView(R.id.rh)
    public TextView nameText;
    @BindView(R.id.t9)
    public TextView goldText;
    @BindView(R.id.rq)
    public StateButton stateButton;
    @BindView(R.id.Sg)
    public RelativeLayout mainLayout;
    @BindView(R.id.Bm)
    public RelativeLayout rootLayout;
    @BindView(R.id.Tf)
    public TextView line;

    /**
     * Pixel edge length requested from the image loader in setData(ProductInfo). It is screen
     * width times the size ratio, halved again on tablets.
     */
    public int imageSize;
    public ProductInfo product;
    public Order order;

    public ShopCommonItem(Context context) {
        this(context, null);
    }

    public ShopCommonItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCommonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflates into this view itself, so the layout's children become children of this
        // RelativeLayout. ButterKnife.bind must come after this, because the bound fields stay
        // null until it runs.
        inflate(getContext(), R.layout.M6, this);
        ButterKnife.bind(this);
    }

    public void setRootMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // Four zero margins count as no change, so rootLayout keeps its existing margins; this
        // method cannot reset margins to zero.
        if (leftMargin != 0 || topMargin != 0 || rightMargin != 0 || bottomMargin != 0) {
            RelativeLayout.LayoutParams lp = (LayoutParams) rootLayout.getLayoutParams();
            lp.leftMargin = leftMargin;
            lp.rightMargin = rightMargin;
            lp.topMargin = topMargin;
            lp.bottomMargin = bottomMargin;
            // Setting the params again makes the view lay itself out with the new margins.
            rootLayout.setLayoutParams(lp);
        }
    }

    /**
     * 更新商品样式
     * @param showLine 底部划线是否显示
     * @param scale 显示比例
     * @param showCircleBg 显示圆型背景
     * @param seleted 是否点击状态
     */
    public void updateStyle(boolean showLine, float scale, boolean showCircleBg, boolean seleted){
        line.setVisibility(showLine? VISIBLE : INVISIBLE);
        int bg = seleted ? R.drawable.g9 : R.drawable.f9;
        mainLayout.setBackground(ContextCompat.getDrawable(getContext(), bg));
        // mainLayout padding is given in dp here, while the image padding below is in raw pixels.
        int padding = DensityUtils.dp2px(getContext(), 8.0F);
        mainLayout.setPadding(padding, padding, padding, padding);
        int radius = showCircleBg ? R.dimen.j0 : R.dimen.k0;
        this.contentImg.setCornerRadiusDimen(radius);
        if(showCircleBg){
            // Raw pixel padding of 8 on tablets and 12 otherwise, which insets the image inside
            // the background set next.
            padding = DeviceUtils.isTablet(getContext()) ? 8 : 12;
            this.contentImg.setPadding(padding, padding, padding, padding);
            this.contentImg.setBackgroundResource(R.drawable.E7);
        } else {
            this.contentImg.setPadding(0, 0, 0, 0);
            // Resource id 0 clears the background, which undoes an earlier circle style when the
            // view is restyled.
            this.contentImg.setBackgroundResource(0);
        }
        // On tablets with the divider shown, the ratio is halved before the view is sized.
        if(DeviceUtils.isTablet(getContext()) && showLine){
            scale /= 2;
        }
        ScreenRatioUtils.setSizeRatio(contentImg, scale, scale);

        // imageSize uses the already halved scale and is halved once more on tablets. With scale
        // 0.4 and the line shown on a 1200 px tablet, the view gets 0.2, and imageSize goes from
        // 240 to 120 px.
        imageSize = (int) (DeviceUtils.getScreenWidth(getContext()) * scale);
        if(DeviceUtils.isTablet(getContext())){
            imageSize /= 2;
        }
    }

    public void setData(Order order) {
        this.order = order;
        // Reported items get a fixed drawable instead of a network load.
        if (ReportHelper.INSTANCE.isProductReported(getContext(), order.itemId)){
            this.contentImg.setImageResource(R.drawable.H4);
        }else{
            // No size override is applied here, unlike in setData(ProductInfo).
            ImageLoader.with(getContext()).load(order.productInfo.getFirstImageUrl()).placeholder(R.drawable.h1).into(this.contentImg);
        }
        this.goldText.setText(String.valueOf(order.productInfo.getPrice()));
        this.nameText.setText(String.valueOf(order.productInfo.getName()));
        // The state button is filled from the order and shown; the product overload hides it.
        this.stateButton.setData(order);
        this.stateButton.setVisibility(VISIBLE);
    }

    public void setData(ProductInfo product) {
        this.product = product;
        if (ReportHelper.INSTANCE.isProductReported(getContext(), product.getId())){
            this.contentImg.setImageResource(R.drawable.H4);
        }else{
            ImageRequests rb = ImageLoader.with(getContext())
                    .load(product.getFirstImageUrl())
                    .placeholder(R.drawable.h1);
            // Requests a square image of imageSize pixels, so updateStyle or setSize must have set
            // imageSize first.
            rb.override(imageSize, imageSize).into(this.contentImg);
        }
        this.goldText.setText(String.valueOf(product.getPrice()));
        this.nameText.setText(product.getName());
        this.stateButton.setVisibility(GONE);
        // The sold-out badge shows only when the status is exactly sold_out. Any other status
        // hides it, so a reused view does not keep an old badge.
        this.soldOutIV.setVisibility(product.getStatus().equals("sold_out") ? VISIBLE : GONE);
    }

    /**
     * Same sizing as the end of updateStyle, but without halving the ratio for the divider case.
     * Size 0.3 on a 1080 px phone gives imageSize 324.
     */
    public void setSize(float size) {
        ScreenRatioUtils.setSizeRatio(contentImg, size, size);

        imageSize = (int) (DeviceUtils.getScreenWidth(getContext()) * size);
        if(DeviceUtils.isTablet(getContext())){
            imageSize /= 2;
        }
    }
}
