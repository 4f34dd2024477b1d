/*
 * Binds SignatureView's text and icon fields from an inflated view tree and sends taps on the
 * voice icon and the optional sign layout to the target's click methods. The constructor does all
 * lookups and sets up the listeners in one pass. unbind reverses that work and drops the stored
 * views, so the target no longer holds them.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class SignatureView_ViewBinding implements Unbinder {
    public SignatureView target;

    /**
     * Kept so unbind can detach the voice icon's click listener; it is the same view that is
     * stored in target.voiceSignIv.
     */
    public View voiceSignView;

    /**
     * Null when the layout has no sign layout view; unbind checks for null before detaching.
     */
    public View signLayoutView;

    public SignatureView_ViewBinding(final SignatureView target, View source) {
        this.target = target;
        target.signatureTv = Utils.findRequiredViewAsType(source, R.id.dy, "field 'signatureTv'", XDPTextView.class);
        View view = Utils.findRequiredView(source, R.id.nf, "field 'voiceSignIv' and method 'clickVoiceSign'");
        target.voiceSignIv = Utils.castView(view, R.id.nf, "field 'voiceSignIv'", ImageView.class);
        this.voiceSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // When ClickInvoker.onClick returns true for the tapped view, the tap stops here
                // and clickVoiceSign is not called; the sign layout's listener works the same way.
                if (ClickInvoker.onClick(clicked)) {
                    return;
                }
                target.clickVoiceSign();
            }
        });
        // The sign layout is optional in the inflated layout
        View signLayout = source.findViewById(R.id.km);
        if (signLayout != null) {
            this.signLayoutView = signLayout;
            signLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    if (ClickInvoker.onClick(clicked)) {
                        return;
                    }
                    target.clickRlSign();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so unbind runs once per binding.
        SignatureView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.signatureTv = null;
            target.voiceSignIv = null;
            this.voiceSignView.setOnClickListener(null);
            this.voiceSignView = null;
            View view = this.signLayoutView;
            if (view != null) {
                view.setOnClickListener(null);
                this.signLayoutView = null;
            }
        }
    }
}
