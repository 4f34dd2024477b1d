/*
 * Left-hand voice bubble: it supplies the left layout and icons, shows an unread dot while the
 * message is unread, and adds the sender's name and role on each bind.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class ChatVoiceLeftView extends ChatVoiceBaseView {
    @BindView(R.id.vip_name_view)
    public VipNameView groupMemberName;
    @BindView(R.id.img_no_read)
    public ImageView noReadView;
    @BindView(R.id.rl_message)
    public RelativeLayout rlMessage;
    @BindView(R.id.tv_role)
    public TextView tvRole;

    public ChatVoiceLeftView(Context context) {
        super(context);
    }

    public ChatVoiceLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onReadStateChanged() {
        // Runs from the base class on bind, when playback starts and when a click marks the
        // message read, so the dot disappears once the clip is first played.
        noReadView.setVisibility(message.isRead() ? GONE : VISIBLE);
    }

    @Override
    public int getVoicePlayingImg() {
        return R.drawable.anim_voice_left_playing;
    }

    @Override
    public int getVoiceUnPlayingImg() {
        return R.drawable.ic_voice_left;
    }

    @Override
    public int getResId() {
        return R.layout.view_chat_voice_left;
    }


    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        bindNameView(groupMemberName, tvRole);
        // Unlike the base check, this runs even when the content is not a VoiceMessage, so a
        // message must be bound or getId fails.
        boolean isPlaying = !TextUtils.isEmpty(message.getId()) && TextUtils.equals(message.getId(), IMChatActivity.sPlayingMessageId);
        updatePlayState(isPlaying);
    }


}
