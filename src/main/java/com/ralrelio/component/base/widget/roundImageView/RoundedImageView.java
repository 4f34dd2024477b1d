package com.ralrelio.component.base.widget.roundImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片: the rounded-corner image view the layouts and views use; the corner clipping is
 * {@link DpRoundedImageView}'s.
 */
public class RoundedImageView extends DpRoundedImageView {
    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The radius is read from a dimension resource, in pixels.
     */
    public void setCornerRadiusDimen(int resId) {
        setCornerRadius(getResources().getDimension(resId));
    }
}
