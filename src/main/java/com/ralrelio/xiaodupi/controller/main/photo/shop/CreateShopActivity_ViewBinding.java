/*
 * Connects CreateShopActivity's annotated fields and click methods to its view tree in the way
 * ButterKnife expects. ButterKnife.bind(this) in the activity finds this class by its name. The
 * constructor looks up each view by id, stores it in the activity, and wraps each annotated click
 * method in a debouncing listener that checks ClickInvoker before calling the activity. The five
 * clickable views are also kept here so that unbind can detach their listeners. unbind clears the
 * activity's fields and those listeners, and it may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class CreateShopActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    public CreateShopActivity target;

    /**
     * This and the four view fields after it are kept only so unbind can remove their click
     * listeners.
     */
    public View protocolBtnView;

    public View confirmBtnView;

    public View nameClearView;

    public View introClearView;

    public View shopAgreementView;

    /**
     * source is the root searched for every id. A missing required id fails at once with an
     * exception naming the field.
     */
    public CreateShopActivity_ViewBinding(final CreateShopActivity target, View source) {
        this.target = target;

        View view;
        target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", EditText.class);
        target.infoContent = Utils.findRequiredViewAsType(source, R.id.info_content, "field 'infoContent'", EditText.class);
        // A view with both a field and a method is found once with a description naming both, then
        // cast to its field type.
        view = Utils.findRequiredView(source, R.id.protocol_btn, "field 'protocolBtn' and method 'clickProtocol'");
        target.protocolBtn = Utils.castView(view, R.id.protocol_btn, "field 'protocolBtn'", ScaleButton.class);
        protocolBtnView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread pass. ClickInvoker then adds its own check before the handler runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }

                target.clickProtocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'createShopClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", ScaleButton.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }

                target.createShopClick();
            }
        });
        // outlookList is bound as a field only and gets no listener, because the adapter handles
        // its clicks.
        target.outlookList = Utils.findRequiredViewAsType(source, R.id.outlook_list, "field 'outlookList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.name_clear_iv, "field 'nameClearIV' and method 'clearShopName'");
        target.nameClearIV = Utils.castView(view, R.id.name_clear_iv, "field 'nameClearIV'", ImageView.class);
        nameClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }

                target.clearShopName();
            }
        });
        view = Utils.findRequiredView(source, R.id.intro_clear_iv, "field 'introClearIV' and method 'clearShopIntro'");
        target.introClearIV = Utils.castView(view, R.id.intro_clear_iv, "field 'introClearIV'", ImageView.class);
        introClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }

                target.clearShopIntro();
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_agreement_tv, "field 'shopAgreementTV' and method 'clickAgreement'");
        target.shopAgreementTV = Utils.castView(view, R.id.shop_agreement_tv, "field 'shopAgreementTV'", TextView.class);
        shopAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }

                target.clickAgreement();
            }
        });
    }

    @Override
    public void unbind() {
        CreateShopActivity target = this.target;
        // Bindings can be cleared only once. A second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes the activity drop its references to the views.
        target.titleImg = null;
        target.nameText = null;
        target.infoContent = null;
        target.protocolBtn = null;
        target.confirmBtn = null;
        target.outlookList = null;
        target.nameClearIV = null;
        target.introClearIV = null;
        target.shopAgreementTV = null;

        // Removing each listener stops the view from keeping the anonymous listener, and through
        // it the activity, alive.
        protocolBtnView.setOnClickListener(null);
        protocolBtnView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        nameClearView.setOnClickListener(null);
        nameClearView = null;
        introClearView.setOnClickListener(null);
        introClearView = null;
        shopAgreementView.setOnClickListener(null);
        shopAgreementView = null;
    }
}
