/*
 * Phone variant of the "my shop" header, adding a shop name text, a credit row and a decoration
 * area. The base constructor inflates and binds the layout, then this constructor sizes the
 * decoration area. updateShop flips between the open-shop views and the create-shop views, and for
 * an open shop shows its name and makes the cover area open the shop editor.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.EditShopActivity;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import unnamed.ClickInvoker;
import unnamed.ScreenRatioUtils;

public class MyShopPhoneHeader extends MyShopBaseHeader {
    @BindView(7773)
    public XDPTextView tvShopName;

    @BindView(7497)
    public RelativeLayout rlCredit;

    @BindView(7769)
    public RelativeLayout shopDeco;

    public MyShopPhoneHeader(Context context) {
        this(context, null);
    }

    public MyShopPhoneHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyShopPhoneHeader(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // shopDeco is bound only by the base constructor, so this sizing has to follow the super
        // call.
        ScreenRatioUtils.setSizeRatio(this.shopDeco, 0.65f, -1.0f);
    }

    @Override
    public void updateShop(ShopInfo shopInfo, boolean isOpen) {

        // The first three views are shown only for an open shop and the last three only for an
        // unopened one, so each state shows exactly one group.
        this.rlIncome.setVisibility(isOpen?View.VISIBLE:View.GONE);
        this.rlShopCredit.setVisibility(isOpen?View.VISIBLE:View.GONE);
        this.rlCredit.setVisibility(isOpen?View.VISIBLE:View.GONE);
        this.createShopBtn.setVisibility(!isOpen ? View.VISIBLE:View.GONE);
        this.llOnShopCredit.setVisibility(!isOpen ? View.VISIBLE:View.GONE);
        this.tvNewShopProvision.setVisibility(!isOpen ? View.VISIBLE:View.GONE);

        if (isOpen) {
            this.tvShopName.setText(shopInfo.getName());
            this.shopOutlookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The editor starts only when ClickInvoker.onClick returns false for this
                    // view.
                    if (!ClickInvoker.onClick(view)) {
                        MyShopPhoneHeader.this.getContext().startActivity(new Intent(MyShopPhoneHeader.this.getContext(), EditShopActivity.class));
                    }
                }
            });
            // When the shop is not open, shopInfo is never read, so it may be null then; a
            // listener set by an earlier open call is not removed.
            return;
        }
        this.tvShopName.setText(R.string.Db);
    }

    @Override
    public int getLayoutId() {
        return R.layout.K8;
    }
}
