/*
 * Finds the three required views of a suit row and stores them in SuitViewHolder's fields. unbind
 * nulls them and throws if called a second time.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class SuitListAdapter$SuitViewHolder_ViewBinding implements Unbinder {
  public SuitListAdapter.SuitViewHolder target;

  public SuitListAdapter$SuitViewHolder_ViewBinding(SuitListAdapter.SuitViewHolder target,
      View source) {
    this.target = target;

    target.tvSuitName = Utils.findRequiredViewAsType(source, R.id.tv_suit_name, "field 'tvSuitName'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // bgView is a plain View, so it is looked up without a type cast.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
  }

  @Override
  public void unbind() {
    SuitListAdapter.SuitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuitName = null;
    target.clRoot = null;
    target.bgView = null;
  }
}
