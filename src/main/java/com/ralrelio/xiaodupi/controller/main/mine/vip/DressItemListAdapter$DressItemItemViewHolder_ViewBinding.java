/*
 * Binds the four views of one dress-item row into a DressItemListAdapter.DressItemItemViewHolder,
 * and later clears them. The constructor must run before unbind. unbind then nulls the holder's
 * fields and succeeds once per instance.
 */
package com.ralrelio.xiaodupi.controller.main.mine.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class DressItemListAdapter$DressItemItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. A null value here tells unbind that the
   * binding has already been cleared.
   */
  public DressItemListAdapter.DressItemItemViewHolder viewHolder;

  public DressItemListAdapter$DressItemItemViewHolder_ViewBinding(
      DressItemListAdapter.DressItemItemViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // Each lookup throws IllegalStateException, with the quoted field description, if the row
    // lacks the id or the view has another type.
    viewHolder.clRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    viewHolder.tvVip = Utils.findRequiredViewAsType(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    viewHolder.tvName1 = Utils.findRequiredViewAsType(view, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    viewHolder.ivImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before this field is nulled, so a second unbind call finds
    // null and throws.
    DressItemListAdapter.DressItemItemViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.clRoot = null;
    viewHolder.tvVip = null;
    viewHolder.tvName1 = null;
    viewHolder.ivImage = null;
  }
}
