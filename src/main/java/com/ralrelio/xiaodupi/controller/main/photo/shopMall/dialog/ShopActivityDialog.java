package com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog;

import android.content.Context;

import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;

/**
 * Shows one activity offer (gift bag) of the mall with its detail image.
 * setData must be called before the dialog is shown.
 */
public class ShopActivityDialog extends ShopGoodsDialog {
    public interface OnActivityDialogListener {
        void onBuyClickActivity(GoodsModel goodsModel, int position);
    }

    public OnActivityDialogListener listener;

    public ShopActivityDialog(Context context) {
        super(context);
    }

    public void setData(GoodsModel goodsModel, int position) {
        setGoods(goodsModel, position);
    }

    public void setListener(OnActivityDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public String getImageUrl() {
        return goods.getDetailImage();
    }

    @Override
    public void onBuyClick() {
        if (listener != null) {
            listener.onBuyClickActivity(goods, position);
        }
    }
}
