/*
 * A badge view that inflates its layout into itself and shows a count. setRedDotNumber hides the
 * whole badge for 0, shows "99+" for anything above 99, and otherwise shows the number as text.
 */
package com.ralrelio.component.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.NumberRedDotBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NumberRedDot extends ConstraintLayout {
    public final NumberRedDotBinding mBinding;

    public NumberRedDot(Context context, AttributeSet attributeSet) {
        // Mask 4 sets the style attribute to 0 and keeps the attribute set.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public NumberRedDot(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaching to this makes the inflated layout a child of this view, and mBinding keeps it
        // for later updates.
        NumberRedDotBinding redDotBinding = NumberRedDotBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(redDotBinding, "NumberRedDotBinding.infl…rom(context), this, true)");
        this.mBinding = redDotBinding;
    }

    public final void setRedDotNumber(int number) {
        // Only exactly 0 hides the badge. A negative number is shown as it is, so -3 shows "-3".
        if (number == 0) {
            ViewGroup viewGroup = this.mBinding.clRoot;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "mBinding.clRoot");
            viewGroup.setVisibility(View.GONE);
            return;
        }
        ViewGroup viewGroup2 = this.mBinding.clRoot;
        Intrinsics.checkNotNullExpressionValue(viewGroup2, "mBinding.clRoot");
        viewGroup2.setVisibility(View.VISIBLE);
        // Example: 150 shows "99+", while 99 shows "99".
        if (number > 99) {
            TextView textView = this.mBinding.tvNum;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvNum");
            textView.setText("99+");
            return;
        }
        TextView textView2 = this.mBinding.tvNum;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvNum");
        textView2.setText(String.valueOf(number));
    }

    /**
     * Bit 2 of mask drops attributeSet to null, and bit 4 replaces the style attribute with 0.
     */
    public NumberRedDot(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
