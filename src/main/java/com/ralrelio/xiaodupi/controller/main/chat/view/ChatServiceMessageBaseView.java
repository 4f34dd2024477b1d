/*
 * Base for service-message bubbles. setData(DPMessage) runs the parent update and then the
 * onDataChanged hook, which does nothing here. As a long-click listener, it shows a popup with a
 * delete button above the pressed view. Pressing the button deletes the message locally through
 * ImClient and closes the popup.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;

import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.ImClient;

/**
 * 聊天服务消息的基类
 */
public class ChatServiceMessageBaseView
        extends ChatBaseView
        implements View.OnLongClickListener {

    /**
     * Set only by setData(FriendChatItem), which does not call onDataChanged.
     */
    public FriendChatItem friendChatItem;

    public ChatServiceMessageBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(DPMessage message) {
        super.setData(message);
        onDataChanged();
    }

    public void setData(FriendChatItem friendChatItem) {
        this.friendChatItem = friendChatItem;
    }

    /**
     * Hook for subclasses, run after every setData(DPMessage).
     */
    public void onDataChanged() {

    }

    @Override
    public boolean onLongClick(View view) {
        Context context = getContext();
        View contentView = View.inflate(context, R.layout.T5, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        View btnDelete = contentView.findViewById(R.id.Jx);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                deleteMessage();
                popupWindow.dismiss();
            }
        });

        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Puts the popup's top-left corner at the view's window position, raised 40 dp; a view at
        // y 500 at density 2 gives y 420.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtils.dpToPx(context, 40.0f));
        // Returning true consumes the long press.
        return true;
    }

    public void deleteMessage() {
        // Deletes the message set by the parent's setData from local storage only.
        ImClient.INSTANCE.deleteLocalMessage(message);
    }
}
