/*
 * Extends the base header binding with the phone header's three extra views. Construction binds
 * the base fields first, then these; unbind clears these and then hands off to the base unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class MyShopPhoneHeader_ViewBinding extends MyShopBaseHeader_ViewBinding {
    public MyShopPhoneHeader phoneHeaderTarget;

    public MyShopPhoneHeader_ViewBinding(MyShopPhoneHeader myShopPhoneHeader, View view) {
        super(myShopPhoneHeader, view);
        this.phoneHeaderTarget = myShopPhoneHeader;
        // Required lookups: the phone layout must contain the credit row, name text and decoration
        // ids as well as all base ids.
        myShopPhoneHeader.rlCredit = Utils.findRequiredViewAsType(view, R.id.sl, "field 'rlCredit'", RelativeLayout.class);
        myShopPhoneHeader.tvShopName = Utils.findRequiredViewAsType(view, R.id.np, "field 'tvShopName'", XDPTextView.class);
        myShopPhoneHeader.shopDeco = Utils.findRequiredViewAsType(view, R.id.jp, "field 'shopDeco'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyShopPhoneHeader myShopPhoneHeader = this.phoneHeaderTarget;
        if (myShopPhoneHeader != null) {
            this.phoneHeaderTarget = null;
            myShopPhoneHeader.rlCredit = null;
            myShopPhoneHeader.tvShopName = null;
            myShopPhoneHeader.shopDeco = null;
            // Calling the base unbind here clears the shared fields and the base target too, so
            // one unbind on this object releases everything.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
