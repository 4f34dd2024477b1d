/*
 * Right-hand voice bubble that only supplies its layout and its still and animated voice icons;
 * binding, playback and styling all come from ChatVoiceBaseView.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class ChatVoiceRightView extends ChatVoiceBaseView {

    public ChatVoiceRightView(Context context) {
        super(context);
    }

    public ChatVoiceRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getVoicePlayingImg() {
        // updatePlayState starts this resource when it inflates to an AnimationDrawable.
        return R.drawable.anim_voice_right_playing;
    }

    @Override
    public int getVoiceUnPlayingImg() {
        return R.drawable.ic_voice_right;
    }

    @Override
    public int getResId() {
        return R.layout.view_chat_voice_right;
    }
}
