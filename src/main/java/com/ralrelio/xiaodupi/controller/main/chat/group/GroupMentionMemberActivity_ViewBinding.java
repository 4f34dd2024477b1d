/*
 * Looks up the activity's six required views in source and stores them in its fields. In unbind,
 * it clears those fields and the held target, so the activity's views are no longer referenced
 * here.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

public class GroupMentionMemberActivity_ViewBinding implements Unbinder {
  public GroupMentionMemberActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, so the layout
   * must contain all six.
   */
  public GroupMentionMemberActivity_ViewBinding(GroupMentionMemberActivity target, View source) {
    this.target = target;

    target.searchET = Utils.findRequiredViewAsType(source, R.id.h8, "field 'searchET'", EditText.class);
    target.searchMarkLL = Utils.findRequiredViewAsType(source, R.id.tg, "field 'searchMarkLL'", LinearLayout.class);
    target.friendListRV = Utils.findRequiredViewAsType(source, R.id.Jn, "field 'friendListRV'", RecyclerView.class);
    target.noSearchDataTV = Utils.findRequiredViewAsType(source, R.id.fx, "field 'noSearchDataTV'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ry, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.y0, "field 'btnBack'", ScaleButton.class);
  }

  @Override
  public void unbind() {
    GroupMentionMemberActivity target = this.target;
    // Calling unbind a second time fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.searchMarkLL = null;
    target.friendListRV = null;
    target.noSearchDataTV = null;
    target.tvTitle = null;
    target.btnBack = null;
  }
}
