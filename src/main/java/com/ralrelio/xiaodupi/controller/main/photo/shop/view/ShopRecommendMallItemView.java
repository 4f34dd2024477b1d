/*
 * Renders one recommended mall item: a preview image, a currency icon, the price, a struck-through
 * original price, and markers for new and owned goods. setData fills the views from a GoodsModel,
 * and formatPrice shortens large prices with unit suffixes taken from string resources. The view
 * registers on the default EventBus while it is attached to a window and unregisters when
 * detached, so it can receive UpDateMallItem events only during that time.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.event.UpDateMallItem;
import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;

import de.greenrobot.event.EventBus;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageUtils2;

public class ShopRecommendMallItemView extends RelativeLayout {


    @BindView(7584)
    public RelativeLayout rootLayout;

    @BindView(6534)
    public ImageView imgClothes;

    @BindView(6723)
    public ImageView ivCurrency;

    @BindView(8220)
    public XDPTextView tvClothesName;

    @BindView(6955)
    public LinearLayout llPrice;

    @BindView(8221)
    public XDPTextView tvClothesPrice;

    @BindView(8320)
    public XDPTextView tvOriginPrice;
    @BindView(6535)
    public ImageView imgIsHave;

    @BindView(6797)
    public ImageView ivNewSign;

    /**
     * Set in the constructor before initView, which uses it to get the inflater; reversing that
     * order would make initView dereference null.
     */
    public Context context;

    public GoodsModel goods;

    public ShopRecommendMallItemView(Context context) {
        this(context, null);
    }

    public ShopRecommendMallItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopRecommendMallItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the bus from holding this view
        // after it leaves the window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void setData(final GoodsModel goods) {
        this.goods = goods;
        // With a null or empty preview path, no image is requested and the name is neither set nor
        // hidden. Otherwise, the loaded drawable is applied only in the success callback.
        if (!TextUtils.isEmpty(goods.getPreviewImage())) {
            ImageLoader.with(getContext()).load(goods.getPreviewImage()).listener(new ImageLoadListener() {
                @Override
                public void onLoadFailed() {

                }

                @Override
                public void onLoadSuccess(Drawable drawable, String path) {
                    imgClothes.setImageDrawable(drawable);
                }
            }).placeholder(R.drawable.K5).start();
            tvClothesName.setText(goods.getName());
            tvClothesName.setVisibility(GONE);
        }

        // getCurrencyImage is used as a drawable resource id, so it must return a valid one.
        ivCurrency.setBackgroundResource(goods.getCurrencyImage());
        ivNewSign.setVisibility(goods.isNew() ? VISIBLE : INVISIBLE);
        // Owned goods show the marker and unowned ones take no space, whereas the new sign uses
        // INVISIBLE and keeps its space.
        imgIsHave.setVisibility(goods.isBought() ? VISIBLE : GONE);
        setOriginPrice(goods);
        setPrice(goods.getPrice());
    }


    /**
     * An original price of 0 means there is none, so the text is cleared and the view hidden.
     * Otherwise the text is the R.string.zd prefix followed by the formatted price, drawn with a
     * strike-through.
     */
    private void setOriginPrice(GoodsModel notice) {
        if (notice.getOriginPrice() == 0) {
            tvOriginPrice.setText("");
            tvOriginPrice.setVisibility(GONE);
        } else {
            tvOriginPrice.setVisibility(VISIBLE);
            tvOriginPrice.setText(getContext().getString(R.string.zd) + formatPrice(notice.getOriginPrice()));
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private void setPrice(int price) {
        tvClothesPrice.setText(formatPrice(price));
    }

    /**
     * Prices of 99,999,500 and up are divided by 100,000,000, formatted to one decimal and
     * suffixed with R.string.g8; for example, 150,000,000 becomes 1.5 before formatting. Prices
     * above 999,999 are divided by 10,000 and get R.string.f8, so 2,500,000 becomes 250.0 before
     * formatting. Anything lower, including zero and negatives, is printed as is.
     */
    public final String formatPrice(int price) {
        if (Integer.valueOf(price) >= 99999500) {
            float orginPrice = Float.valueOf(price) / 100000000;
            return ImageUtils2.formatFloat(orginPrice, 1) + getContext().getString(R.string.g8);
        } else if (Integer.valueOf(price) > 999999) {
            float orginPrice = Float.valueOf(price) / 10000;
            return ImageUtils2.formatFloat(orginPrice, 1) + getContext().getString(R.string.f8);
        } else {
            return String.valueOf(price);
        }
    }


    /**
     * Inflates with attachToRoot set to true so the layout's children land directly in this view,
     * then binds the annotated fields against them.
     */
    public final void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.N6, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The bus finds this method by its onEvent name and UpDateMallItem parameter; register expects
     * such a method on the subscriber.
     */
    public void onEvent(UpDateMallItem upDateMallItem) {
    }

}
