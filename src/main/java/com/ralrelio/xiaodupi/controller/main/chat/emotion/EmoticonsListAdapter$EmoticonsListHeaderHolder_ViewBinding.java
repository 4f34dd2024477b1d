/*
 * Binds the label list's header row to its views and routes taps on two of its buttons to the
 * holder. The constructor finds each required view in the inflated row and stores it in a holder
 * field. It also keeps the two button views so that unbind can detach their click listeners later.
 * Each click passes through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * taps, and then through ClickInvoker.onClick before the holder method runs. Unbind clears
 * everything and may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emotion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;

import unnamed.ClickInvoker;

public class EmoticonsListAdapter$EmoticonsListHeaderHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    public EmoticonsListAdapter.EmoticonsListHeaderHolder target;
    /**
     * Kept only so that unbind can remove the listener set on this view.
     */
    public View publishRecordView;
    public View deleteRecordView;

    /**
     * Sends a tap on the publish button to holder.clickRecord. The binding argument is not stored.
     */
    public class PublishRecordClickListener extends DebouncingOnClickListener {
        public final EmoticonsListAdapter.EmoticonsListHeaderHolder holder;

        public PublishRecordClickListener(EmoticonsListAdapter$EmoticonsListHeaderHolder_ViewBinding binding, EmoticonsListAdapter.EmoticonsListHeaderHolder emoticonsListHeaderHolder) {
            this.holder = emoticonsListHeaderHolder;
        }

        @Override
        public void doClick(View view) {
            // When ClickInvoker.onClick returns true, the tap is treated as handled and the holder
            // is not called.
            if (ClickInvoker.onClick(view)) {
                return;
            }
            this.holder.clickRecord();
        }
    }

    public class DeleteRecordClickListener extends DebouncingOnClickListener {
        public final EmoticonsListAdapter.EmoticonsListHeaderHolder holder;

        public DeleteRecordClickListener(EmoticonsListAdapter$EmoticonsListHeaderHolder_ViewBinding binding, EmoticonsListAdapter.EmoticonsListHeaderHolder emoticonsListHeaderHolder) {
            this.holder = emoticonsListHeaderHolder;
        }

        @Override
        public void doClick(View view) {
            // The same gate as the publish listener: a true result from ClickInvoker.onClick stops
            // the tap before it reaches clcikDelete.
            if (ClickInvoker.onClick(view)) {
                return;
            }
            this.holder.clcikDelete();
        }
    }

    public EmoticonsListAdapter$EmoticonsListHeaderHolder_ViewBinding(EmoticonsListAdapter.EmoticonsListHeaderHolder emoticonsListHeaderHolder, View view) {
        this.target = emoticonsListHeaderHolder;
        int publishId = R.id.V2;
        // findRequiredView throws if the id is missing from the row, and the description string is
        // used in that error. The view is cast separately because it serves both as a field and as
        // a click target.
        View publishView = Utils.findRequiredView(view, publishId, "field 'btnPublishRecord' and method 'clickRecord'");
        emoticonsListHeaderHolder.btnPublishRecord = Utils.castView(publishView, publishId, "field 'btnPublishRecord'", ScaleButton.class);
        this.publishRecordView = publishView;
        publishView.setOnClickListener(new PublishRecordClickListener(this, emoticonsListHeaderHolder));
        // The playback view is only looked up and typed; it gets no listener, so it needs no saved
        // view for unbind.
        emoticonsListHeaderHolder.btnPlayRecording = Utils.findRequiredViewAsType(view, R.id.WB, "field 'btnPlayRecording'", RecordingPlayView.class);
        int deleteId = R.id.C2;
        View deleteView = Utils.findRequiredView(view, deleteId, "field 'btnDeleteRecording' and method 'clcikDelete'");
        emoticonsListHeaderHolder.btnDeleteRecording = Utils.castView(deleteView, deleteId, "field 'btnDeleteRecording'", ScaleButton.class);
        this.deleteRecordView = deleteView;
        deleteView.setOnClickListener(new DeleteRecordClickListener(this, emoticonsListHeaderHolder));
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the field be nulled before the holder's fields
        // are cleared.
        EmoticonsListAdapter.EmoticonsListHeaderHolder emoticonsListHeaderHolder = this.target;
        if (emoticonsListHeaderHolder != null) {
            this.target = null;
            emoticonsListHeaderHolder.btnPublishRecord = null;
            emoticonsListHeaderHolder.btnPlayRecording = null;
            emoticonsListHeaderHolder.btnDeleteRecording = null;
            this.publishRecordView.setOnClickListener(null);
            this.publishRecordView = null;
            this.deleteRecordView.setOnClickListener(null);
            this.deleteRecordView = null;
            return;
        }
        // Reached when unbind is called a second time, after target has already been set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
