package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.NewMessageView;

/**
 * Row that shows a new-message count. A tap on the root layout goes to clickListener.
 */
public class ChatNewMessageItemView extends RelativeLayout {
    @BindView(7257)
    public NewMessageView newMessageView;

    public ItemClickListener clickListener;
    public Context context;

    public ChatNewMessageItemView(Context context) {
        this(context, null);
    }

    public ChatNewMessageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatNewMessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be set before bindViews, which uses it to get the inflater.
        this.context = context;
        this.bindViews();
    }
    /**
     * 7586 is the raw id shared by this binding and clickRootView; both must change together.
     */
    @BindView(7586)
    public RelativeLayout rootView;

    public final void bindViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated into this view (attachToRoot true), so ButterKnife.bind(this) finds the
        // children under this view.
        inflater.inflate(R.layout.u7, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(7586)
    public void clickRootView() {
        // setClickListener must have been called before the first tap.
        clickListener.onItemClick();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick();
    }

    public void setData(int newMessageCount) {
        // No capping or formatting happens here.
        newMessageView.setNum(newMessageCount);
    }

}
