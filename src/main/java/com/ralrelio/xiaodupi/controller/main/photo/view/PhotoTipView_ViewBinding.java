/*
 * Binds five view fields of PhotoTipView from the source view and clears them on unbind. The first
 * three use findOptionalViewAsType, so they are null when the layout lacks them, and PhotoTipView
 * must check them for null. rlRoot and tvTipNum are required, and binding fails without them.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public final class PhotoTipView_ViewBinding implements Unbinder {
  public PhotoTipView target;

  public PhotoTipView_ViewBinding(PhotoTipView target, View source) {
    this.target = target;

    target.tvGetGoldRight = Utils.findOptionalViewAsType(source, R.id.fw, "field 'tvGetGoldRight'", TextView.class);
    target.llContent = Utils.findOptionalViewAsType(source, R.id.lg, "field 'llContent'", LinearLayout.class);
    target.ivArrow = Utils.findOptionalViewAsType(source, R.id.wc, "field 'ivArrow'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.dm, "field 'rlRoot'", ConstraintLayout.class);
    target.tvTipNum = Utils.findRequiredViewAsType(source, R.id.Ku, "field 'tvTipNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoTipView target = this.target;
    // Guards against unbinding twice: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetGoldRight = null;
    target.llContent = null;
    target.ivArrow = null;
    target.rlRoot = null;
    target.tvTipNum = null;
  }
}
