/*
 * Binds ExpressionPreviewActivity's fields and click handlers to views found in a source view. The
 * constructor looks up each view by id, casts it into the target's fields, and attaches
 * DebouncingOnClickListeners. Each listener first lets ClickInvoker.onClick drop the click and
 * otherwise calls the matching target method. The four clickable views are kept in fields so
 * unbind can detach their listeners; unbind also nulls the target's fields and may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;

import unnamed.ClickInvoker;

public class ExpressionPreviewActivity_ViewBinding implements Unbinder {

    public ExpressionPreviewActivity target;
    /**
     * Kept so unbind can clear each listener; imageContent and btnPlayRecording get no listener,
     * so they need no such field.
     */
    public View deleteRecordingView;

    public View addView;

    public View backView;

    public View publishRecordView;

    public ExpressionPreviewActivity_ViewBinding(ExpressionPreviewActivity target, View source) {
        this.target = target;
        // findRequiredView and findRequiredViewAsType throw when the id is missing from source,
        // and castView throws when the view has the wrong type; the quoted text names the field or
        // method in that error.
        target.imageContent = Utils.findRequiredViewAsType(source, R.id.Z9, "field 'imageContent'", ImageView.class);


        View view;
        int id;

        id = R.id.V2;
        view = Utils.findRequiredView(source, id, "field 'btnPublishRecord' and method 'clickRecord'");
        target.btnPublishRecord = Utils.castView(view, id, "field 'btnPublishRecord'", ScaleButton.class);
        this.publishRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                if (ClickInvoker.onClick(clicked)) return;


                target.clickRecord();
            }


        });


        target.btnPlayRecording = Utils.findRequiredViewAsType(source, R.id.WB, "field 'btnPlayRecording'", RecordingPlayView.class);


        id = R.id.C2;
        view = Utils.findRequiredView(source, id, "field 'btnDeleteRecording' and method 'clcikDelete'");
        target.btnDeleteRecording = Utils.castView(view, id, "field 'btnDeleteRecording'", ScaleButton.class);
        this.deleteRecordingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (ClickInvoker.onClick(clicked)) return;

                target.clcikDelete();
            }

        });


        // This view and the back view fill no target field; they only route clicks to clickAdd and
        // clickBack.
        view = Utils.findRequiredView(source, R.id.Fq, "method 'clickAdd'");
        this.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                if (ClickInvoker.onClick(clicked)) return;

                target.clickAdd();
            }

        });


        int ui = R.id.T;

        view = Utils.findRequiredView(source, ui, "method 'clickBack'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (ClickInvoker.onClick(clicked)) return;

                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        ExpressionPreviewActivity boundTarget = this.target;

        // target is nulled right after this check, so a second unbind finds null here and throws
        // instead of clearing twice.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            boundTarget.imageContent = null;
            boundTarget.btnPublishRecord = null;
            boundTarget.btnPlayRecording = null;
            boundTarget.btnDeleteRecording = null;
            this.publishRecordView.setOnClickListener(null);
            this.publishRecordView = null;

            this.deleteRecordingView.setOnClickListener(null);
            this.deleteRecordingView = null;

            this.addView.setOnClickListener(null);
            this.addView = null;

            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
