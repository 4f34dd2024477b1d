/*
 * Inflates a layout holding one image and binds it. On devices that DeviceUtils reports as pads,
 * it sets that image to 46 dp square.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.R2;

import unnamed.DensityUtils;
import unnamed.DeviceUtils;

/**
 * Inflating from XML uses the two-argument constructor, which delegates to the three-argument one.
 */
public class OccupationView extends RelativeLayout {

    @BindView(R2.id.image_view)
    public ImageView imageView;

    public OccupationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OccupationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    public final void initView(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // inflate with attachToRoot true returns this view itself, so binding against it finds the
        // image, but only after inflation.
        ButterKnife.bind(this, inflater.inflate(R.layout.view_occupation, this, true));

        if(DeviceUtils.isPad(context)){
            // The cast requires the image's parent to be a RelativeLayout. The params are changed
            // in place without calling setLayoutParams, which relies on this running before the
            // view is first laid out.
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(context, 46.0F);
            layoutParams.height = DensityUtils.dp2px(context, 46.0F);
        }
    }
}
