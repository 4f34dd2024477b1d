/*
 * Looks up the views of a ShopHeaderView's layout, stores them in the target's fields, and
 * attaches click listeners that forward to the target's handler methods; unbind undoes both. Every
 * listener is a DebouncingOnClickListener whose doClick first calls ClickInvoker.onClick(v), and
 * calls the target's handler only when that returns false. Views that carry a listener are also
 * kept in this object's fields so unbind can detach the listeners later. The constructor must run
 * before unbind. unbind may run only once, because it nulls the target first and a second call
 * throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ShopHeaderView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public ShopHeaderView target;
    /**
     * Each View field below holds a view that was given a click listener, so unbind can remove
     * that listener; views bound without a listener are not kept here.
     */
    public View addShopBtnView;
    public View emotionBtnView;
    public View orderRecordBtnView;
    public View buyOrderBtnView;
    public View avatarViewView;
    public View myShopEnterBtnView;
    public View noShopBuyRecordBtnView;
    public View collectionBtnView;
    public View ivTopMallEntranceView;
    public View ivBottomMallEntranceView;
    /**
     * These last two views are bound only for their click handlers and the target gets no field
     * for them, so these fields are the only handles unbind has on them.
     */
    public View emojiShopView;
    public View dpcoinShopView;

    public ShopHeaderView_ViewBinding(final ShopHeaderView target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts the view to the given
        // class; the quoted description names the field in the error ButterKnife raises when the
        // view is missing or of another type.
        target.rlMallBg = Utils.findRequiredViewAsType(source, R.id.Pl, "field 'rlMallBg'", RelativeLayout.class);
        target.rvMall = Utils.findRequiredViewAsType(source, R.id.Qn, "field 'rvMall'", RecyclerView.class);
        View view;
        // A view that is both a field and a click target is found once untyped, cast for the
        // field, and the untyped reference is kept for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.q, "field 'addShopBtn' and method 'addShop'");
        target.addShopBtn = Utils.castView(view, R.id.q, "field 'addShopBtn'", ScaleButton.class);
        addShopBtnView = view;
        // The anonymous listener captures the final target, which is why unbind clears the
        // listener as well as the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick reports true, the click is consumed there and addShop
                // is not called; the same gate comes before every handler in this class.
                if(ClickInvoker.onClick(v)) return;
                target.addShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.A7, "field 'emotionBtn' and method 'clickEmotionStore'");
        target.emotionBtn = Utils.castView(view, R.id.A7, "field 'emotionBtn'", ScaleButton.class);
        emotionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.clickEmotionStore();
            }
        });
        view = Utils.findRequiredView(source, R.id.Di, "field 'orderRecordBtn' and method 'orderRecordBtn'");
        target.orderRecordBtn = Utils.castView(view, R.id.Di, "field 'orderRecordBtn'", ScaleButton.class);
        orderRecordBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.orderRecordBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.z3, "field 'buyOrderBtn' and method 'buyRecordBtn'");
        target.buyOrderBtn = Utils.castView(view, R.id.z3, "field 'buyOrderBtn'", ScaleButton.class);
        buyOrderBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.buyRecordBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.y, "field 'avatarView' and method 'clickAvatar'");
        target.avatarView = Utils.castView(view, R.id.y, "field 'avatarView'", RoundedAvatarView.class);
        avatarViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.clickAvatar();
            }
        });
        target.shopNameText = Utils.findRequiredViewAsType(source, R.id.np, "field 'shopNameText'", TextView.class);
        target.shopNameLayout = Utils.findRequiredViewAsType(source, R.id.pp, "field 'shopNameLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.qh, "field 'myShopEnterBtn' and method 'clickShopBtn'");
        target.myShopEnterBtn = Utils.castView(view, R.id.qh, "field 'myShopEnterBtn'", ImageView.class);
        myShopEnterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.clickShopBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.ki, "field 'noShopBuyRecordBtn' and method 'clickBuylist'");
        target.noShopBuyRecordBtn = Utils.castView(view, R.id.ki, "field 'noShopBuyRecordBtn'", ScaleButton.class);
        noShopBuyRecordBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.clickBuylist();
            }
        });
        target.topRightLayout = Utils.findRequiredViewAsType(source, R.id.Gr, "field 'topRightLayout'", LinearLayout.class);
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.Vg, "field 'mapLayout'", RelativeLayout.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.ia, "field 'infoLayout'", RelativeLayout.class);
        target.rlNoShopBuy = Utils.findRequiredViewAsType(source, R.id.Ul, "field 'rlNoShopBuy'", RelativeLayout.class);
        // No type is given here, so middleShadeBg receives the plain View.
        target.middleShadeBg = Utils.findRequiredView(source, R.id.re, "field 'middleShadeBg'");
        target.orderBadge = Utils.findRequiredViewAsType(source, R.id.zi, "field 'orderBadge'", ImageView.class);
        target.buyBadge = Utils.findRequiredViewAsType(source, R.id.w3, "field 'buyBadge'", ImageView.class);
        target.noShopBuyLayout = Utils.findRequiredViewAsType(source, R.id.ji, "field 'noShopBuyLayout'", RelativeLayout.class);
        target.noShopOrderBadge = Utils.findRequiredViewAsType(source, R.id.li, "field 'noShopOrderBadge'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.g6, "field 'collectionBtn' and method 'clickCollectionBtn'");
        target.collectionBtn = Utils.castView(view, R.id.g6, "field 'collectionBtn'", ScaleButton.class);
        collectionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.clickCollectionBtn();
            }
        });
        // The top and bottom mall entrance images both route to clickMallEntrance, so either one
        // triggers the same handler on the target.
        view = Utils.findRequiredView(source, R.id.if__2, "field 'ivTopMallEntance' and method 'clickMallEntrance'");
        target.ivTopMallEntance = Utils.castView(view, R.id.if__2, "field 'ivTopMallEntance'", ImageView.class);
        ivTopMallEntranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.clickMallEntrance();
            }
        });
        view = Utils.findRequiredView(source, R.id.Hc, "field 'ivBottomMallEntrance' and method 'clickMallEntrance'");
        target.ivBottomMallEntrance = Utils.castView(view, R.id.Hc, "field 'ivBottomMallEntrance'", ImageView.class);
        ivBottomMallEntranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.clickMallEntrance();
            }
        });
        target.dpcoinBadge = Utils.findRequiredViewAsType(source, R.id.j7, "field 'dpcoinBadge'", ImageView.class);
        // Only a method is named in the description because this view is never stored on the
        // target.
        view = Utils.findRequiredView(source, R.id.Dd, "method 'clickIvEmojiShop'");
        emojiShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.clickIvEmojiShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.xd, "method 'clickIvDpcoinShop'");
        dpcoinShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                target.clickIvDpcoinShop();
            }
        });
    }

    @Override
    public void unbind() {
        ShopHeaderView target = this.target;
        // Reading and nulling this.target before any other work makes a second call throw here,
        // rather than fail on the view fields that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the target no longer holds references to any of the bound views.
        target.rlMallBg = null;
        target.rvMall = null;
        target.addShopBtn = null;
        target.emotionBtn = null;
        target.orderRecordBtn = null;
        target.buyOrderBtn = null;
        target.avatarView = null;
        target.shopNameText = null;
        target.shopNameLayout = null;
        target.myShopEnterBtn = null;
        target.noShopBuyRecordBtn = null;
        target.topRightLayout = null;
        target.mapLayout = null;
        target.infoLayout = null;
        target.rlNoShopBuy = null;
        target.middleShadeBg = null;
        target.orderBadge = null;
        target.buyBadge = null;
        target.noShopBuyLayout = null;
        target.noShopOrderBadge = null;
        target.collectionBtn = null;
        target.ivTopMallEntance = null;
        target.ivBottomMallEntrance = null;
        target.dpcoinBadge = null;

        // Each listener is removed before its reference is dropped, so a later click on a
        // still-attached view can no longer reach the target through the captured reference.
        addShopBtnView.setOnClickListener(null);
        addShopBtnView = null;
        emotionBtnView.setOnClickListener(null);
        emotionBtnView = null;
        orderRecordBtnView.setOnClickListener(null);
        orderRecordBtnView = null;
        buyOrderBtnView.setOnClickListener(null);
        buyOrderBtnView = null;
        avatarViewView.setOnClickListener(null);
        avatarViewView = null;
        myShopEnterBtnView.setOnClickListener(null);
        myShopEnterBtnView = null;
        noShopBuyRecordBtnView.setOnClickListener(null);
        noShopBuyRecordBtnView = null;
        collectionBtnView.setOnClickListener(null);
        collectionBtnView = null;
        ivTopMallEntranceView.setOnClickListener(null);
        ivTopMallEntranceView = null;
        ivBottomMallEntranceView.setOnClickListener(null);
        ivBottomMallEntranceView = null;
        emojiShopView.setOnClickListener(null);
        emojiShopView = null;
        dpcoinShopView.setOnClickListener(null);
        dpcoinShopView = null;
    }
}
