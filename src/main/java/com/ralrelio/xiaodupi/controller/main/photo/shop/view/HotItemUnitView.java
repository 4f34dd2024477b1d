/*
 * A product tile that inflates its layout, makes its image square at 27% of the screen width with
 * small margins, and in setData shows a product's image, price and name. A product that
 * ReportHelper marks as reported gets a fixed drawable instead of its loaded image.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import unnamed.DeviceUtils;
import unnamed.ImageLoader;
import unnamed.ReportHelper;
import unnamed.ScreenRatioUtils;

public class HotItemUnitView extends RelativeLayout {

    @BindView(R.id.contentImg)
    public ImageView contentImg;

    @BindView(R.id.goldTextView)
    public TextView goldTextView;

    @BindView(R.id.nameText)
    public TextView nameText;

    public ProductInfo productInfo;

    public HotItemUnitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.r8, this);
        ButterKnife.bind(this);

        int minScreenWidth = DeviceUtils.getScreenWidth(getContext());

        // For example, a 1080 px screen gives an image 291 px square (291.6 truncated) and margins
        // of 17 px (17.28 truncated).
        int itemWidth = (int) (minScreenWidth * 0.27);
        int margin = (int) (minScreenWidth * 0.016);

        // The cast assumes contentImg sits directly in a RelativeLayout in the inflated layout.
        RelativeLayout.LayoutParams params = (LayoutParams) contentImg.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;

        params.topMargin = margin;
        params.leftMargin = margin;
        params.rightMargin = margin;
        contentImg.setLayoutParams(params);

        // The name's width ratio of 0.274 is close to the image's 0.27 of the screen, so the text
        // lines up under the image.
        ScreenRatioUtils.setSizeRatio(nameText, 0.274f, -1);
    }


    public void setData(ProductInfo prouductInfo) {
        this.productInfo = prouductInfo;
        // The report check runs first, so a reported product never loads its remote image.
        if (ReportHelper.INSTANCE.isProductReported(getContext(), productInfo.getId())) {
            contentImg.setImageResource(R.drawable.H4);
        } else {
            ImageLoader.with(getContext()).load(productInfo.firstImageUrl).placeholder(R.drawable.h1).into(contentImg);
        }
        goldTextView.setText(String.valueOf(productInfo.price));
        // String.valueOf turns a null name into the text "null" instead of throwing.
        nameText.setText(String.valueOf(productInfo.name));
    }
}
