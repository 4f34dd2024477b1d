/*
 * A square photo tile that sizes itself from the screen width, inflates its layout into itself and
 * binds its child views, then shows or clears one photo through setPhoto. Every constructor
 * funnels into initView, so photoSize is fixed once at construction and then drives the image
 * request size, the corner radius and the padding. Callers pass the tile's index, which decides
 * whether the cover mark appears, and whether the delete button should follow the photo's
 * presence.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

import unnamed.DeviceUtils;
import unnamed.ImageLoader;

public class CommodityPhotosView extends RelativeLayout {

    @BindView(7467)
    public RoundedImageView photoRoundImg;
    @BindView(6714)
    public ImageView markCoverImg;
    @BindView(6715)
    public ImageView deleteImg;
    @BindView(7490)
    public RelativeLayout coverBackgroundRv;
    @BindView(7544)
    public RelativeLayout rl_photos;

    /**
     * Side length of the tile in pixels, set once in initView; on a 1080-pixel-wide screen it is
     * (int)(864 / 3) = 288.
     */
    public int photoSize;

    public CommodityPhotosView(Context context) {
        this(context,null);
    }

    public CommodityPhotosView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CommodityPhotosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.w8,this);
        rl_photos = view.findViewById(R.id.Yl);
        // three photos share 80% of the screen width
        photoSize = (int)((DeviceUtils.getScreenWidth(getContext()) * 0.8) / 3);
        // The square size replaces whatever width and height the layout gave the inner container,
        // and it is applied before ButterKnife binds the other fields.
        rl_photos.setLayoutParams(new LayoutParams(photoSize,photoSize));

        ButterKnife.bind(this,view);

    }

    public void setPhoto(String url, int position, boolean markBtnEnable){
        // Position 0 marks the cover; this method only ever makes the mark visible and never hides
        // it.
        if (position == 0){
            markCoverImg.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(url)){
            ImageLoader.with(getContext()).load(url)
                    .override(photoSize,photoSize)
                    .into(photoRoundImg);

            // Radius and padding scale with the tile: with photoSize 288 the corners get radius 28
            // and each side is padded by 14.
            photoRoundImg.setCornerRadius(photoSize / 10);
            photoRoundImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoRoundImg.setPadding(photoSize / 20, photoSize / 20, photoSize / 20, photoSize / 20);

            photoRoundImg.setVisibility(View.VISIBLE);
            if (markBtnEnable){
                deleteImg.setVisibility(View.VISIBLE);
            }
        }else{
            // An empty or null url drops the bitmap and removes the image from layout; the delete
            // button is hidden only when markBtnEnable is set, mirroring the branch above.
            photoRoundImg.setImageBitmap(null);
            photoRoundImg.setVisibility(View.GONE);
            if (markBtnEnable){
                deleteImg.setVisibility(View.GONE);
            }
        }
    }
}
