/*
 * Binds RecordingPlayView's root, horn and duration views by id into its public fields, and clears
 * them on unbind. Binding must run after the layout is inflated into the view.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.recording;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class RecordingPlayView_ViewBinding implements Unbinder {
    public RecordingPlayView target;

    public RecordingPlayView_ViewBinding(RecordingPlayView recordingPlayView, View view) {
        this.target = recordingPlayView;
        // Each required lookup throws when its id is absent or of the wrong type; the quoted text
        // names the field in that error.
        recordingPlayView.rootRl = Utils.findRequiredViewAsType(view, R.id.dm, "field 'rootRl'", RelativeLayout.class);
        recordingPlayView.ivHorn = Utils.findRequiredViewAsType(view, R.id.de, "field 'ivHorn'", ImageView.class);
        recordingPlayView.txDuration = Utils.findRequiredViewAsType(view, R.id.Ly, "field 'txDuration'", XDPTextView.class);
    }

    @Override
    public void unbind() {
        RecordingPlayView recordingPlayView = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing
        // twice.
        if (recordingPlayView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        recordingPlayView.rootRl = null;
        recordingPlayView.ivHorn = null;
        recordingPlayView.txDuration = null;
    }
}
