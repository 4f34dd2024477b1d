/*
 * Subclass of DpRoundedImageView that overrides the inset hook, applying the same 1-pixel shrink
 * per side to the mask rectangle.
 */
package com.ralrelio.component.base.widget.roundImageView;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

public class DpRoundedImageViewVivoBlackLineFix extends DpRoundedImageView {
    public DpRoundedImageViewVivoBlackLineFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void insetBounds(RectF rect) {
        rect.top += 1;
        rect.left += 1;
        rect.right -= 1;
        rect.bottom -= 1;
    }
}
