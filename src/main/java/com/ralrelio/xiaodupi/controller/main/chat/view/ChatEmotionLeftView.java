/*
 * Left-side emotion message view with an unread marker. After every status update it redraws the
 * play animation based on whether this message's id matches IMChatActivity.sPlayingMessageId.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;

public class ChatEmotionLeftView extends ChatEmotionBaseView {
    @BindView(R.id.hi)
    public ImageView noReadView;


    public ChatEmotionLeftView(Context context) {
        super(context);
    }

    public ChatEmotionLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.u5;
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // An empty message id never counts as playing, because sPlayingMessageId is reset to an
        // empty string when playback completes.
        updatePlayState(!TextUtils.isEmpty(message.getId()) && TextUtils.equals(message.getId(), IMChatActivity.sPlayingMessageId));
    }

    @Override
    public void updateNoReadState() {
        // The marker shows only for a message that is unread and has a voice URL.
        noReadView.setVisibility((message.isRead() || TextUtils.isEmpty(voiceUrl)) ? GONE : VISIBLE);
    }
}
