/*
 * Fills VoiceVolumeView's five image fields from the meter layout inflated in init and clears them
 * again on unbind. ButterKnife.bind in VoiceVolumeView.init builds this object with the view as
 * both target and source. Once unbind runs, the fields are null, so setVolume must not be called
 * afterwards.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class VoiceVolumeView_ViewBinding implements Unbinder {
  public VoiceVolumeView target;

  public VoiceVolumeView_ViewBinding(VoiceVolumeView target, View source) {
    this.target = target;

    // volumeOneImg is bound like the others, although setVolume never changes its visibility.
    target.volumeOneImg = Utils.findRequiredViewAsType(source, R.id.volume_one_img, "field 'volumeOneImg'", ImageView.class);
    target.volumeTwoImg = Utils.findRequiredViewAsType(source, R.id.volume_two_img, "field 'volumeTwoImg'", ImageView.class);
    target.volumeThreeImg = Utils.findRequiredViewAsType(source, R.id.volume_three_img, "field 'volumeThreeImg'", ImageView.class);
    target.volumeFourImg = Utils.findRequiredViewAsType(source, R.id.volume_four_img, "field 'volumeFourImg'", ImageView.class);
    target.volumeFiveImg = Utils.findRequiredViewAsType(source, R.id.volume_five_img, "field 'volumeFiveImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceVolumeView target = this.target;
    // Clearing target first makes a repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeOneImg = null;
    target.volumeTwoImg = null;
    target.volumeThreeImg = null;
    target.volumeFourImg = null;
    target.volumeFiveImg = null;
  }
}
