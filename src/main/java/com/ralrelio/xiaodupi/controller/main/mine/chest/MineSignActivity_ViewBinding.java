/*
 * Connects MineSignActivity's annotated fields and click methods to the inflated views. The
 * constructor finds each required view by id in source and assigns it to the activity field. For
 * the four clickable views it installs a debouncing listener that calls the matching activity
 * method unless ClickInvoker.onClick returns true. Those four views are kept here so that unbind
 * can detach their listeners. unbind then nulls every bound field and may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.settings.view.ShareToPostView;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;

import unnamed.ClickInvoker;

public class MineSignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  public MineSignActivity target;

  /**
   * Like the three view fields below it, this is kept only so that unbind can remove the listener.
   */
  public View rightBtnView;

  public View inputVoiceView;

  public View clearTextView;

  public View clearVoiceView;

  public MineSignActivity_ViewBinding(final MineSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, using the
    // quoted description in the message.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'clickRightBtn'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ScaleButton.class);
    rightBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When ClickInvoker.onClick returns true, the activity's handler is not called for this
        // click.
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickRightBtn();
      }
    });
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_voice_iv, "field 'inputVoiceIV' and method 'clickVoice'");
    target.inputVoiceIV = Utils.castView(view, R.id.input_voice_iv, "field 'inputVoiceIV'", ImageView.class);
    inputVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickVoice();
      }
    });
    target.recordingPlayViewSign = Utils.findRequiredViewAsType(source, R.id.recordingPlayView_sign, "field 'recordingPlayViewSign'", RecordingPlayView.class);
    view = Utils.findRequiredView(source, R.id.clear_text_iv, "field 'clearTextIv' and method 'clearText'");
    target.clearTextIv = Utils.castView(view, R.id.clear_text_iv, "field 'clearTextIv'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clearText();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_voice_iv, "field 'clearVoiceIv' and method 'clearVoice'");
    target.clearVoiceIv = Utils.castView(view, R.id.clear_voice_iv, "field 'clearVoiceIv'", ImageView.class);
    clearVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clearVoice();
      }
    });
    target.shareToPostView = Utils.findRequiredViewAsType(source, R.id.spv_share_to_post, "field 'shareToPostView'", ShareToPostView.class);
  }

  @Override
  public void unbind() {
    MineSignActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.rightBtn = null;
    target.inputET = null;
    target.inputVoiceIV = null;
    target.recordingPlayViewSign = null;
    target.clearTextIv = null;
    target.clearVoiceIv = null;
    target.shareToPostView = null;

    // The listeners are removed because each anonymous listener holds the activity as target.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    inputVoiceView.setOnClickListener(null);
    inputVoiceView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    clearVoiceView.setOnClickListener(null);
    clearVoiceView = null;
  }
}
