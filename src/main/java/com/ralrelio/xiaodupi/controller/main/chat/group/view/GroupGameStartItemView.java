/*
 * One editable row with delete, decrease and increase buttons plus a count label. Each click
 * reports the row's stored position to an OnItemActionListener, which performs the actual change.
 * The view keeps no count of its own, so the listener, and whoever sets position and the label,
 * owns that state.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

public class GroupGameStartItemView extends RelativeLayout {

    @BindView(R.id.R8)
    public ScaleButton gameStartPlayerEditDelete;
    @BindView(R.id.Q8)
    public ScaleButton gameStartPlayerDecrease;
    @BindView(R.id.T8)
    public TextView gameStartPlayerNum;
    @BindView(R.id.S8)
    public ScaleButton gameStartPlayerIncrease;
    @BindView(R.id.ng)
    public LinearLayout llEditRoot;

    /**
     * Must be set before any button is clicked, because the click handlers call it without a null
     * check.
     */
    public OnItemActionListener itemListener;
    /**
     * Passed unchanged to each callback, so it must match the row's current item whenever clicks
     * happen.
     */
    public int position;

    public GroupGameStartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.d5, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.R8)
    public void clickDeletePlayer() {
        itemListener.onDelete(position);
    }

    @OnClick(R.id.Q8)
    public void clickDecreasePlayerNum() {
        itemListener.onDecrease(position);
    }

    @OnClick(R.id.S8)
    public void clickIncreasePlayerNum() {
        itemListener.onIncrease(position);
    }

    public interface OnItemActionListener {
        void onIncrease(int position);
        void onDecrease(int position);
        void onDelete(int position);
    }
}
