/*
 * Common base for the "my shop" header variants. The constructor inflates the layout the subclass
 * names, binds the views and sizes the cover images and edit badge from the screen width.
 * Subclasses supply the layout id and decide in updateShop which views show for an open or
 * unopened shop.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import unnamed.DeviceUtils;

public abstract class MyShopBaseHeader extends RelativeLayout {

    @BindView(6844)
    public ImageView storeCoverCustomIV;

    @BindView(7520)
    public RelativeLayout rlIncome;

    @BindView(6954)
    public LinearLayout llOnShopCredit;

    @BindView(7560)
    public RelativeLayout rlShopCredit;

    @BindView(6275)
    public ScaleButton createShopBtn;

    @BindView(8312)
    public XDPTextView tvNewShopProvision;

    @BindView(6244)
    public TextView comeInText;

    @BindView(8233)
    public TextView tvCreateShopGold;

    @BindView(8363)
    public TextView tvShopCreditLevel;

    @BindView(8301)
    public TextView tvMyCreditLevel;

    @BindView(7777)
    public RelativeLayout shopOutlookLayout;

    @BindView(7776)
    public RoundedImageView shopOutlookImg;

    @BindView(8604)
    public GradeView viewShopCreditGrade;

    @BindView(8588)
    public GradeView viewMyCreditGrade;

    @BindView(6329)
    public View editShopView;

    public MyShopBaseHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(getLayoutId(), this, true);
        // Binding must follow inflation, and the sizing below uses bound fields, so it must come
        // after this call.
        ButterKnife.bind(this);
        double screenWidth = DeviceUtils.getScreenWidth();
        Double.isNaN(screenWidth);
        // Cover images take a fifth of the screen width
        int size = (int) (screenWidth * 0.2d);

        this.shopOutlookImg.setLayoutParams(new RelativeLayout.LayoutParams(size, size));

        this.storeCoverCustomIV.setLayoutParams(new RelativeLayout.LayoutParams(size, size));

        // The edit badge keeps its existing layout params and only width, height and top margin
        // change. For a 1080-pixel screen, size is 216, height is (int)(216 × 0.425) = 91, and the
        // top margin is (int)(91 × -0.7) = -63, which pulls the badge up over the view above it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.editShopView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = (int) (size * 0.425f);
        double editHeight = layoutParams.height;
        Double.isNaN(editHeight);
        layoutParams.topMargin = (int) (editHeight * -0.7d);
        this.editShopView.setLayoutParams(layoutParams);
    }

    /**
     * Resource id of the layout to inflate; must name a layout holding every id the base and
     * subclass bindings require.
     */
    public abstract int getLayoutId();

    /**
     * Shows or hides the views for the open state; shopInfo is read only when isOpen is true.
     */
    public abstract void updateShop(ShopInfo shopInfo, boolean isOpen);
}
