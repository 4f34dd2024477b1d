package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * One choice of a choice card in chat. An answered card (selectedIndex of 0 or more) shows its
 * earlier pick and takes no more taps; otherwise a tap reports this choice's index once.
 */
public class ChatChoiceButton extends TextView implements View.OnClickListener {

    public interface OnChoiceClickListener {
        void onChoiceClick(int index);
    }

    private int index;
    private boolean canSelected = true;
    private OnChoiceClickListener clickListener;

    public ChatChoiceButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setChoice(String text, int index, int selectedIndex) {
        this.index = index;
        setText(text);
        setSelected(index == selectedIndex);
        setTextColor(index == selectedIndex ? Color.parseColor("#FF825151") : Color.parseColor("#FF333333"));
        setCanSelected(selectedIndex < 0);
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    public void setClickListener(OnChoiceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (!canSelected || clickListener == null) {
            return;
        }
        canSelected = false;
        setSelected(true);
        clickListener.onChoiceClick(index);
    }
}
