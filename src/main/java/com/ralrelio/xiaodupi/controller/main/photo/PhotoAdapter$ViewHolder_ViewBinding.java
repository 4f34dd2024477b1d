/*
 * Looks up the RoundImageView with id ea in a PhotoAdapter$ViewHolder row, as a ButterKnife
 * Unbinder.
 */
package com.ralrelio.xiaodupi.controller.main.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

public class PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter$ViewHolder target;

  public PhotoAdapter$ViewHolder_ViewBinding(PhotoAdapter$ViewHolder target, View source) {
    RoundImageView imageView = Utils.findRequiredViewAsType(source, R.id.ea, "field 'imageView'", RoundImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // Throws IllegalStateException when target is null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
