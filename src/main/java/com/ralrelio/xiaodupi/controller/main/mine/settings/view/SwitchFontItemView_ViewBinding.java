/*
 * Fills the three view fields of a SwitchFontItemView from a source view by resource id, and
 * clears them again on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class SwitchFontItemView_ViewBinding implements Unbinder {
  public SwitchFontItemView target;

  public SwitchFontItemView_ViewBinding(SwitchFontItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", PercentRelativeLayout.class);
  }

  @Override
  public void unbind() {
    SwitchFontItemView target = this.target;
    // A second unbind throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTip = null;
    target.checkBox = null;
    target.rlContent = null;
  }
}
