/*
 * Text tab for a MagicIndicator navigator. When selected, it shows a title in one color with a
 * divider line; when deselected, it uses another color and hides the line. setData sets the title
 * text and setRedDotVisible shows or hides a dot image. The layout is inflated into the view once,
 * in the main constructor, and every method reads it through the binding field.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.CardItemBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class PhotoTabViewNew extends ConstraintLayout implements IPagerTitleView {

    /**
     * Holds the title, divider and dot views; it is set once in the constructor and used by every
     * method.
     */
    public final CardItemBinding binding;

    public PhotoTabViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewPhotoTabBinding.infl…rom(context), this, true)");
        this.binding = binding;
    }

    public PhotoTabViewNew(Context context) {
        this(context, null, 0);
    }

    // mask 中置位的参数使用默认值
    public PhotoTabViewNew(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; e.g. mask 6
        // yields (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Only the text color and divider visibility change on selection; the title text itself is
        // left alone.
        binding.titleView.setTextColor(Color.parseColor("#800000"));
        View viewLine = binding.dividerView;
        Intrinsics.checkNotNullExpressionValue(viewLine, "mBinding.viewLine");
        viewLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        binding.titleView.setTextColor(Color.parseColor("#896D6D"));
        View viewLine = binding.dividerView;
        Intrinsics.checkNotNullExpressionValue(viewLine, "mBinding.viewLine");
        // INVISIBLE rather than GONE keeps the divider's space, so the tab's size does not change
        // when selection moves.
        viewLine.setVisibility(View.INVISIBLE);
    }

    /**
     * No per-scroll animation: the selected state is switched only in onSelected and onDeselected.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /**
     * text must not be null; the Intrinsics check throws before the view is touched.
     */
    public final void setData(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView tvText = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(tvText, "mBinding.tvText");
        tvText.setText(text);
    }

    public final void setRedDotVisible(boolean show) {
        ImageView redDot = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(redDot, "mBinding.redDot");
        // GONE removes the dot from layout, unlike the divider, so the tab can shrink when the dot
        // is hidden.
        redDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
