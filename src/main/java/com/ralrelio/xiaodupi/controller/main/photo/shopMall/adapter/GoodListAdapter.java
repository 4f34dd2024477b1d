/*
 * Binds GoodsModel items into a grid of shop goods, with listType choosing both the row layout and
 * the binding path. With "activity", rows use item_good_activity and bindActivityItem, which shows
 * a buy button and a countdown. With any other value, rows use item_good_list and bindGoodItem.
 * columnCount, 2 by default, sets the preview size for "cloth" and the row height in bindGoodItem.
 * Buy clicks report the item's current position to OnGoodClickListener, which may be null.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shopMall.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;
import com.ralrelio.xiaodupi.view.widget.StrokeTextView;

import unnamed.AccountUtils;
import unnamed.ChannelUtil;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GoodListAdapter extends BaseMultiItemQuickAdapter<GoodsModel, BaseViewHolder> implements LoadMoreModule {

    public static final Companion Companion = new Companion();

    public OnGoodClickListener listener;

    /**
     * Compared with equals, so case matters. The default "" takes the plain goods path, and
     * setListType rejects null, which the switch statements here cannot handle.
     */
    public String listType;
    /**
     * Read at bind time, so a change only reaches rows when they are bound again.
     */
    public int columnCount;

    public final class GoodItemViewHolder extends BaseViewHolder {
        public GoodItemViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getData().size()){
            // view type for positions past the data list
            return 268436002;
        }
        // "activity" maps to 0, "cloth" to 1 and every other type to 2. The view type decides
        // which layout onCreateDefViewHolder inflates.
        switch (listType) {
            case "activity": return 0;
            case "cloth": return 1;
        }
        return 2;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GoodItemViewHolder viewHolder;
        View view;
        switch (viewType) {
            case  0:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_activity, parent, false);
                viewHolder = new GoodItemViewHolder(view);
                break;
            }
            // Types 1 and 2 inflate the same layout but stay separate view types, so RecyclerView
            // keeps their holders in separate recycle pools.
            case 1:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_list, parent, false);
                viewHolder = new GoodItemViewHolder(view);
                break;
            }
            default:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_list, parent, false);
                viewHolder = new GoodItemViewHolder(view);
            }
        }
        return viewHolder;
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public interface OnGoodClickListener {
        void onBuyClick(int position);
    }


    public GoodListAdapter(){
        super(null, 1, null);
        listType = "";
        columnCount = 2;
    }

    public final OnGoodClickListener getListener() {
        return listener;
    }

    public final void setListener(OnGoodClickListener value) {
        this.listener = value;
    }

    public final void setListType(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.listType = value;
    }

    public final void setColumnCount(int value) {
        this.columnCount = value;
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.setVisible(R.id.imgNew, item.isNew());
        ImageView imgGoodPreview = (ImageView)holder.getView(R.id.igo_good_preview);
        // With no preview URL, the drawable is cleared so a recycled row does not keep the
        // previous item's image.
        if (TextUtils.isEmpty(item.getPreviewImage())) {
            imgGoodPreview.setImageDrawable(null);
        } else {
            if (listType.equals("cloth")) {
                // Cloth previews are requested at a fixed size: 160×160 dp, or 95×80 dp when
                // columnCount is 3. Other list types load the image at its natural size.
                int width = DensityUtils.dp2px(160);
                int height = DensityUtils.dp2px(160);
                if (columnCount == 3) {
                    width = DensityUtils.dp2px(95);
                    height = DensityUtils.dp2px(80);
                }
                ImageLoader.with(getContext()).load(item.getPreviewImage()).override(width, height).into(imgGoodPreview);
            } else {
                ImageLoader.with(getContext()).load(item.getPreviewImage()).into(imgGoodPreview);
            }
        }

        ImageView imgCurrencyType = (ImageView)holder.getView(R.id.imgCurrencyType);
        // getCurrencyImage is used as a drawable resource id and is set as the background, not the
        // image.
        imgCurrencyType.setBackgroundResource(item.getCurrencyImage());

        switch (listType) {
            case "activity":
                bindActivityItem(holder, item);
                break;
            default:
                bindGoodItem(holder, item);
                break;
        }
    }

    public final void bindActivityItem(BaseViewHolder holder, GoodsModel t) {
        ImageView icoCountdownBg = (ImageView)holder.getView(R.id.ico_countdown_bg);
        TextView txtDiscount = (TextView)holder.getView(R.id.text_discount);
        ScaleButton buyButton = (ScaleButton)holder.getView(R.id.btn_buy);
        TextView txtPrice = (TextView)holder.getView(R.id.text_price);
        TextView txtFinalPrice = (StrokeTextView)holder.getView(R.id.text_final_price);
        TextView txtAlreadyBought = (TextView)holder.getView(R.id.text_already_bought);

        // Both price texts are cleared first because holders are recycled. Paths that set no price
        // leave them empty instead of showing a stale price.
        txtFinalPrice.setText("");
        txtPrice.setText("");

        // A bought item shows only the already-bought label: the buy button, countdown background,
        // currency icon and timer are hidden.
        if (t.isBought()){
            txtAlreadyBought.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.GONE);
            icoCountdownBg.setVisibility(View.GONE);
            txtDiscount.setText("");
            ((ImageView)holder.getView(R.id.imgCurrencyType)).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.text_time)).setVisibility(View.GONE);
        } else {
            txtAlreadyBought.setVisibility(View.GONE);
            buyButton.setVisibility(View.VISIBLE);
            ((ImageView)holder.getView(R.id.imgCurrencyType)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.text_time)).setVisibility(View.VISIBLE);

            buyButton.setBackgroundResource(R.drawable.btn_buy_b);

            if (TextUtils.isEmpty(t.getDiscountText())) {
                txtDiscount.setText("");
                icoCountdownBg.setVisibility(View.GONE);
            } else {
                // Outside the flavor that ChannelUtil.isCheeseFlavor reports, the discount text is
                // shrunk to 8 sp.
                if (!ChannelUtil.isCheeseFlavor()) {
                    txtDiscount.setTextSize(8.0f);
                }
                txtDiscount.setText(t.getDiscountText());
                icoCountdownBg.setVisibility(View.VISIBLE);
            }

            txtPrice.setTextColor(Color.WHITE);
            // With an origin price, it is shown struck through and tinted, and the real price goes
            // in the final-price view. For example, originPrice 100 and price 80 show "100 "
            // crossed out next to "80". With originPrice 0, only the price is shown.
            if (t.getOriginPrice() != 0) {
                SpannableString spannableString = new SpannableString(t.getOriginPrice() + " ");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFE48F"));
                // Both spans cover the whole string,
                // including the trailing space.
                spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                txtPrice.setText(spannableString);
                txtFinalPrice.setText(String.valueOf(t.getPrice()));
            } else {
                txtPrice.setText(String.valueOf(t.getPrice()));
            }
        }

        TextView txtCountdown = (TextView)holder.getView(R.id.text_time);
        txtCountdown.setText(t.getLeftTime());
        String countdownColor = t.getCountDownColor();
        // A fallback colour is used when the model gives none. Color.parseColor throws
        // IllegalArgumentException for a malformed string.
        if (TextUtils.isEmpty(countdownColor)) {
            countdownColor = "#6B9BC0";
        }
        txtCountdown.setTextColor(Color.parseColor(countdownColor));

        // The listener is set again on each bind. getItemPosition(t) runs at click time, so it
        // reports the item's position in the list at that moment.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }

                OnGoodClickListener listener = getListener();
                if (listener != null) {
                    listener.onBuyClick(getItemPosition(t));
                }
            }
        });
    }

    public final void bindGoodItem(BaseViewHolder holder, GoodsModel model) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Row height is 196 dp for two columns and 145 dp for any other count, applied through the
        // row's existing layout params.
        int dp = columnCount == 2 ? 196 : 145;
        layoutParams.height = DensityUtils.dp2px(dp);
        holder.itemView.setLayoutParams(layoutParams);

        TextView txtPrice = (TextView)holder.getView(R.id.text_price);
        TextView txtDiscountPrice = (TextView)holder.getView(R.id.text_final_price);
        ImageView icoCountdownBg = (ImageView)holder.getView(R.id.ico_countdown_bg);
        TextView txtDiscount = (TextView)holder.getView(R.id.text_discount);
        if (model.isBought()) {
            ((ImageView)holder.getView(R.id.imgCurrencyType)).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.text_price)).setText(getContext().getString(R.string.got));
            txtDiscountPrice.setText("");
            icoCountdownBg.setVisibility(View.GONE);
            txtDiscount.setText("");
        } else {
            ((ImageView)holder.getView(R.id.imgCurrencyType)).setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(model.getDiscountText())) {
                txtDiscount.setText("");
                icoCountdownBg.setVisibility(View.GONE);
            } else {
                if (!ChannelUtil.isCheeseFlavor()) {
                    txtDiscount.setTextSize(8.0f);
                }
                txtDiscount.setText(model.getDiscountText());
                icoCountdownBg.setVisibility(View.VISIBLE);
            }

            // Same struck-through origin-price layout as the activity row, but with a different
            // tint. When there is no origin price, the final-price view is cleared explicitly.
            if (model.getOriginPrice() != 0) {
                SpannableString spannableString = new SpannableString(model.getOriginPrice() + " ");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6D6491"));
                spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                txtPrice.setText(spannableString);
                txtDiscountPrice.setText(String.valueOf(model.getPrice()));
            } else {
                txtPrice.setText(String.valueOf(model.getPrice()));
                txtDiscountPrice.setText("");
            }
        }

        ImageView icoTitle = (ImageView)holder.getView(R.id.ico_title);
        // The title image is hidden when there is no URL. Otherwise it is loaded into the view and
        // shown.
        if (TextUtils.isEmpty(model.getTitleImage())) {
            icoTitle.setVisibility(View.GONE);
        } else {
            icoTitle.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext()).load(model.getTitleImage()).into(icoTitle);
        }

    }
}
