/*
 * Binds the cover image and the two buttons of ChooseCoverDialogFragment and routes the button
 * clicks to cancel and changePhoto. Each button view is kept in this binding so that unbind can
 * detach its listener after it nulls the fragment's fields.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ChooseCoverDialogFragment_ViewBinding implements Unbinder {
    public ChooseCoverDialogFragment target;
    public View cancelBtnView;
    public View changePhotoBtnView;

    public ChooseCoverDialogFragment_ViewBinding(final ChooseCoverDialogFragment target, View source) {
        this.target = target;
        target.coverIV = Utils.findRequiredViewAsType(source, R.id.id, "field 'coverIV'", RoundedImageView.class);
        // The button is looked up once, cast into its field and kept for unbind; a missing child
        // or one of the wrong class throws an exception that names the field.
        View view = Utils.findRequiredView(source, R.id.l2, "field 'cancelBtn' and method 'cancel'");
        target.cancelBtn = Utils.castView(view, R.id.l2, "field 'cancelBtn'", ScaleButton.class);
        this.cancelBtnView = view;
        // Debounced, so clicks arriving before the next frame after a handled one are dropped; a
        // true result from ClickInvoker.onClick takes the click and skips cancel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.cancel();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.p2, "field 'changePhotoBtn' and method 'changePhoto'");
        target.changePhotoBtn = Utils.castView(view2, R.id.p2, "field 'changePhotoBtn'", ScaleButton.class);
        this.changePhotoBtnView = view2;
        // Same wiring for the change-photo button: changePhoto, and through it the host's
        // pickPhoto, runs only when ClickInvoker.onClick returns false.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.changePhoto();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Unbind may run only once: target is cleared first, so a repeated call finds it null and
        // throws IllegalStateException.
        ChooseCoverDialogFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.coverIV = null;
            target.cancelBtn = null;
            target.changePhotoBtn = null;
            this.cancelBtnView.setOnClickListener(null);
            this.cancelBtnView = null;
            this.changePhotoBtnView.setOnClickListener(null);
            this.changePhotoBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
