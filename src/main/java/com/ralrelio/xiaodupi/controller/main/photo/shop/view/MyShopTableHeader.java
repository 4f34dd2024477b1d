/*
 * Tablet variant of the "my shop" header, adding only a shop name text. updateShop shows or hides
 * the open-shop and create-shop views and, for an open shop, shows its name and makes the cover
 * area open the shop editor. Unlike the phone header it hides the cover area itself when the shop
 * is not open and applies no extra sizing.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.EditShopActivity;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import unnamed.ClickInvoker;

public class MyShopTableHeader extends MyShopBaseHeader {
    @BindView(7773)
    public XDPTextView tvShopName;

    public MyShopTableHeader(Context context) {
        this(context, null);
    }

    public MyShopTableHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyShopTableHeader(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void updateShop(ShopInfo shopInfo, boolean isOpen) {

        this.rlIncome.setVisibility(isOpen?View.VISIBLE:View.GONE);
        this.rlShopCredit.setVisibility(isOpen?View.VISIBLE:View.GONE);
        // Hiding shopOutlookLayout when not open also makes its click listener unreachable in that
        // state.
        this.shopOutlookLayout.setVisibility(isOpen?View.VISIBLE:View.GONE);
        this.createShopBtn.setVisibility(!isOpen ? View.VISIBLE:View.GONE);
        this.llOnShopCredit.setVisibility(!isOpen ? View.VISIBLE:View.GONE);
        this.tvNewShopProvision.setVisibility(!isOpen ? View.VISIBLE:View.GONE);

        if (isOpen) {
            this.tvShopName.setText(shopInfo.getName());
            this.shopOutlookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickInvoker.onClick(view)) {
                        MyShopTableHeader.this.getContext().startActivity(new Intent(MyShopTableHeader.this.getContext(), EditShopActivity.class));
                    }
                }
            });
            return;
        }
        // shopInfo is read only when isOpen is true, so it may be null in this branch.
        this.tvShopName.setText(R.string.Db);
    }

    @Override
    public int getLayoutId() {
        return R.layout.L8;
    }
}
