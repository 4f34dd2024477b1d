/*
 * RelativeLayout that shows a title and a formatted number through a generated view binding
 * inflated into itself. The binding is created in the constructor and exposed through getMBinding.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MineNumberViewBinding;
import unnamed.NumberUtils;

public final class UserPageNumberView extends RelativeLayout {
    public final MineNumberViewBinding mBinding;

    public UserPageNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with this view as the parent and attaches right away, so tvTitle and tvNum exist
     * once construction ends.
     */
    public UserPageNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MineNumberViewBinding binding = MineNumberViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.mBinding = binding;
    }

    public final void setTitleAndNumber(String title, int number) {
        TextView titleView = this.mBinding.tvTitle;
        titleView.setText(title);
        TextView numberView = this.mBinding.tvNum;
        // The int goes through NumberUtils.formatNumber before it is displayed, rather than being
        // shown as plain digits.
        numberView.setText(NumberUtils.formatNumber(number));
    }

    public final MineNumberViewBinding getMBinding() {
        return this.mBinding;
    }
}
