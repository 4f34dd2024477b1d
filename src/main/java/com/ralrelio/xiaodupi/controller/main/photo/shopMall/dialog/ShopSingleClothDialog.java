package com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog;

import android.content.Context;

import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;

/**
 * Shows one piece of clothing of the mall with its preview image.
 * setGoodsAndPosition must be called before the dialog is shown.
 */
public class ShopSingleClothDialog extends ShopGoodsDialog {
    public interface SingleClothDialogListener {
        void onBuyClickSingle(GoodsModel goodsModel, int position);
    }

    public SingleClothDialogListener listener;

    public ShopSingleClothDialog(Context context) {
        super(context);
    }

    public void setGoodsAndPosition(GoodsModel goodsModel, int position) {
        setGoods(goodsModel, position);
    }

    public void setListener(SingleClothDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public String getImageUrl() {
        return goods.getPreviewImage();
    }

    @Override
    public void onBuyClick() {
        if (listener != null) {
            listener.onBuyClickSingle(goods, position);
        }
    }
}
