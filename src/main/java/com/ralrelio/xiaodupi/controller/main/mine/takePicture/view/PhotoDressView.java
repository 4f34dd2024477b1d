/*
 * Inflates a layout into this RelativeLayout, binds five child views with ButterKnife, and
 * switches their visibility to show or hide a checked state. setUserName stores in hasUserName
 * whether a non-empty name is shown, and setCheck reads that flag. So the name must be set before
 * setCheck(true) for ivRotate's visibility to match it. On tablets, ivRotate and ivDelete get
 * fixed -25dp margins.
 */
package com.ralrelio.xiaodupi.controller.main.mine.takePicture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.DensityUtils;
import unnamed.DeviceUtils;

public class PhotoDressView extends RelativeLayout {

    @BindView(R.id.qa)
    public ImageView ivPicture;
    @BindView(R.id.Re)
    public ImageView ivRotate;
    @BindView(R.id.nd)
    public ImageView ivDelete;
    @BindView(R.id.Vy)
    public MagicTextView userName;
    @BindView(R.id.yq)
    public RelativeLayout stickerLayout;

    public boolean hasUserName = false;
    public int selectedIndex = 0;

    public PhotoDressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children are added straight into this view;
        // binding must follow because the fields are found in that tree.
        mInflater.inflate(R.layout.f9, this, true);
        ButterKnife.bind(this);
        if (DeviceUtils.isTablet(context)) {
            // The cast only holds while these views' parent in the layout is a RelativeLayout;
            // otherwise it throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivRotate.getLayoutParams();
            // Sets left and top only; right and bottom become 0, replacing any margins from the
            // layout.
            params.setMargins(DensityUtils.dp2px(context, -25f), DensityUtils.dp2px(context, -25f), 0, 0);
            ivRotate.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) ivDelete.getLayoutParams();
            // Left and bottom here, unlike the left and top used for ivRotate.
            params.setMargins(DensityUtils.dp2px(context, -25f), 0, 0, DensityUtils.dp2px(context, -25f));
            ivDelete.setLayoutParams(params);
        }
    }

    public void setCheck(boolean isCheck){
        if(isCheck){
            stickerLayout.setBackgroundResource(R.drawable.A1);
            // INVISIBLE keeps ivRotate's space in the layout.
            if(hasUserName){
                ivRotate.setVisibility(INVISIBLE);
            }else {
                ivRotate.setVisibility(VISIBLE);
            }
            ivDelete.setVisibility(VISIBLE);
        }else {
            // Resource 0 removes the background.
            stickerLayout.setBackgroundResource(0);
            ivRotate.setVisibility(INVISIBLE);
            ivDelete.setVisibility(INVISIBLE);
        }
    }

    /**
     * A null name throws NullPointerException at length(). This does not update ivRotate, so a
     * view that is already checked needs setCheck(true) again.
     */
    public void setUserName(String user_name){
        if (user_name.length()>0) {
            userName.setVisibility(VISIBLE);
            userName.setText(user_name);
            hasUserName = true;
        } else {
            // GONE frees the name's space, unlike the INVISIBLE used by setCheck.
            userName.setVisibility(GONE);
            hasUserName = false;
        }
    }
}
