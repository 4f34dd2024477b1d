/*
 * Inflates view_photo_comment_top into itself and exposes its two tab buttons, two count labels
 * and comment container as public fields bound by ButterKnife; it has no behaviour beyond that.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;


public class PhotoCommentTopView extends RelativeLayout {

    public Context context;

    @BindView(5506)
    public RelativeLayout commentTabBtn;

    @BindView(7727)
    public RelativeLayout voteTabBtn;

    @BindView(5504)
    public TextView commentCount;

    @BindView(7709)
    public TextView voteCount;

    @BindView(5505)
    public LinearLayout commentLl;

    public PhotoCommentTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initView, which reads this field to get the LayoutInflater.
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_photo_comment_top, this, true);
        ButterKnife.bind(this);
    }
}
