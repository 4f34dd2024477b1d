/*
 * Footer with two click targets. One forwards to an optional add-player listener. The other flips
 * a local visibility flag and swaps the button's background between two drawables. The flag only
 * tracks the button state; nothing in this class shows or hides a list.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;

public class GroupGameStartFooterView extends RelativeLayout {
    @BindView(R.id.U8)
    public ImageView gameStartPlayerShowBtn;
    @BindView(R.id.X8)
    public TextView gameStartPlayerNum;


    public OnAddPlayerListener addPlayerListener;
    /**
     * Starts true, so the first click sets it to false and picks drawable Y6.
     */
    public boolean playerListVisible = true;

    public GroupGameStartFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.n8, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.P8)
    public void clickAddPlayer() {
        // If no listener is set, the click is ignored.
        if (addPlayerListener != null) {
            addPlayerListener.onAddPlayer();
        }
    }

    @OnClick(R.id.V8)
    public void clickShowPlayer() {
        playerListVisible = !playerListVisible;
        gameStartPlayerShowBtn.setBackgroundResource(playerListVisible ? R.drawable.X6 : R.drawable.Y6);
    }

    /**
     * Passing null turns off add-player clicks.
     */
    public void setOnAddPlayerListener(OnAddPlayerListener listener) {
        this.addPlayerListener = listener;
    }

    public interface OnAddPlayerListener {
        void onAddPlayer();
    }
}
