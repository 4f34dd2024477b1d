/*
 * A RelativeLayout that inflates its gift-box layout into itself and binds the three
 * MineHeadItemView slots it holds to oneGift, twoGift and threeGift.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

public class MineGiftBoxItemView extends RelativeLayout {

    @BindView(7294)
    public MineHeadItemView oneGift;
    @BindView(8401)
    public MineHeadItemView twoGift;
    @BindView(7957)
    public MineHeadItemView threeGift;

    public MineGiftBoxItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the layout's children directly under this view, which is where
        // ButterKnife.bind then finds them.
        View view = inflater.inflate(R.layout.mine_gift_box_item_view, this, true);
        ButterKnife.bind(this, view);
    }
}
