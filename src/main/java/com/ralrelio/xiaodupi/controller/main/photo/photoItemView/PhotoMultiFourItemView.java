/*
 * Shows a post's images in a two-column GridLayout of four rounded cells, built once in initView
 * and added to rlIvContent. bindImages fills up to four cells from imageList. Each cell is tagged
 * with its index so a click reports that position to commonItemClickListener, and a long press
 * notifies actionListener. resetLikeState clears the images loaded into the cells.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ImageUrlUtils;

public class PhotoMultiFourItemView extends PhotoCommonItemView {

    public GridLayout gridLayout;
    /**
     * imageSize is each cell's side in px, from 90 dp; imageGap is the spacing between cells in
     * px, from 7 dp.
     */
    public int imageSize;
    public int imageGap;

    public PhotoMultiFourItemView(Context context) {
        super(context);
    }

    public PhotoMultiFourItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        this.imageSize = DensityUtils.dp2px(90);
        this.imageGap = DensityUtils.dp2px(7);

        this.gridLayout = new GridLayout(this.getContext());
        this.gridLayout.setColumnCount(2);
        // The height fits two rows of imageSize plus two gaps each. At density
        // 2 that is (180 + 2×14) × 2 = 416 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (imageSize + imageGap * 2) * 2);
        rlIvContent.addView(this.gridLayout, params);

        for (int i = 0; i < 4; i++) {
            RoundImageView roundImageView = new RoundImageView(this.getContext());
            roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            roundImageView.setRectAdius(DensityUtils.dp2px(8));
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = layoutParams.height = imageSize;
            // Every cell gets imageGap above it, and left-column cells (even indices) also get
            // imageGap on the right to separate the two columns.
            if (i % 2 == 0) {
                layoutParams.setMargins(0, imageGap, imageGap, 0);
            } else {
                layoutParams.setMargins(0, imageGap, 0, 0);
            }
            this.gridLayout.addView(roundImageView, layoutParams);
        }
    }

    @Override
    public void resetLikeState() {
        super.resetLikeState();
        // Skips clearing when the grid has not been created yet.
        if (this.gridLayout != null) {
            for (int i = 0; i < this.gridLayout.getChildCount(); i++) {
                ImageView child = (ImageView) this.gridLayout.getChildAt(i);
                ImageLoader.clear(child);
            }
        }
    }

    @Override
    public void bindImages() {
        for (int i = 0; i < this.gridLayout.getChildCount(); i++) {
            RoundImageView child = (RoundImageView) this.gridLayout.getChildAt(i);
            // Stops at the end of imageList: with two images only cells 0 and 1 are bound, and
            // images after the fourth are never shown.
            if (i >= this.imageList.size()) break;

            // The index is stored on the view so the click handler reads the position from the
            // clicked view itself.
            child.setTag(R.id.da, i);

            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    // The listener field is read when the click happens, not when the cell is
                    // bound.
                    CommonItemClickListener clickListener = commonItemClickListener;
                    if (clickListener != null) {
                        clickListener.onCommonItemClick(PhotoMultiFourItemView.this, (Integer) view.getTag(R.id.da), view);
                    }
                }
            });
            child.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (actionListener != null) {
                        actionListener.onAction();
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            // Loads the small image through ImageUrlUtils.getMultiImageUrl, decoded at imageSize ×
            // imageSize to match the cell.
            ImageLoader.with(this.getContext())
                    .load(ImageUrlUtils.getMultiImageUrl(this.imageList.get(i).getSmallImage()))
                    .placeholder(R.drawable.u6)
                    .override(this.imageSize, this.imageSize)
                    .into(child);
        }
    }
}
