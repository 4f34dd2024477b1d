/*
 * Custom ConstraintLayout header whose only work is inflating R.layout.Y9 into itself; the one-
 * and two-argument constructors chain to the three-argument one, so inflation happens once
 * whichever constructor is used.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;

public class ShopTitleHeaderView extends ConstraintLayout {
    public ShopTitleHeaderView(Context context) {
        this(context, null);
    }

    public ShopTitleHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopTitleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.Y9, this);
    }
}
