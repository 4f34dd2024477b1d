/*
 * Wires a ChatSentGiftDialog to its inflated layout. The constructor looks up each required view
 * by resource id, stores it in the dialog's fields and attaches debounced click listeners that
 * call the dialog's handlers, and unbind() reverses all of it. The five clickable views are also
 * kept in this object's own fields, so unbind() can still detach their listeners. Each lookup
 * fails with the quoted description if the view is missing or has the wrong type, so layout ids
 * and field types must stay in step.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ClickInvoker;

public class ChatSentGiftDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; set to null by unbind(), which is how a second unbind() is detected.
     */
    public ChatSentGiftDialog target;

    /**
     * The clickable views below are held here only so unbind() can remove their listeners.
     */
    public View viewClContainer;

    public View viewTvSent;

    public View viewBtnBuy;

    public View viewClose;

    public View viewTopEmpty;

    public ChatSentGiftDialog_ViewBinding(final ChatSentGiftDialog target, View source) {
        this.target = target;

        View view;
        // The container is both a stored field and a click target, so it is looked up untyped,
        // cast separately, then given a listener.
        view = Utils.findRequiredView(source, R.id.y5, "field 'clContainer' and method 'clickContainer'");
        target.clContainer = Utils.castView(view, R.id.y5, "field 'clContainer'", androidx.constraintlayout.widget.ConstraintLayout.class);
        viewClContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick returns true for the view, the dialog's handler is not
                // called; the same guard precedes every handler in this class.
                if (ClickInvoker.onClick(v)) return;
                target.clickContainer();
            }
        });
        target.vpGift = Utils.findRequiredViewAsType(source, R.id.pD, "field 'vpGift'", ViewPager.class);
        target.tvRmbSign = Utils.findRequiredViewAsType(source, R.id.Lx, "field 'tvRmbSign'", TextView.class);
        target.ivPriceIcon = Utils.findRequiredViewAsType(source, R.id.Ce, "field 'ivPriceIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.Vw, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.qx, "field 'tvPrice'", TextView.class);
        target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.Cw, "field 'tvLimitTime'", TextView.class);
        // The send button follows the same lookup, cast and listener sequence as the container,
        // leading to sendGift().
        view = Utils.findRequiredView(source, R.id.Tx, "field 'tvSent' and method 'sendGift'");
        target.tvSent = Utils.castView(view, R.id.Tx, "field 'tvSent'", TextView.class);
        viewTvSent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.sendGift();
            }
        });
        target.tvSentTips = Utils.findRequiredViewAsType(source, R.id.Ux, "field 'tvSentTips'", TextView.class);
        // GiftAddMinusView needs no import because it is in this package.
        target.giftAddMinusView = Utils.findRequiredViewAsType(source, R.id.l9, "field 'giftAddMinusView'", GiftAddMinusView.class);
        target.giftView = Utils.findRequiredViewAsType(source, R.id.d7, "field 'giftView'", DPGiftView.class);
        view = Utils.findRequiredView(source, R.id.j2, "field 'btnBuy' and method 'clickBuy'");
        target.btnBuy = Utils.castView(view, R.id.j2, "field 'btnBuy'", ScaleButton.class);
        viewBtnBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickBuy();
            }
        });
        target.tvMyGiftTitle = Utils.findRequiredViewAsType(source, R.id.Rw, "field 'tvMyGiftTitle'", TextView.class);
        target.miIndicator = Utils.findRequiredViewAsType(source, R.id.ch, "field 'miIndicator'", MagicIndicator.class);
        // viewNew is kept as a plain View, so no typed cast is applied.
        target.viewNew = Utils.findRequiredView(source, R.id.QB, "field 'viewNew'");
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.Gs, "field 'tvDiamond'", TextView.class);
        target.clDiamond = Utils.findRequiredViewAsType(source, R.id.E4, "field 'clDiamond'", androidx.constraintlayout.widget.ConstraintLayout.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.mu, "field 'tvSelectNum'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.tb, "field 'ivLevel'", ImageView.class);
        // The close and top-empty views are bound only for their clicks; the dialog keeps no field
        // for either of them.
        view = Utils.findRequiredView(source, R.id.Yc, "method 'clickClose'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.a2, "method 'onClickTopEmpty'");
        viewTopEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.onClickTopEmpty();
            }
        });
    }

    @Override
    public void unbind() {
        ChatSentGiftDialog target = this.target;
        // A second unbind() throws instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the dialog's fields are
        // reset.
        this.target = null;

        target.clContainer = null;
        target.vpGift = null;
        target.tvRmbSign = null;
        target.ivPriceIcon = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvLimitTime = null;
        target.tvSent = null;
        target.tvSentTips = null;
        target.giftAddMinusView = null;
        target.giftView = null;
        target.btnBuy = null;
        target.tvMyGiftTitle = null;
        target.miIndicator = null;
        target.viewNew = null;
        target.tvDiamond = null;
        target.clDiamond = null;
        target.tvSelectNum = null;
        target.ivLevel = null;

        // Listeners are removed through the locally held views, because the dialog never had
        // fields for the close and top-empty views.
        viewClContainer.setOnClickListener(null);
        viewClContainer = null;
        viewTvSent.setOnClickListener(null);
        viewTvSent = null;
        viewBtnBuy.setOnClickListener(null);
        viewBtnBuy = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewTopEmpty.setOnClickListener(null);
        viewTopEmpty = null;
    }
}
