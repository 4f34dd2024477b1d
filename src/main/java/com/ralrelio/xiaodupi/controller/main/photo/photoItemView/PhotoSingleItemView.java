/*
 * Shows the first image of a feed item as one rounded, center-cropped picture. Its box is sized
 * from the width and height query parameters of the image's small-image URL. initView adds the
 * image view once and keeps its layout params. bindImages changes and reapplies those params on
 * each bind, wires tap and long-press listeners, and loads the image at that size.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ImageUrlUtils;
import unnamed.StringUtils;

public class PhotoSingleItemView extends PhotoCommonItemView {

    public RoundImageView imageView;
    public RelativeLayout.LayoutParams imageLayoutParams;

    public PhotoSingleItemView(Context context) {
        super(context);
    }

    public PhotoSingleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();

        imageView = new RoundImageView(getContext());
        imageView.setRectAdius(DensityUtils.dp2px(getContext(), 10));
        rlIvContent.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The same params object is changed in each bindImages call and set back on the view,
        // which triggers a relayout.
        imageLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        rlIvContent.setPadding(0, 0, 0, DensityUtils.dp2px(10));
    }

    @Override
    public void resetLikeState() {
        super.resetLikeState();
        ImageLoader.clear(imageView);
    }

    @Override
    public void bindImages() {
        // imageList must not be empty, since element 0 is read without a check. Only that element
        // is used.
        String width = StringUtils.getQueryParam(imageList.get(0).getSmallImage(), "width");
        String height = StringUtils.getQueryParam(imageList.get(0).getSmallImage(), "height");
        // Missing parameters default to 160, so a URL without them is treated as square.
        float widthF = 160;
        float heightF = 160;
        // A value that is not a number makes parseFloat throw NumberFormatException.
        if (width != null) widthF = Float.parseFloat(width);
        if (height != null) heightF = Float.parseFloat(height);

        // The two ratio limits and the size fields used below come from the superclass. Example: a
        // 300x200 image gives a ratio of 1.5. If that is within both limits, the wide branch sets
        // the width to imageHeight and the height to 200*imageHeight/300, which is two thirds of
        // it.
        if (widthF / heightF > widthRatio) {
            //超长
            imageLayoutParams.height = imageItemWidth;
            imageLayoutParams.width = contentWidth;
        } else if (heightF / widthF > heightRatio) {
            //超高
            imageLayoutParams.width = imageItemHeight;
            imageLayoutParams.height = imageHeight;
        } else {
            if (widthF >= heightF) {
                //宽
                imageLayoutParams.width = imageHeight;
                // The int cast truncates the scaled side to whole pixels.
                imageLayoutParams.height = (int) (heightF * imageLayoutParams.width / widthF);
            } else {
                //高
                imageLayoutParams.height = imageHeight;
                imageLayoutParams.width = (int) (widthF * imageLayoutParams.height / heightF);
            }
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        imageView.setLayoutParams(imageLayoutParams);
        imageView.setTag(R.id.da, 0);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickInvoker.onClick returns true, the tap is dropped and no listener is
                // told.
                if (ClickInvoker.onClick(v)) return;

                if (commonItemClickListener != null) {
                    commonItemClickListener.onCommonItemClick(PhotoSingleItemView.this, (Integer) v.getTag(R.id.da), v);
                }
            }
        });
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionListener != null) {
                    actionListener.onAction();
                }
                // Returns false, so the long press is not marked as consumed.
                return false;
            }
        });

        ImageLoader.with(getContext()).load(ImageUrlUtils.getSingleImageUrl(imageList.get(0).getSmallImage()))
                .placeholder(R.drawable.u6)
                .override(imageLayoutParams.width, imageLayoutParams.height)
                .into(imageView);
    }
}
