/*
 * Shows a system message bubble. setData passes the message to the parent first, then writes the
 * text of a SystemMessage into tvContent. getResId supplies the N5 layout that holds tvContent.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.SystemMessage;

import java.util.ArrayList;

public class ChatSystemView
        extends ChatBaseView {

    @BindView(R.id.ss)
    public TextView tvContent;
    public ArrayList<ChatChoiceButton> choiceButtons = new ArrayList<>();


    public ChatSystemView(Context context) {
        super(context);
    }

    public ChatSystemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(DPMessage message) {
        super.setData(message);
        // For any other content type, tvContent keeps its previous text.
        if (!(message.getMsgContent() instanceof SystemMessage)) {
            return;
        }
        SystemMessage sysMsg = (SystemMessage) message.getMsgContent();
        tvContent.setText(sysMsg.getText());
    }

    @Override
    public int getResId() {
        return R.layout.N5;
    }
}
