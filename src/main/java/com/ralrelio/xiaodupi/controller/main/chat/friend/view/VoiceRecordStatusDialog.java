/*
 * A dialog fragment that shows the state of a voice recording in progress: either a recording view
 * with an icon and volume bars, or a cancel view with the hint text on a highlighted background.
 * updateStatus saves the state and repaints when the views are bound. onCreateView replays the
 * saved state, so a status set before the view exists still takes effect. The fragment registers
 * with the default EventBus when created. It gets VoiceCountDownEvent on the main thread, which
 * switches the state 1 text to a countdown message that later updateStatus calls reuse.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.event.VoiceCountDownEvent;

import unnamed.AppBaseDialogFragment;
import de.greenrobot.event.EventBus;

public class VoiceRecordStatusDialog extends AppBaseDialogFragment {
    @BindView(7885)
    public ImageView voiceCancelImg;
    @BindView(8634)
    public ImageView voiceIcon;
    @BindView(8639)
    public VoiceVolumeView voiceVolumeView;
    @BindView(8636)
    public TextView infoText;

    /**
     * Last value passed to updateStatus, kept so onCreateView can apply it later; values other
     * than 1 or 2 are stored but change no views.
     */
    public int state;
    /**
     * Set by the first countdown event and never cleared here, so from then on state 1 shows
     * countDownText instead of recordingText.
     */
    public boolean counting = false;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_voice_record_status;
    }

    // 1: recording, 2: finger moved away, releasing cancels sending
    public void updateStatus(int status) {
        this.state = status;
        // A null infoText means the views are not bound yet; the state is still stored above and
        // is applied when onCreateView calls this again.
        if (infoText == null) {
            return;
        }
        if (state == 1) {
            voiceIcon.setVisibility(View.VISIBLE);
            voiceVolumeView.setVisibility(View.VISIBLE);
            voiceCancelImg.setVisibility(View.INVISIBLE);
            if (!counting) {
                infoText.setText(recordingText);
            } else {
                infoText.setText(countDownText);
            }
            infoText.setTextColor(getResources().getColor(R.color.voice_info_text_normal));
            // Removes the cancel background that state 2 sets, so going from 2 back to 1 restores
            // plain text.
            infoText.setBackgroundDrawable(null);
        } else if (state == 2) {
            voiceIcon.setVisibility(View.INVISIBLE);
            voiceVolumeView.setVisibility(View.INVISIBLE);
            voiceCancelImg.setVisibility(View.VISIBLE);
            infoText.setText(releaseCancelText);
            infoText.setTextColor(getResources().getColor(R.color.voice_info_text_cancel));
            infoText.setBackgroundResource(R.drawable.bg_voice_cancel_text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Replays the status stored by any earlier updateStatus call onto the new views.
        updateStatus(state);
        return view;
    }

    /**
     * Null until the first countdown event, then rebuilt on each event from its second count.
     */
    public String countDownText;
    public final String recordingText = "\u6b63\u5728\u5f55\u97f3 \u677e\u5f00\u53d1\u9001";
    public final String releaseCancelText = "\u677e\u5f00\u624b\u6307  \u53d6\u6d88\u53d1\u9001";

    public void onEventMainThread(VoiceCountDownEvent event) {
        counting = true;
        // The event's getSecondCount() value, for example 10, is placed between the two fixed text
        // parts.
        countDownText = "\u8fd8\u53ef\u4ee5\u8bf4" + event.getSecondCount() + "\u79d2";
        // In state 2 the cancel text is left alone, and the new countdown text appears on the next
        // updateStatus(1).
        if (state == 1) {
            infoText.setText(countDownText);
            // getResources needs the fragment to be attached, so only the colour lookup is
            // guarded.
            if (isAdded()) {
                infoText.setTextColor(getResources().getColor(R.color.voice_info_text_normal));
            }
            infoText.setBackgroundDrawable(null);
        }
    }

}
