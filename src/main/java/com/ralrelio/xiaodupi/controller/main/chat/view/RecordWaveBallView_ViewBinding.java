/*
 * Binds RecordWaveBallView's ten views by id and clears them on unbind. It implements Unbinder
 * itself, with no parent binding to call.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.RoundedRelativeLayoutNew;

public class RecordWaveBallView_ViewBinding implements Unbinder {
    public RecordWaveBallView target;

    /**
     * Each lookup is required. A layout missing an id, or holding a view of another type, fails
     * here with an IllegalStateException that names the field.
     */
    public RecordWaveBallView_ViewBinding(RecordWaveBallView target, View source) {
        this.target = target;

        target.recordBallIV = Utils.findRequiredViewAsType(source, R.id.iv_record_ball, "field 'recordBallIV'", ImageView.class);
        target.rotateLightIv = Utils.findRequiredViewAsType(source, R.id.iv_rotate_light, "field 'rotateLightIv'", ImageView.class);
        target.scaleLightIv = Utils.findRequiredViewAsType(source, R.id.iv_scale_light, "field 'scaleLightIv'", ImageView.class);
        target.roundedRl = Utils.findRequiredViewAsType(source, R.id.rounded_rl, "field 'roundedRl'", RoundedRelativeLayoutNew.class);
        target.waveOneIv = Utils.findRequiredViewAsType(source, R.id.iv_wave_one, "field 'waveOneIv'", ImageView.class);
        target.waveTwoIv = Utils.findRequiredViewAsType(source, R.id.iv_wave_two, "field 'waveTwoIv'", ImageView.class);
        target.cancelArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_cancel_arrow, "field 'cancelArrowIv'", ImageView.class);
        target.recordNoticeIv = Utils.findRequiredViewAsType(source, R.id.iv_record_notice, "field 'recordNoticeIv'", ImageView.class);
        target.countDownLL = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'countDownLL'", LinearLayout.class);
        target.countDownTv = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'countDownTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordWaveBallView target = this.target;
        // Calling unbind a second time throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared, since this binding attaches no listeners. Afterwards the view's
        // methods would hit null fields.
        target.recordBallIV = null;
        target.rotateLightIv = null;
        target.scaleLightIv = null;
        target.roundedRl = null;
        target.waveOneIv = null;
        target.waveTwoIv = null;
        target.cancelArrowIv = null;
        target.recordNoticeIv = null;
        target.countDownLL = null;
        target.countDownTv = null;
    }
}
