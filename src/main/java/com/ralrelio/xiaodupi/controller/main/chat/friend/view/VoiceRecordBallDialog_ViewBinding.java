/*
 * Binds the root layout and the wave ball view of a VoiceRecordBallDialog from the inflated source
 * hierarchy and sets both to null on unbind. A missing or wrongly typed view makes the lookup
 * throw, with the field named in the message.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.view.RecordWaveBallView;

public class VoiceRecordBallDialog_ViewBinding implements Unbinder {
    public VoiceRecordBallDialog target;

    public VoiceRecordBallDialog_ViewBinding(VoiceRecordBallDialog target, View source) {
        this.target = target;

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.recordWaveBallView = Utils.findRequiredViewAsType(source, R.id.record_wave_ball_view, "field 'recordWaveBallView'", RecordWaveBallView.class);
    }

    @Override
    public void unbind() {
        VoiceRecordBallDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.recordWaveBallView = null;
    }
}
