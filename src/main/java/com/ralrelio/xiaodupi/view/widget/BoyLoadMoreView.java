/*
 * A load-more footer that inflates its layout into itself and exposes the bound progress bar. It
 * adds no other behavior.
 */
package com.ralrelio.xiaodupi.view.widget;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;


public class BoyLoadMoreView extends RelativeLayout {

    public BoyLoadMoreView(Context context) {
        this(context, null);
    }

    public BoyLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoyLoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this view. Binding after
        // inflation is what lets the progress bar be found.
        View rootView = inflater.inflate(R.layout.boy_load_more_layout, this, true);
        ButterKnife.bind(this, rootView);
    }

    @BindView(6432)
    public ProgressBar progressBar;
}
