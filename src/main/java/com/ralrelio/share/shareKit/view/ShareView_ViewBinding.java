/*
 * Assigns ShareView's gridView from the inflated layout and clears it on unbind; a second unbind
 * throws IllegalStateException.
 */
package com.ralrelio.share.shareKit.view;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.share.R;

public class ShareView_ViewBinding implements Unbinder {
  public ShareView target;

  public ShareView_ViewBinding(ShareView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.I, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    ShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
