/*
 * Container for the recommended-friends section. It inflates its layout, binds headers, buttons, a
 * RecyclerView and spacer views, and forwards button taps to an OnRecommendActionListener. Both
 * more-recommend buttons share one handler, so either header reports onMoreRecommend. It holds
 * dataList and a loaded flag for callers; apart from returning the list, this class does not read
 * or change them.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.RecommendInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendFriendView extends RelativeLayout {

    //组件
    @BindView(7584)
    public LinearLayout rootLayout;
    @BindView(6504)
    public RelativeLayout horizontalHeader;
    @BindView(8451)
    public LinearLayout verticalHeader;
    @BindView(6505)
    public LinearLayout horizontalMoreRecommendBtn;
    @BindView(8452)
    public ScaleButton verticalMoreRecommendBtn;
    @BindView(6084)
    public ScaleButton changeAnotherBtn;
    @BindView(7416)
    public RecyclerView recyclerView;
    @BindView(6553)
    public View itemSpace;
    @BindView(7408)
    public View recommendBottom;

    public Context context;
    //标志位
    public boolean loaded = false;
    //回调
    public OnRecommendActionListener listener;
    //数据
    public List<RecommendInfo> dataList = new ArrayList<>();

    public RecommendFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    public final void inflateLayout() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.G6, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The listener must be set before any tap, because the handlers call it without a null check.
     */
    @OnClick({8452, 6505})
    public void clickMoreRecommend() {
        listener.onMoreRecommend();
    }

    @OnClick({6084})
    public void clickChangeAnother() {
        listener.onChangeAnother();
    }

    @OnClick({6547})
    public void clickAllFriend() {
        listener.onAllFriendClick();
    }

    public List<RecommendInfo> getDataList() {
        return dataList;
    }

    /**
     * One callback for each action: more recommendations, change batch, and all friends.
     */
    public interface OnRecommendActionListener {
        void onMoreRecommend();

        void onChangeAnother();

        void onAllFriendClick();
    }

}
