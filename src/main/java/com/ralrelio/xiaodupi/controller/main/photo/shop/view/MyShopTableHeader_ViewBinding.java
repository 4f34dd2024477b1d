/*
 * Adds the table header's shop name text to the base header binding, binding it after the base
 * fields and clearing it before the base unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;

import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class MyShopTableHeader_ViewBinding extends MyShopBaseHeader_ViewBinding {
    public MyShopTableHeader tableHeaderTarget;

    public MyShopTableHeader_ViewBinding(MyShopTableHeader myShopTableHeader, View view) {
        super(myShopTableHeader, view);
        this.tableHeaderTarget = myShopTableHeader;
        // Required lookup, so the table layout must contain this id in addition to all base ids.
        myShopTableHeader.tvShopName = Utils.findRequiredViewAsType(view, R.id.np, "field 'tvShopName'", XDPTextView.class);
    }

    @Override
    public void unbind() {
        MyShopTableHeader myShopTableHeader = this.tableHeaderTarget;
        if (myShopTableHeader != null) {
            this.tableHeaderTarget = null;
            myShopTableHeader.tvShopName = null;
            // Also clears the base fields and base target, so a single unbind releases all
            // bindings.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
