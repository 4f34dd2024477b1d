/*
 * Builds one row for a Friend.CommonEvents. Each constructor chains to the four-argument one,
 * which inflates the row layout into this LinearLayout, binds its two child views and then hands
 * the event to setData. setData only requires that the event's type is non-null.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.Friend;

import java.util.Objects;

public class FriendCommonEventItemView extends LinearLayout {

    @BindView(R.id.s6)
    public RelativeLayout commomImg;
    @BindView(R.id.u6)
    public XDPTextView commonTV;

    public FriendCommonEventItemView(Context context, Friend.CommonEvents commonEvents) {
        this(context, null, commonEvents);
    }

    public FriendCommonEventItemView(Context context, AttributeSet attrs, Friend.CommonEvents commonEvents) {
        this(context, attrs, 0, commonEvents);
    }

    public FriendCommonEventItemView(Context context, AttributeSet attrs, int defStyleAttr, Friend.CommonEvents commonEvents) {
        super(context, attrs, defStyleAttr);

        initView(commonEvents);
    }

    /**
     * Inflating with attachToRoot true adds the layout under this view. bind must come after it so
     * the lookups can find the children, and setData runs last.
     */
    public final void initView(Friend.CommonEvents commonEvents) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.b8, this, true);
        ButterKnife.bind(this);

        setData(commonEvents);
    }


    /*
     * 配置
     * */
    public void setData(Friend.CommonEvents commonEvents) {
        // A null type throws NullPointerException, and that exception escapes from the
        // constructor.
        Objects.requireNonNull(commonEvents.getType());
    }

}
