/*
 * Card for a shared shop. setShopData copies icon, name and description from a ShopInfo into
 * fields, loads the icon, and fills the name and a two-line introduction. initView inflates and
 * binds the layout once per instance.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import unnamed.ImageLoader;

public class PhotoShareShopView extends RelativeLayout {
    public String description;
    public String icon;
    @BindView(6835)
    public ImageView ivShop;
    public String name;
    @BindView(8270)
    public TextView tvIntroduce;
    @BindView(8306)
    public TextView tvName;

    public PhotoShareShopView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PhotoShareShopView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.u9, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Needs the views bound in initView, which both constructors call before returning.
     */
    public void setShopData(ShopInfo shopInfo) {
        this.icon = shopInfo.getIcon();
        this.name = shopInfo.getName();
        this.description = shopInfo.getDescription();
        ImageLoader.with(this.ivShop.getContext()).load(this.icon).placeholder(R.drawable.h1).into(this.ivShop);
        this.tvName.setText(this.name);
        this.tvIntroduce.setMaxLines(2);
        TextView textView = this.tvIntroduce;
        String string;
        // An empty description uses the fixed string o1; otherwise p1 is formatted with the
        // description as its argument.
        if (TextUtils.isEmpty(this.description)) {
            string = getContext().getString(R.string.o1);
        } else {
            string = getContext().getString(R.string.p1, this.description);
        }
        textView.setText(string);
    }
}
