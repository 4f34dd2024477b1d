/*
 * Fills the banner page holder's three view fields from its item view and fails at once if any id
 * is missing or has the wrong type. unbind nulls the same three fields again, so the holder keeps
 * no views once unbound.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emotion;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;

public class EditEmoticonsActivity$BannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  public EditEmoticonsActivity.BannerAdapter.BannerViewHolder target;

  public EditEmoticonsActivity$BannerAdapter$BannerViewHolder_ViewBinding(
      EditEmoticonsActivity.BannerAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.dm, "field 'rlRoot'", ConstraintLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.fd, "field 'ivContent'", XdpRoundImageView.class);
    target.tvEmoticonsLabel = Utils.findRequiredViewAsType(source, R.id.aw, "field 'tvEmoticonsLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    EditEmoticonsActivity.BannerAdapter.BannerViewHolder target = this.target;
    // unbind may run only once: target is cleared before the fields, so a second call throws here
    // instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ivContent = null;
    target.tvEmoticonsLabel = null;
  }
}
