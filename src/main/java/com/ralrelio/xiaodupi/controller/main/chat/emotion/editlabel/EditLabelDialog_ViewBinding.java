/*
 * Connects EditLabelDialog to its layout. The binding finds the sure button and the label field
 * and stores them in the dialog's fields. Taps on the sure and back views go through debounced
 * listeners to clickBtnSure and clickBtnBack, unless ClickInvoker.onClick handles them first.
 * Touches on the root view return whatever touchRootView returns. Unbind nulls the dialog's
 * fields, detaches all three listeners, and throws if called again.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emotion.editlabel;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.EmoticonsEditText;

import unnamed.ClickInvoker;

public class EditLabelDialog_ViewBinding implements Unbinder {

    public EditLabelDialog target;
    /**
     * These three views are kept only so unbind can remove the listeners set on them.
     */
    public View sureView;
    public View backView;
    public View rootView;

    public class SureClickListener extends DebouncingOnClickListener {
        public final EditLabelDialog dialog;

        public SureClickListener(EditLabelDialog_ViewBinding binding, EditLabelDialog editLabelDialog) {
            this.dialog = editLabelDialog;
        }

        @Override
        public void doClick(View view) {
            // A true result from ClickInvoker.onClick ends the tap before clickBtnSure runs.
            if (ClickInvoker.onClick(view)) {
                return;
            }
            this.dialog.clickBtnSure();
        }
    }

    public class BackClickListener extends DebouncingOnClickListener {
        public final EditLabelDialog dialog;

        public BackClickListener(EditLabelDialog_ViewBinding binding, EditLabelDialog editLabelDialog) {
            this.dialog = editLabelDialog;
        }

        @Override
        public void doClick(View view) {
            // The same ClickInvoker.onClick gate applies to the back button.
            if (ClickInvoker.onClick(view)) {
                return;
            }
            this.dialog.clickBtnBack();
        }
    }

    public class RootTouchListener implements View.OnTouchListener {
        public final EditLabelDialog dialog;

        public RootTouchListener(EditLabelDialog_ViewBinding binding, EditLabelDialog editLabelDialog) {
            this.dialog = editLabelDialog;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Its return value decides whether the touch is consumed; touchRootView always returns
            // true.
            return this.dialog.touchRootView();
        }
    }

    /**
     * The lint warning is suppressed because a touch listener is attached without a matching
     * performClick call.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public EditLabelDialog_ViewBinding(EditLabelDialog editLabelDialog, View view) {
        this.target = editLabelDialog;
        int sureId = R.id.r3;
        View sureButton = Utils.findRequiredView(view, sureId, "field 'btnSure' and method 'clickBtnSure'");
        editLabelDialog.btnSure = Utils.castView(sureButton, sureId, "field 'btnSure'", ScaleButton.class);
        this.sureView = sureButton;
        sureButton.setOnClickListener(new SureClickListener(this, editLabelDialog));
        editLabelDialog.etEmoticonsLabel = Utils.findRequiredViewAsType(view, R.id.a8, "field 'etEmoticonsLabel'", EmoticonsEditText.class);
        // The back view has no field on the dialog; it is only found so it can take a click
        // listener.
        View backButton = Utils.findRequiredView(view, R.id.i2, "method 'clickBtnBack'");
        this.backView = backButton;
        backButton.setOnClickListener(new BackClickListener(this, editLabelDialog));
        View root = Utils.findRequiredView(view, R.id.Dm, "method 'touchRootView'");
        this.rootView = root;
        root.setOnTouchListener(new RootTouchListener(this, editLabelDialog));
    }

    @Override
    public void unbind() {
        // The local copy lets target be nulled before the dialog's fields are cleared.
        EditLabelDialog editLabelDialog = this.target;
        if (editLabelDialog != null) {
            this.target = null;
            editLabelDialog.btnSure = null;
            editLabelDialog.etEmoticonsLabel = null;
            this.sureView.setOnClickListener(null);
            this.sureView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.rootView.setOnTouchListener(null);
            this.rootView = null;
            return;
        }
        // Reached on a second unbind, because target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
