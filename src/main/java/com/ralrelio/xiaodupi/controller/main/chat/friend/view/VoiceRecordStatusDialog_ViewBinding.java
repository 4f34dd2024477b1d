/*
 * Connects a VoiceRecordStatusDialog to its inflated layout by looking up four views by id in
 * source and storing them in the dialog's public fields. unbind sets those fields back to null,
 * after which the dialog's updateStatus returns early. target holds the dialog between the two
 * calls and is cleared by unbind.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class VoiceRecordStatusDialog_ViewBinding implements Unbinder {
  public VoiceRecordStatusDialog target;

  public VoiceRecordStatusDialog_ViewBinding(VoiceRecordStatusDialog target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has a different type, so the
    // layout must contain all four views.
    target.voiceIcon = Utils.findRequiredViewAsType(source, R.id.voice_icon, "field 'voiceIcon'", ImageView.class);
    target.voiceVolumeView = Utils.findRequiredViewAsType(source, R.id.voice_volume_view, "field 'voiceVolumeView'", VoiceVolumeView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
    target.voiceCancelImg = Utils.findRequiredViewAsType(source, R.id.voice_cancel_img, "field 'voiceCancelImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceRecordStatusDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceIcon = null;
    target.voiceVolumeView = null;
    target.infoText = null;
    target.voiceCancelImg = null;
  }
}
