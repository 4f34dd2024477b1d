/*
 * Shows a conversation's name and avatar and lets the user send a typed message or cancel. The
 * buttons wired in onCreate call notifyCancel or sendMessage, and each of those informs its
 * optional listener first and then closes the dialog. The header is filled by bindConversation or
 * bindConversationInfo, which write straight into the bound name and avatar views.
 */
package com.ralrelio.xiaodupi.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget;
import com.ralrelio.xiaodupi.model.chat.ConversationInfo;

import unnamed.BaseBindingDialog;
import unnamed.DialogShareLeaveMessageBinding;
import kotlin.jvm.functions.Function1;

public class ShareAndLeaveMessageDialog extends BaseBindingDialog<DialogShareLeaveMessageBinding> {

  public ShareAndLeaveMessageDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public Function1<LayoutInflater, DialogShareLeaveMessageBinding> getBindingFactory() {
    return DialogShareLeaveMessageBinding::inflate;
  }

  public MessageListener messageListener;
  public CancelListener cancelListener;

  public interface CancelListener {
    void onCancel();
  }

  public interface MessageListener {
    void onMessage(String text);
  }

  /**
   * The listener runs before dismiss, so the dialog is still showing during the callback. The
   * dialog closes even when no listener is set.
   */
  public void notifyCancel() {
    if (cancelListener != null) {
      cancelListener.onCancel();
    }

    this.dismiss();
  }

  public void sendMessage() {
    if (messageListener != null) {
      // Leading and trailing whitespace is removed. Blank input still reaches the listener as an
      // empty string, and the dialog closes either way.
      messageListener.onMessage(getBinding().messageInput.getText().toString().trim());
    }
    this.dismiss();
  }

  /**
   * conv must be non-null. A null target returns early and leaves the header as it was.
   */
  public void bindConversation(DPConversation conv) {
    IConversationTarget target = conv.getTarget();
    if (target == null) {
      return;
    }

    // Friends get the name view filled from their full user info; any other target shows its
    // conversation name with its VIP level.
    if (target instanceof DPFriend) {
      DPFriend friend = (DPFriend) target;
      getBinding().userNameView.setUserName(friend.getUserInfo());
    } else {
      getBinding().userNameView.setPlainName(target.getVipLevel(), target.getConvName());
    }
    getBinding().avatarView.loadAvatars(target.getConvAvatarBorder(), target.getConvImage(),
        target.getVipLevel(), "");
  }

  public void bindConversationInfo(ConversationInfo info) {
    if (info == null) {
      return;
    }

    // For convType 0 with userInfo present, both name and avatar come from userInfo and the method
    // returns before loadAvatars. Without userInfo the name includes gender and the avatar is
    // loaded from the raw fields below. Every other convType shows a plain name.
    if (info.convType == 0) {
      if (info.userInfo == null) {
        getBinding().userNameView.setNameWithGender(info.vipLevel, info.name, info.gender);
      } else {
        getBinding().userNameView.setUserName(info.userInfo);
        getBinding().avatarView.setUserInfo(info.userInfo);
        return;
      }
    } else {
      getBinding().userNameView.setPlainName(info.vipLevel, info.name);
    }

    getBinding().avatarView.loadAvatars(info.avatarBorder, info.avatarUrl, info.vipLevel, "");
  }

  private void onCancelButtonClick(View view) {
    this.notifyCancel();
  }

  private void onSendButtonClick(View view) {
    this.sendMessage();
  }

  public void setCancelListener(CancelListener listener) {
    this.cancelListener = listener;
  }

  public void setMessageListener(MessageListener listener) {
    this.messageListener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getBinding().cancelButton.setOnClickListener(v -> onCancelButtonClick(v));
    getBinding().sendButton.setOnClickListener(v -> onSendButtonClick(v));
  }
}
