/*
 * Displays one product as an image, a name and a price. initView inflates and binds the layout and
 * sizes the image and name by screen ratios. setData then stores the ProductInfo and fills the
 * three views.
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

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import unnamed.ImageLoader;
import unnamed.ReportHelper;
import unnamed.ScreenRatioUtils;

public class ProductSingleView extends RelativeLayout {
    @BindView(6262)
    public ImageView contentImg;

    @BindView(7200)
    public TextView moneyText;

    @BindView(7212)
    public TextView name;
    public ProductInfo product;

    public ProductSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.P8, this);
        ButterKnife.bind(this);
        // The image uses 0.37 for both ratios, while the name below passes 0.32 and -1.0.
        ScreenRatioUtils.setSizeRatio(this.contentImg, 0.37f, 0.37f);
        ScreenRatioUtils.setSizeRatio(this.name, 0.32f, -1.0f);
    }

    public void setData(ProductInfo product) {
        this.product = product;
        // A product that ReportHelper marks as reported gets a fixed drawable, and its image url
        // is never loaded.
        if (ReportHelper.INSTANCE.isProductReported(getContext(), product.getId())) {
            this.contentImg.setImageResource(R.drawable.H4);
        } else {
            ImageLoader.with(getContext()).load(this.product.firstImageUrl).placeholder(R.drawable.h1).into(this.contentImg);
        }
        this.name.setText(this.product.name);
        // Concatenating with "" hands setText the price in String form.
        this.moneyText.setText(product.price + "");
    }
}
