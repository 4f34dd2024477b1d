/*
 * Connects an EvidenceItemView to its rounded image view and delete icon, and sends delete taps to
 * clickDelete through a debouncing listener. A tap reaches clickDelete only when
 * ClickInvoker.onClick returns false. unbind nulls the fields and removes the listener, and it can
 * run only once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.court.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class EvidenceItemView_ViewBinding implements Unbinder {
    public EvidenceItemView target;
    /**
     * Kept only so unbind can detach the delete listener.
     */
    public View viewDelete;

    public EvidenceItemView_ViewBinding(final EvidenceItemView evidenceItemView, View view) {
        this.target = evidenceItemView;
        evidenceItemView.roundedImageView = Utils.findRequiredViewAsType(view, R.id.Pk, "field 'roundedImageView'", RoundedImageView.class);
        // The delete icon is both a field and a click target, so it is found once and cast for the
        // field.
        View findRequiredView = Utils.findRequiredView(view, R.id.od, "field 'deleteIv' and method 'clickDelete'");
        evidenceItemView.deleteIv = Utils.castView(findRequiredView, R.id.od, "field 'deleteIv'", ImageView.class);
        this.viewDelete = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                evidenceItemView.clickDelete();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        EvidenceItemView evidenceItemView = this.target;
        // target is null after the first unbind, so a repeated call throws here.
        if (evidenceItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        evidenceItemView.roundedImageView = null;
        evidenceItemView.deleteIv = null;
        // The listener captures the item view, so it is removed before the view reference is
        // dropped.
        this.viewDelete.setOnClickListener(null);
        this.viewDelete = null;
    }
}
