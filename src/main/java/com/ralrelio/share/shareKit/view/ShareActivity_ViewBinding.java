/*
 * Assigns each of ShareActivity's bound view fields from the inflated layout, and clears them
 * again on unbind.
 */
package com.ralrelio.share.shareKit.view;

import android.view.View;
import android.widget.ImageView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.share.R;

public class ShareActivity_ViewBinding implements Unbinder {
  public ShareActivity target;

  /**
   * Each view is looked up by id in source and cast to the field's type. ButterKnife's
   * findRequiredViewAsType throws IllegalStateException when a view is missing or has the wrong
   * type, so all eight views must exist in the layout.
   */
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.pictureView = Utils.findRequiredViewAsType(source, R.id.D, "field 'pictureView'", PercentRelativeLayout.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.s, "field 'imgCamera'", ImageView.class);
    target.imgCamera2 = Utils.findRequiredViewAsType(source, R.id.t, "field 'imgCamera2'", ImageView.class);
    target.imgShadow = Utils.findRequiredViewAsType(source, R.id.u, "field 'imgShadow'", ImageView.class);
    target.pictureBaseView = Utils.findRequiredViewAsType(source, R.id.C, "field 'pictureBaseView'", PercentRelativeLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.J, "field 'shareView'", ShareView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.j, "field 'cameraView'", PercentRelativeLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.x, "field 'ivContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Unbinding twice is an error: the first call nulls target, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureView = null;
    target.imgCamera = null;
    target.imgCamera2 = null;
    target.imgShadow = null;
    target.pictureBaseView = null;
    target.shareView = null;
    target.cameraView = null;
    target.ivContent = null;
  }
}
