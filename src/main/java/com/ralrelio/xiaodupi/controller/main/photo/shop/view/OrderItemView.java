/*
 * Shows one order row: product image, price, product name and a state button. The constructor
 * inflates and binds the layout and sizes the image areas by screen ratio. setData fills the row
 * from an Order and replaces the product image with a fixed drawable when the product has been
 * reported.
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
import com.ralrelio.xiaodupi.model.shop.Order;

import unnamed.ImageLoader;
import unnamed.ReportHelper;
import unnamed.ScreenRatioUtils;

public class OrderItemView extends RelativeLayout {

    @BindView(6262)
    public ImageView contentImg;

    @BindView(6472)
    public TextView goldText;

    @BindView(7212)
    public TextView nameText;

    public Order order;
    @BindView(7880)
    public StateButton stateButton;

    @BindView(8693)
    public RelativeLayout windowLayout;

    public OrderItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.T8, this);
        ButterKnife.bind(this);
        // Sizing uses bound fields, so it must follow binding.
        ScreenRatioUtils.setSizeRatio(this.windowLayout, 0.3f, -1.0f);
        ScreenRatioUtils.setSizeRatio(this.contentImg, 0.25f, 0.25f);
    }

    /**
     * Expects order.productInfo to be non-null, since both the name and the image URL are read
     * from it.
     */
    public void setData(Order order) {
        this.order = order;
        // The price is shown as its plain string form, with no formatting.
        this.goldText.setText(String.valueOf(order.price));
        this.nameText.setText(this.order.productInfo.name);
        this.stateButton.setData(this.order);
        // A reported product never triggers a remote image load; its image is set from a local
        // drawable instead.
        if (ReportHelper.INSTANCE.isProductReported(getContext(), order.itemId)) {
            this.contentImg.setImageResource(R.drawable.H4);
        } else {
            // The placeholder shows while the remote image loads.
            ImageLoader.with(getContext()).load(order.productInfo.firstImageUrl).placeholder(R.drawable.h1).into(this.contentImg);
        }
    }
}
