/*
 * Attaches RecordingDialog's views to its fields and connects five click targets to its handlers,
 * and unbind reverses both. Fields without a handler are looked up and type-checked in one
 * findRequiredViewAsType call. Views with a handler are looked up, cast, saved for later listener
 * removal and given a debouncing listener gated by ClickInvoker. The record button gets no click
 * listener here; the dialog attaches its touch handling itself.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.recording;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class RecordingDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call sees it and throws.
     */
    public RecordingDialog target;

    public View btnFinishView;
    public View btnDeleteView;
    public View btnBackView;
    public View rootView;
    public View voteRlView;

    public RecordingDialog_ViewBinding(final RecordingDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has another
        // type, so the layout must contain all of these.
        target.txDuration = Utils.findRequiredViewAsType(source, R.id.Ly, "field 'txDuration'", XDPTextView.class);
        target.viewPlayRecording = Utils.findRequiredViewAsType(source, R.id.WB, "field 'viewPlayRecording'", RecordingPlayView.class);
        target.btnRecord = Utils.findRequiredViewAsType(source, R.id.b3, "field 'btnRecord'", Button.class);
        view = Utils.findRequiredView(source, R.id.H2, "field 'btnFinish' and method 'clickFinish'");
        target.btnFinish = Utils.castView(view, R.id.H2, "field 'btnFinish'", ScaleButton.class);
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A true result from ClickInvoker.onClick stops the click before it reaches the
                // dialog, for every listener in this class.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickFinish();
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.my, "field 'tvTip'", XDPTextView.class);
        target.viewWave = Utils.findRequiredViewAsType(source, R.id.nC, "field 'viewWave'", LineWaveVoiceView.class);
        target.recordNotice = Utils.findRequiredViewAsType(source, R.id.Dx, "field 'recordNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.z2, "field 'btnDelete' and method 'clickDelete'");
        target.btnDelete = Utils.castView(view, R.id.z2, "field 'btnDelete'", ScaleButton.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickDelete();
            }
        });
        // Back, root and the vote area are bound for clicks only and the dialog has no fields for
        // them, so unbind only detaches their listeners.
        view = Utils.findRequiredView(source, R.id.i2, "method 'clickBack'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.Dm, "method 'clickRoot'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickRoot();
            }
        });
        view = Utils.findRequiredView(source, R.id.WC, "method 'clickVoteRl'");
        voteRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickVoteRl();
            }
        });
    }

    @Override
    public void unbind() {
        RecordingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marks the binder as cleared before touching any view.
        this.target = null;

        // From here on the dialog's view fields stay null until a new binding is made.
        target.txDuration = null;
        target.viewPlayRecording = null;
        target.btnRecord = null;
        target.btnFinish = null;
        target.tvTip = null;
        target.viewWave = null;
        target.recordNotice = null;
        target.btnDelete = null;

        // Listeners are removed through the saved copies because the dialog fields have already
        // been nulled.
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        rootView.setOnClickListener(null);
        rootView = null;
        voteRlView.setOnClickListener(null);
        voteRlView = null;
    }
}
