/*
 * Builds the dialog's view in code the first time it is created: an image loaded from the
 * subclass's getImageUrl, the goods name, a currency icon with the current price, and a buy
 * button. Subclasses decide which image to show and what buying does. setGoods stores the goods
 * and list position that onCreate reads and onBuyClick passes on, so it has to run before the
 * dialog is first shown.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;

import unnamed.ClickInvoker;
import unnamed.ImageLoader;

/**
 * The mall's dialog for one goods item: its image, name and price, with a buy button that hands the
 * goods and their list position on through onBuyClick. Bought goods show no buy button. The goods
 * must be set before the dialog is shown.
 */
public abstract class ShopGoodsDialog extends Dialog {
    public GoodsModel goods;
    /**
     * The goods' place in the caller's list, passed back unchanged with the buy.
     */
    public int position;

    public ShopGoodsDialog(Context context) {
        super(context);
    }

    public void setGoods(GoodsModel goodsModel, int position) {
        this.goods = goodsModel;
        this.position = position;
    }

    public abstract String getImageUrl();

    public abstract void onBuyClick();

    /**
     * Converts dp to pixels for this screen and drops the fraction, e.g. 16dp at density 2.75 is
     * 44px and 200dp at density 1.5 is 300px.
     */
    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(dp(16), dp(16), dp(16), dp(16));

        ImageView previewIv = new ImageView(context);
        previewIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The URL comes from the subclass, so each kind of dialog can show a different picture of
        // the same goods.
        ImageLoader.with(context).load(getImageUrl()).into(previewIv);
        content.addView(previewIv, new LinearLayout.LayoutParams(dp(200), dp(200)));

        TextView nameTv = new TextView(context);
        nameTv.setText(goods.getName());
        nameTv.setGravity(Gravity.CENTER);
        content.addView(nameTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout priceLayout = new LinearLayout(context);
        priceLayout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView currencyIv = new ImageView(context);
        currencyIv.setImageResource(goods.getCurrencyImage());
        priceLayout.addView(currencyIv, new LinearLayout.LayoutParams(dp(16), dp(16)));
        TextView priceTv = new TextView(context);
        priceTv.setText(String.valueOf(goods.getCurrentPrice()));
        priceLayout.addView(priceTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(priceLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button buyBtn = new Button(context);
        buyBtn.setText(R.string.dress_buy);
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickInvoker.onClick returns true, the tap is dropped: nothing is bought
                // and the dialog stays open.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // The buyer is told before the dialog closes.
                onBuyClick();
                dismiss();
            }
        });
        // Bought goods hide the price and the button with GONE, so the dialog shrinks to the image
        // and name.
        if (goods.isBought()) {
            buyBtn.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        }
        content.addView(buyBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        // A transparent window background leaves only the white content visible; the check guards
        // against a dialog with no window.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
