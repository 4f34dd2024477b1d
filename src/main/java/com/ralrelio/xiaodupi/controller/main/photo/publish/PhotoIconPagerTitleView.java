/*
 * Tab title view for the MagicIndicator navigator that shows one background when its tab is
 * selected and another when it is deselected. It implements IMeasurablePagerTitleView so the
 * indicator library can read a fixed content box from it instead of the whole view bounds. That
 * box is 15dp to 31dp from the view's left edge and ±8dp around its vertical centre. The view
 * inflates its overlay layout into itself once, in the main constructor, which the other two
 * constructors both reach.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OverlayBinding;

public final class PhotoIconPagerTitleView extends ConstraintLayout implements IMeasurablePagerTitleView {

    /**
     * Inflated and attached to this view in the constructor; onSelected and onDeselected change
     * its overlay view's background.
     */
    public final OverlayBinding binding;

    public PhotoIconPagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true adds the inflated layout as a child of this ConstraintLayout, so
        // nothing else has to add it.
        OverlayBinding binding = OverlayBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewPhotoIconPagerTitleB…rom(context), this, true)");
        this.binding = binding;
    }

    public PhotoIconPagerTitleView(Context context) {
        this(context, null, 0);
    }

    // mask 中置位的参数使用默认值
    public PhotoIconPagerTitleView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 gives (context, null, 0), mask 2 gives (context, null, defStyleAttr),
        // and mask 0 passes both values through unchanged.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The selected and deselected backgrounds differ only here and in onDeselected, so the
        // swap is instant with no transition tied to scroll progress.
        binding.overlayView.setBackgroundResource(R.drawable.J0);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        binding.overlayView.setBackgroundResource(R.drawable.I0);
    }

    /**
     * Left empty on purpose, as is onEnter: the look changes only on selection, not while the
     * pager is scrolling.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        // Left and right follow getLeft(), so they move with the tab's position in its parent. Top
        // and bottom are half the height ±8dp; at height 100px and density 2 that gives top 34 and
        // bottom 66.
        return getLeft() + DensityUtils.dp(15);
    }

    @Override
    public int getContentTop() {
        return (getHeight() / 2) - DensityUtils.dp(8);
    }

    @Override
    public int getContentRight() {
        // With getContentLeft this gives a box 16dp wide; at density 2 and getLeft() 200 that is
        // left 230 and right 262.
        return getLeft() + DensityUtils.dp(31);
    }

    @Override
    public int getContentBottom() {
        return (getHeight() / 2) + DensityUtils.dp(8);
    }
}
