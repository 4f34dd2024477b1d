/*
 * Finds each of the five views by id in source and assigns it to the matching public field of
 * PhotoDressView; unbind sets them all back to null. ButterKnife.bind(this) in initView creates
 * it, with the view itself as source.
 */
package com.ralrelio.xiaodupi.controller.main.mine.takePicture.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;

public class PhotoDressView_ViewBinding implements Unbinder {
  public PhotoDressView target;

  public PhotoDressView_ViewBinding(PhotoDressView target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has a different type, and names the field in the
    // message.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.qa, "field 'ivPicture'", ImageView.class);
    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.Re, "field 'ivRotate'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.nd, "field 'ivDelete'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.Vy, "field 'userName'", MagicTextView.class);
    target.stickerLayout = Utils.findRequiredViewAsType(source, R.id.yq, "field 'stickerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoDressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running silently.
    this.target = null;

    target.ivPicture = null;
    target.ivRotate = null;
    target.ivDelete = null;
    target.userName = null;
    target.stickerLayout = null;
  }
}
