/*
 * Placeholder view that inflates its layout into itself during construction and uses ButterKnife
 * to bind the placeholderBottom child; it does nothing beyond exposing that view.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

public class PlaceholderFriendView extends RelativeLayout {
    @BindView(7347)
    public View placeholderBottom;

    public Context context;

    public PlaceholderFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before inflateLayout, which reads it to get the inflater service.
        this.context = context;
        inflateLayout();
    }

    public final void inflateLayout() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated views become children of this layout, and bind must run after this so the
        // lookup can find them.
        mInflater.inflate(R.layout.w6, this, true);
        ButterKnife.bind(this);
    }
}
