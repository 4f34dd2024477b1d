package com.ralrelio.xiaodupi.view.newKeyboard.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.EmoticonsEditText;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.FuncLayout;

import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.EmoticonGroupSet;
import unnamed.KeyboardUtils;

/**
 * Chat input bar with emoticons (the feedback screen's keyboard): a voice/text switch, the input
 * box, an emoticon button, a function button and a send button over a FuncLayout that shows the
 * emoticon pages or the function view added with addFuncView, in place of the soft keyboard.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout implements View.OnClickListener {
    public static final int FUNC_TYPE_EMOTICON = -1;
    public static final int FUNC_TYPE_APPS = -2;

    public ImageView btnVoiceOrText;
    public EmoticonsEditText etChat;
    public ImageView btnFace;
    public ImageView btnMultimedia;
    public Button btnSend;
    public ViewPager emoticonPager;
    public FuncLayout funcLayout;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int buttonSize = DensityUtils.dpToPx(36);
        btnVoiceOrText = new ImageView(context);
        bar.addView(btnVoiceOrText, new LayoutParams(buttonSize, buttonSize));
        etChat = new EmoticonsEditText(context);
        bar.addView(etChat, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnFace = new ImageView(context);
        bar.addView(btnFace, new LayoutParams(buttonSize, buttonSize));
        btnMultimedia = new ImageView(context);
        bar.addView(btnMultimedia, new LayoutParams(buttonSize, buttonSize));
        btnSend = new Button(context);
        btnSend.setText(R.string.layouts_button_send);
        bar.addView(btnSend, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        funcLayout = new FuncLayout(context);
        addView(funcLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, funcLayout.getFuncHeight()));
        emoticonPager = new ViewPager(context);
        funcLayout.addFuncView(FUNC_TYPE_EMOTICON, emoticonPager);

        btnFace.setOnClickListener(this);
        btnMultimedia.setOnClickListener(this);
        etChat.setOnClickListener(this);
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public ImageView getBtnVoiceOrText() {
        return btnVoiceOrText;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    /** Puts the emoticon groups in the emoticon pages; showFirst turns to the first page. */
    public void setAdapter(EmoticonGroupSet adapter, boolean showFirst) {
        emoticonPager.setAdapter(adapter);
        if (showFirst && adapter.getCount() > 0) {
            emoticonPager.setCurrentItem(0);
        }
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        funcLayout.addOnKeyBoardListener(listener);
    }

    /** The view the function button opens (the attachment panel). */
    public void addFuncView(View view) {
        funcLayout.addFuncView(FUNC_TYPE_APPS, view);
    }

    /** Closes the soft keyboard and the function area. */
    public void reset() {
        KeyboardUtils.hideKeyboard(etChat);
        funcLayout.hideAllFuncView();
    }

    @Override
    public void onClick(View v) {
        if (ClickInvoker.onClick(v)) {
            return;
        }
        if (v == btnFace) {
            funcLayout.toggleFuncView(FUNC_TYPE_EMOTICON, etChat);
        } else if (v == btnMultimedia) {
            funcLayout.toggleFuncView(FUNC_TYPE_APPS, etChat);
        } else if (v == etChat) {
            // Typing takes the place of the function area.
            funcLayout.hideAllFuncView();
        }
    }
}
