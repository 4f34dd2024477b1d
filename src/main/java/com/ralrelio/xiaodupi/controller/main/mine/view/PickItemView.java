/*
 * A two-ring picker item. After inflating its layout and binding the inner and outer images, it
 * reads optional size attributes from XML to resize them. setChecked swaps the inner ring's
 * background between checked and unchecked drawables.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.R2;

public class PickItemView extends RelativeLayout {

    @BindView(R2.id.inner_round)
    public ImageView innerRound;
    @BindView(R2.id.outer_round)
    public ImageView outerRound;

    public PickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_pick_item, this, true);

        ButterKnife.bind(this);

        // Must run after binding, since it writes to innerRound and outerRound.
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PickItemView);
        // hasValue guards each size, so an absent attribute keeps the layout's own size rather
        // than the fallback 0. For example, an innerRoundSize of 20dp becomes pixels by screen
        // density and is used for both width and height.
        if(a.hasValue(R.styleable.PickItemView_innerRoundSize)){
            int size = a.getDimensionPixelSize(R.styleable.PickItemView_innerRoundSize, 0);
            LayoutParams params = (LayoutParams)innerRound.getLayoutParams();
            params.width = size;
            params.height = size;
            innerRound.setLayoutParams(params);
        }
        if(a.hasValue(R.styleable.PickItemView_outerRoundSize)){
            int size = a.getDimensionPixelSize(R.styleable.PickItemView_outerRoundSize, 0);
            LayoutParams params = (LayoutParams)outerRound.getLayoutParams();
            params.width = size;
            params.height = size;
            outerRound.setLayoutParams(params);
        }
        // recycle hands the TypedArray back to the system; it must not be read after this.
        a.recycle();
    }

    public void setChecked(boolean isChecked){
        if(isChecked){
            innerRound.setBackgroundResource(R.drawable.pick_item_checked);
        } else {
            innerRound.setBackgroundResource(R.drawable.pick_item_unchecked);
        }
    }
}
