/*
 * Extends ScaleButton with a layout that adds an image view on the right. That image stays as the
 * layout sets it until the rightImage attribute or setRightImgResId supplies a picture and makes
 * it visible. rightImageView is bound in the bindViews override during the base constructor, so it
 * exists before this constructor reads the attribute.
 */
package com.ralrelio.component.base.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.R;

/**
 * 设计稿中的Button类，带有右侧的image
 */

public class DPImgButton extends ScaleButton {
    public ImageView rightImageView;

    /**
     * This delegates to the three-argument constructor, which reads the rightImage attribute.
     */
    public DPImgButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPImgButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // user xml attrs
        if (attrs != null) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.DPImgButton);

            // A value of 0 means the attribute is absent, and the image view keeps its layout
            // visibility.
            int image = attributeArray.getResourceId(R.styleable.DPImgButton_rightImage, 0);
            if (image != 0) {
                this.rightImageView.setImageResource(image);
                this.rightImageView.setVisibility(VISIBLE);
            }

            // 资源回收
            attributeArray.recycle();
        }
    }

    @Override
    public void bindViews(View view) {
        // Calling the super method keeps base-class bindings in the chain.
        super.bindViews(view);
        this.rightImageView = view.findViewById(R.id.rightImage);
    }

    public void hideRightImage() {
        this.rightImageView.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dpImgButton;
    }

    /**
     * An id of 0 is ignored, so this cannot clear the image. Use hideRightImage to remove it.
     */
    public void setRightImgResId(int rightImgResId) {
        if(rightImgResId != 0) {
            this.rightImageView.setImageResource(rightImgResId);
            this.rightImageView.setVisibility(VISIBLE);
        }
    }
}
