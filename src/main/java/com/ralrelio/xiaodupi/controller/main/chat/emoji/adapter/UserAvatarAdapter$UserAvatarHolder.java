/*
 * A RecyclerView view holder whose one protected constructor gives the superclass a null item
 * view.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class UserAvatarAdapter$UserAvatarHolder extends RecyclerView.ViewHolder {

  protected UserAvatarAdapter$UserAvatarHolder() {
    super(null);
  }
}
