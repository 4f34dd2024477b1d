/*
 * Binds the five views of one function-item row into a
 * FunctionItemListAdapter.FunctionItemItemViewHolder, and later clears them. The constructor fills
 * each field by resource id. unbind must come after it, nulls the same five fields, and succeeds
 * once per instance.
 */
package com.ralrelio.xiaodupi.controller.main.mine.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class FunctionItemListAdapter$FunctionItemItemViewHolder_ViewBinding implements Unbinder {
  public FunctionItemListAdapter.FunctionItemItemViewHolder viewHolder;

  public FunctionItemListAdapter$FunctionItemItemViewHolder_ViewBinding(
      FunctionItemListAdapter.FunctionItemItemViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // The plain findRequiredView gives viewBg as an untyped View, so any widget under that id is
    // accepted. It still throws IllegalStateException if the id is missing.
    viewHolder.viewBg = Utils.findRequiredView(view, R.id.view_bg, "field 'viewBg'");
    // The typed lookups also throw if the view found is not an ImageView or TextView as asked.
    viewHolder.ivImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewHolder.tvName1 = Utils.findRequiredViewAsType(view, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    viewHolder.tvName2 = Utils.findRequiredViewAsType(view, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    viewHolder.tvName3 = Utils.findRequiredViewAsType(view, R.id.tv_name_3, "field 'tvName3'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before this field is nulled, so a repeated unbind finds null
    // and throws.
    FunctionItemListAdapter.FunctionItemItemViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.viewBg = null;
    viewHolder.ivImage = null;
    viewHolder.tvName1 = null;
    viewHolder.tvName2 = null;
    viewHolder.tvName3 = null;
  }
}
