/*
 * Binds the fifteen shared header views of a MyShopBaseHeader from its inflated layout, and nulls
 * them all on unbind. The phone and table header bindings extend this class, call this constructor
 * first, and call unbind here after clearing their own fields. The target field guards against a
 * second unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class MyShopBaseHeader_ViewBinding implements Unbinder {
    public MyShopBaseHeader target;

    public MyShopBaseHeader_ViewBinding(MyShopBaseHeader myShopBaseHeader, View view) {
        this.target = myShopBaseHeader;
        // Every lookup is required, so each layout returned by a subclass's getLayoutId must
        // contain all these ids with matching widget classes; a missing one fails at bind time.
        myShopBaseHeader.rlIncome = Utils.findRequiredViewAsType(view, R.id.Fl, "field 'rlIncome'", RelativeLayout.class);
        myShopBaseHeader.llOnShopCredit = Utils.findRequiredViewAsType(view, R.id.qg, "field 'llOnShopCredit'", LinearLayout.class);
        myShopBaseHeader.viewShopCreditGrade = Utils.findRequiredViewAsType(view, R.id.cC, "field 'viewShopCreditGrade'", GradeView.class);
        myShopBaseHeader.rlShopCredit = Utils.findRequiredViewAsType(view, R.id.jm, "field 'rlShopCredit'", RelativeLayout.class);
        myShopBaseHeader.viewMyCreditGrade = Utils.findRequiredViewAsType(view, R.id.OB, "field 'viewMyCreditGrade'", GradeView.class);
        myShopBaseHeader.createShopBtn = Utils.findRequiredViewAsType(view, R.id.I6, "field 'createShopBtn'", ScaleButton.class);
        myShopBaseHeader.tvNewShopProvision = Utils.findRequiredViewAsType(view, R.id.bx, "field 'tvNewShopProvision'", XDPTextView.class);
        myShopBaseHeader.comeInText = Utils.findRequiredViewAsType(view, R.id.m6, "field 'comeInText'", TextView.class);
        myShopBaseHeader.tvCreateShopGold = Utils.findRequiredViewAsType(view, R.id.Lv, "field 'tvCreateShopGold'", TextView.class);
        myShopBaseHeader.storeCoverCustomIV = Utils.findRequiredViewAsType(view, R.id.ff, "field 'storeCoverCustomIV'", ImageView.class);
        myShopBaseHeader.shopOutlookImg = Utils.findRequiredViewAsType(view, R.id.qp, "field 'shopOutlookImg'", RoundedImageView.class);
        myShopBaseHeader.tvShopCreditLevel = Utils.findRequiredViewAsType(view, R.id.Yx, "field 'tvShopCreditLevel'", TextView.class);
        myShopBaseHeader.tvMyCreditLevel = Utils.findRequiredViewAsType(view, R.id.Qw, "field 'tvMyCreditLevel'", TextView.class);
        // editShopView is a plain View, so the untyped lookup is used and no class check applies.
        myShopBaseHeader.editShopView = Utils.findRequiredView(view, R.id.q7, "field 'editShopView'");
        myShopBaseHeader.shopOutlookLayout = Utils.findRequiredViewAsType(view, R.id.rp, "field 'shopOutlookLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Subclass bindings clear their own target before calling this, so this check only trips
        // when this class's own target was already cleared.
        MyShopBaseHeader myShopBaseHeader = this.target;
        if (myShopBaseHeader != null) {
            this.target = null;
            myShopBaseHeader.rlIncome = null;
            myShopBaseHeader.llOnShopCredit = null;
            myShopBaseHeader.viewShopCreditGrade = null;
            myShopBaseHeader.rlShopCredit = null;
            myShopBaseHeader.viewMyCreditGrade = null;
            myShopBaseHeader.createShopBtn = null;
            myShopBaseHeader.tvNewShopProvision = null;
            myShopBaseHeader.comeInText = null;
            myShopBaseHeader.tvCreateShopGold = null;
            myShopBaseHeader.storeCoverCustomIV = null;
            myShopBaseHeader.shopOutlookImg = null;
            myShopBaseHeader.tvShopCreditLevel = null;
            myShopBaseHeader.tvMyCreditLevel = null;
            myShopBaseHeader.editShopView = null;
            myShopBaseHeader.shopOutlookLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
