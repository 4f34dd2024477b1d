/*
 * Assigns ChatVoiceBaseView's fields from views in the source hierarchy after the parent binding
 * has filled its own fields, and routes clicks on rl_voice_layout to clickPlayVoice; unbind nulls
 * the fields, removes the click listener and then lets the parent unbind.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ChatVoiceBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
  public ChatVoiceBaseView target;

  public View voiceLayoutView;

  public ChatVoiceBaseView_ViewBinding(final ChatVoiceBaseView target, View source) {
    super(target, source);

    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    View view;
    // The same view is both the voiceLayout field and the click target; it is kept in
    // voiceLayoutView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_voice_layout, "field 'voiceLayout' and method 'clickPlayVoice'");
    target.voiceLayout = Utils.castView(view, R.id.rl_voice_layout, "field 'voiceLayout'", RelativeLayout.class);
    voiceLayoutView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly; when
    // ClickInvoker.onClick returns true, the click is consumed before clickPlayVoice runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (ClickInvoker.onClick(clickedView)) {
          return;
        }
        target.clickPlayVoice();
      }
    });
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'messageContent'", TextView.class);
    target.voiceImg = Utils.findRequiredViewAsType(source, R.id.iv_voice_img, "field 'voiceImg'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatVoiceBaseView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.voiceLayout = null;
    target.messageContent = null;
    target.voiceImg = null;
    target.ivVip = null;

    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;

    super.unbind();
  }
}
