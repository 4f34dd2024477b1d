/*
 * Shows a choice message as a title, a body and one button per choice. setData rebuilds the
 * buttons from the ChoiceMessage on every call and keeps them in the buttons list, in the same
 * order as the choice list. Tapping a button disables every button and then posts a
 * SelectChatChoiceEvent with the message and the tapped index on the default EventBus.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ChoiceMessage;
import com.ralrelio.xiaodupi.model.event.im.SelectChatChoiceEvent;

import java.util.ArrayList;

import unnamed.DensityUtils;
import de.greenrobot.event.EventBus;

public class ChatChoiceView extends ChatBaseView{

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.linear_choice)
    public LinearLayout linearChoice;

    /**
     * Mirrors the children added to linearChoice and is filled only by setData.
     */
    public ArrayList<ChatChoiceButton> buttons = new ArrayList<>();

    public ChatChoiceView(Context context) {
        super(context);
    }

    public ChatChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.view_chat_choice;
    }

    public void clearSelection(){
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setCanSelected(false);
        }
    }

    @Override
    public void setData(final DPMessage message) {
        super.setData(message);
        // The message is already stored by super.setData. For other content, the previous title,
        // body and buttons remain.
        if (!(message.getMsgContent() instanceof ChoiceMessage)) {
            return;
        }

        ChoiceMessage content = (ChoiceMessage) message.getMsgContent();
        tvTitle.setText(content.getTitle());
        tvContent.setText(content.getMessage());

        // Clearing both the layout and the list keeps a rebound row from piling up buttons from
        // earlier messages.
        linearChoice.removeAllViews();
        buttons.clear();

        // getChoiceList must not be null; an empty list leaves no buttons.
        for (int i = 0; i < content.getChoiceList().size(); i++) {
            String str = content.getChoiceList().get(i);

            final ChatChoiceButton button = new ChatChoiceButton(this.context);
            button.setChoice(str, i, content.getSelectedIndex());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = DensityUtils.dp2px(context,10);
            linearChoice.addView(button, params);

            button.setClickListener(new ChatChoiceButton.OnChoiceClickListener() {
                @Override
                public void onChoiceClick(int index) {
                    // For example, tapping the second of three choices disables all three buttons,
                    // then posts the event with index 1.
                    clearSelection();
                    SelectChatChoiceEvent selectChatChoiceEvent = new SelectChatChoiceEvent(message, index);
                    EventBus.getDefault().post(selectChatChoiceEvent);
                }
            });

            buttons.add(button);
        }
    }
}
