/*
 * ButterKnife binding for TextDoodleDialog. The constructor fills the dialog's ten view fields
 * from the source view tree: the two buttons, the color picker parts, the edit and mirror text
 * views, and the bottom bar. unbind sets all of them back to null. No listeners are attached here;
 * the dialog wires its own.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.colorpicker.LineColorPicker;

public class TextDoodleDialog_ViewBinding implements Unbinder {
    public TextDoodleDialog target;

    /**
     * Every lookup is required: a missing id or a view of another type makes
     * Utils.findRequiredViewAsType throw, and the message names the field.
     */
    public TextDoodleDialog_ViewBinding(TextDoodleDialog target, View source) {
        this.target = target;
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.Gk, "field 'rightBtn'", ScaleButton.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.Nf, "field 'backBtn'", ScaleButton.class);
        target.colorPicker = Utils.findRequiredViewAsType(source, R.id.j6, "field 'colorPicker'", LineColorPicker.class);
        target.currentColor = Utils.findRequiredViewAsType(source, R.id.M6, "field 'currentColor'", ImageView.class);
        target.colorIndicatorView = Utils.findRequiredViewAsType(source, R.id.i6, "field 'colorIndicatorView'", ColorIndicatorView.class);
        target.colorPickerLayout = Utils.findRequiredViewAsType(source, R.id.k6, "field 'colorPickerLayout'", RelativeLayout.class);
        target.colorRoundLayout = Utils.findRequiredViewAsType(source, R.id.l6, "field 'colorRoundLayout'", RelativeLayout.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.o7, "field 'editContent'", EditText.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.er, "field 'textContent'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.el, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException, so each binding can
        // be cleared only once. Only the target's fields are cleared; listeners the dialog set are
        // left in place.
        TextDoodleDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rightBtn = null;
            target.backBtn = null;
            target.colorPicker = null;
            target.currentColor = null;
            target.colorIndicatorView = null;
            target.colorPickerLayout = null;
            target.colorRoundLayout = null;
            target.editContent = null;
            target.textContent = null;
            target.rlBottom = null;
        }
    }
}
