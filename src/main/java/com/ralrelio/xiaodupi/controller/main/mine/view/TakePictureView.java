/*
 * Custom RelativeLayout that inflates a picture layout into itself, binds its image and background
 * views with ButterKnife, and switches a selected look on and off. Every constructor ends in init,
 * so the child views exist before setCheck is called.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

import unnamed.DensityUtils;
import unnamed.Logger;

public class TakePictureView extends RelativeLayout {

    @BindView(6555)
    public ImageView ivPicture;

    @BindView(6824)
    public ImageView ivRotate;

    @BindView(7479)
    public RelativeLayout rlBg;

    public boolean checked;

    public float startX;

    public float startY;

    public int lastX;

    public int lastY;

    public int pictureWidth;

    public int pictureHeight;

    public int rotation;

    public TakePictureView(Context context) {
        this(context, null);
    }

    public TakePictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come first, because ButterKnife.bind looks up the children inside this view
     * and ivRotate is used right after.
     */
    public final void init(Context context) {
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.ha, this, true);
        ButterKnife.bind(this);
        // Posted so the width is read after a layout pass; before layout it is 0. The value is
        // converted to dp and is only logged.
        this.ivRotate.post(new Runnable() {
            @Override
            public void run() {
                Logger.log("TakePictureView", "" + DensityUtils.pxToDp(TakePictureView.this.getContext(), TakePictureView.this.ivRotate.getWidth()));
            }
        });
    }

    /**
     * Checked shows the background drawable and the rotate handle; unchecked clears the background
     * by passing resource 0.
     */
    public void setCheck(boolean check) {
        // The unchecked branch uses INVISIBLE, so the handle keeps its
        // space in the layout.
        int visibility = View.VISIBLE;
        if (check) {
            this.rlBg.setBackgroundResource(R.drawable.A1);
            this.ivRotate.setVisibility(visibility);
        } else {
            this.rlBg.setBackgroundResource(0);
            this.ivRotate.setVisibility(View.INVISIBLE);
        }
    }
}
