/*
 * A RelativeLayout row that inflates its own layout, binds three child views through ButterKnife,
 * and shows the state of one order. updateState stores the order and shows or hides the dotted
 * image, then either fills the button and product name from the order or hides the button and
 * shows a fixed string resource.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shop.Order;

public class BuyStateItemView extends RelativeLayout {

    @BindView(R.id.b7)
    public ImageView dottedImg;//虚线＋箭头

    @BindView(R.id.rq)
    public StateButton stateBtn;//灰色按钮

    @BindView(R.id.oa)
    public TextView nameText;//产品名称

    /**
     * Set on every updateState call, including empty ones, so it holds whatever the caller last
     * passed.
     */
    public Order order;
    public BuyStateItemView(Context context) {
        this(context, null);
    }

    public BuyStateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyStateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because bind looks up the child ids inside the
     * layout just attached to this view.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.m7, this);
        ButterKnife.bind(this);

    }

    /**
     * When isEmpty is false, order and order.productInfo must be non-null, since both are
     * dereferenced.
     */
    public void updateState(Order order,boolean isHiddenImg,boolean isEmpty){
        this.order = order;
        this.dottedImg.setVisibility(isHiddenImg ? View.INVISIBLE : View.VISIBLE);
        if (!isEmpty){
            this.stateBtn.setData(this.order);
            this.nameText.setText(this.order.productInfo.name);
            this.stateBtn.setVisibility(View.VISIBLE);

        }else {
            // INVISIBLE rather than GONE keeps the button's space, so empty rows stay the same
            // size as filled ones.
            this.stateBtn.setVisibility(View.INVISIBLE);
            this.nameText.setText(this.getContext().getString(R.string.Dd));
        }

    }
}
