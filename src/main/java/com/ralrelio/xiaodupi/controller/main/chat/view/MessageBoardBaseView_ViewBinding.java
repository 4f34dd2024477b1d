/*
 * Binds the message board view for the message-board chat view after the parent binding runs, and
 * clears it before the parent unbinds.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.board.BoardContentView;

public class MessageBoardBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
  public MessageBoardBaseView target;

  public MessageBoardBaseView_ViewBinding(MessageBoardBaseView target, View source) {
    super(target, source);

    this.target = target;

    target.boardContentView = Utils.findRequiredViewAsType(source, R.id.lB, "field 'boardContentView'", BoardContentView.class);
  }

  @Override
  public void unbind() {
    MessageBoardBaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardContentView = null;

    // Runs last, so a repeated unbind fails at the null check above and does not run again.
    super.unbind();
  }
}
