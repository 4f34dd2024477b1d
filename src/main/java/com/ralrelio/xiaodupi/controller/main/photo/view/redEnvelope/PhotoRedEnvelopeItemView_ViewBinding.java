/*
 * Binds the item view's avatar and best badge by id, and attaches a click listener to the root
 * that calls clickRlRoot. unbind clears the fields and detaches that listener, so the binder and
 * the view no longer reference each other.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class PhotoRedEnvelopeItemView_ViewBinding implements Unbinder {
    public PhotoRedEnvelopeItemView target;
    /**
     * Held only so that unbind can remove the click listener it installed.
     */
    public View view7553;

    public PhotoRedEnvelopeItemView_ViewBinding(final PhotoRedEnvelopeItemView photoRedEnvelopeItemView, View view) {
        this.target = photoRedEnvelopeItemView;
        photoRedEnvelopeItemView.roundedAvatarView = Utils.findRequiredViewAsType(view, R.id.Gm, "field 'roundedAvatarView'", RoundedAvatarView.class);
        photoRedEnvelopeItemView.ivBest = Utils.findRequiredViewAsType(view, R.id.Dc, "field 'ivBest'", ImageView.class);
        // The root is looked up only to attach the click handler; it is not stored on the item
        // view.
        View findRequiredView = Utils.findRequiredView(view, R.id.dm, "method 'clickRlRoot'");
        this.view7553 = findRequiredView;
        // ButterKnife's debouncing listener ignores a second click that arrives before the next
        // frame, so a double tap calls clickRlRoot once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // A click that ClickInvoker.onClick claims by returning true never reaches
                // clickRlRoot.
                if (ClickInvoker.onClick(clickedView)) {
                    return;
                }
                photoRedEnvelopeItemView.clickRlRoot();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoRedEnvelopeItemView photoRedEnvelopeItemView = this.target;
        if (photoRedEnvelopeItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        photoRedEnvelopeItemView.roundedAvatarView = null;
        photoRedEnvelopeItemView.ivBest = null;
        // The listener is removed before the reference is dropped, so the root view no longer
        // holds the item view through this binder.
        this.view7553.setOnClickListener(null);
        this.view7553 = null;
    }
}
