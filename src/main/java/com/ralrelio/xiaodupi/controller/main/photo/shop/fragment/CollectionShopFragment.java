/*
 * Dialog fragment that shows a single collected shop in a CollectionShopItemView. Callers pass the
 * shop and a top margin through setShopParent and setTopMargin before the view exists.
 * onCreateView then binds the views and sets rlCollection's margin ratio by device type. It next
 * shifts and centres the store container and pushes the stored shop into the item view.
 * onDestroyView releases the bindings.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.CollectionShopItemView;
import com.ralrelio.xiaodupi.model.shop.ShopParent;

import unnamed.AppBaseDialogFragment;
import unnamed.DeviceUtils;
import unnamed.ScreenRatioUtils;

public class CollectionShopFragment extends AppBaseDialogFragment {

    @BindView(R.id.jl)
    public PercentRelativeLayout rlCollectedStore;
    @BindView(R.id.kl)
    public RelativeLayout rlCollection;
    @BindView(R.id.h6)
    public CollectionShopItemView collectionShopItemView;

    @Override
    public int getLayoutId() {
        return R.layout.u2;
    }

    /**
     * Before the view is bound the item view is null and the call does nothing, so data for the
     * first display must go through setShopParent, which onCreateView forwards.
     */
    public void bindShopData(ShopParent parent) {
        if (collectionShopItemView != null) {
            collectionShopItemView.setData(parent);
        }
    }

    public Unbinder unbinder;

    public int topMargin;
    /**
     * Read only by applyCollectedStoreLayout, which runs once in onCreateView; a later change
     * needs that method called again.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void applyCollectedStoreLayout() {
        // The cast only holds while rlCollectedStore's parent in the layout is a
        // PercentRelativeLayout; the params are set back so the new margin and centering rule take
        // effect.
        PercentRelativeLayout.LayoutParams rlParams = (PercentRelativeLayout.LayoutParams) rlCollectedStore.getLayoutParams();
        rlParams.setMargins(0, topMargin, 0, 0);
        rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlCollectedStore.setLayoutParams(rlParams);
    }

    public ShopParent shopParent;
    public void setShopParent(ShopParent shopParent) {
        this.shopParent = shopParent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Tablets get the smaller ratio, 0.015 against 0.025 on phones.
        if (DeviceUtils.isTablet(getContext())) {
            ScreenRatioUtils.setMarginRatio(rlCollection, 0f, -1, -1, 0.015f);
        } else {
            ScreenRatioUtils.setMarginRatio(rlCollection, 0f, -1, -1, 0.025f);
        }
        // Runs after binding, because it reads rlCollectedStore, which is null until then.
        applyCollectedStoreLayout();
        bindShopData(shopParent);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
