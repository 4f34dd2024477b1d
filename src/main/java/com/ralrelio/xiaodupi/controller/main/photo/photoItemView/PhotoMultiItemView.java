/*
 * Shows up to six photos of a feed item in a three-column grid of rounded, center-cropped
 * thumbnails below the common item content. initView builds the grid and its six cells once.
 * bindImages then fills cells from imageList in order, clears and disables the unused ones, and
 * resizes the grid to one or two rows. Taps report the cell index to commonItemClickListener, and
 * long presses go to actionListener.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ImageUrlUtils;

public class PhotoMultiItemView extends PhotoCommonItemView {

    public GridLayout gridLayout;
    public int imageSize;
    public int imageMargin;

    public PhotoMultiItemView(Context context) {
        super(context);
    }

    public PhotoMultiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        // Pixel sizes are fixed once here and reused by bindImages for the cell size, the load
        // override and the grid height.
        imageMargin = DensityUtils.dp2px(7);
        imageSize = DensityUtils.dp2px(90);
        gridLayout = new GridLayout(getContext());
        gridLayout.setColumnCount(3);
        // The height starts at one cell; bindImages replaces it with a height based on the row
        // count.
        rlIvContent.addView(gridLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageSize));

        //最多6张图片，每行3张
        for (int i = 0; i < 6; i++) {
            RoundImageView roundImageView = new RoundImageView(getContext());
            roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            roundImageView.setRectAdius(DensityUtils.dp2px(8));
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            // Columns 0 and 1 get a right margin, so the three columns are split by two gaps with
            // nothing after column 2. All six cells also get a top margin.
            if (i % 3 == 0 || i % 3 == 1) {
                layoutParams.setMargins(0, imageMargin, imageMargin, 0);
            } else {
                layoutParams.setMargins(0, imageMargin, 0, 0);
            }

            gridLayout.addView(roundImageView, layoutParams);
        }
    }

    @Override
    public void resetLikeState() {
        super.resetLikeState();
        if (gridLayout != null) {
            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                ImageView imageView = (ImageView) gridLayout.getChildAt(i);
                ImageLoader.clear(imageView);
            }
        }
    }

    @Override
    public void bindImages() {
        // initView must have run first, because gridLayout is used here without a null check. With
        // more than six images, only the first six are shown, since the grid has six children.
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            RoundImageView roundImageView = (RoundImageView) gridLayout.getChildAt(i);
            if (i < imageList.size()) {
                roundImageView.setEnabled(true);
                // The tag stores the image index so onImageClick can report which photo was
                // tapped.
                roundImageView.setTag(R.id.da, i);
                roundImageView.setOnClickListener(v -> onImageClick(v));
                roundImageView.setOnLongClickListener(v -> onImageLongClick(v));

                ImageLoader.with(getContext()).load(ImageUrlUtils.getMultiImageUrl(imageList.get(i).getSmallImage()))
                        .placeholder(R.drawable.u6)
                        .override(imageSize, imageSize)
                        .into(roundImageView);
            } else {
                // Removes any bitmap left from an earlier bind of this recycled view. The cell is
                // disabled so it does not react to taps.
                roundImageView.setImageBitmap(null);
                roundImageView.setEnabled(false);
            }
        }

        ViewGroup.LayoutParams layoutParams = gridLayout.getLayoutParams();
        // For example, with 90dp cells and 7dp margins each row counts 104dp. One to three images
        // give 104dp, and four or more give 208dp.
        layoutParams.height = (imageSize + imageMargin * 2) * (imageList.size() >= 4 ? 2 : 1);
        gridLayout.setLayoutParams(layoutParams);
    }

    private void onImageClick(View view) {
        if (commonItemClickListener != null) {
            // The index stored as a tag in bindImages is unboxed here as the position argument.
            commonItemClickListener.onCommonItemClick(this, (Integer) view.getTag(R.id.da), view);
        }
    }

    private boolean onImageLongClick(View view) {
        if (actionListener != null) {
            actionListener.onAction();
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
