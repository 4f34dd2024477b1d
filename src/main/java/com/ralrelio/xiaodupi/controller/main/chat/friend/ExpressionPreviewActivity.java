/*
 * Previews an expression image whose path comes in the ExpressionPreview extra. On add, it returns
 * that path with the voice path and duration as a RESULT_OK result. Views and click handlers are
 * bound through ExpressionPreviewActivity_ViewBinding, so the annotated fields are null until
 * onCreate calls ButterKnife.bind. The voice controls start invisible, and deleting hides them
 * again and blanks the voice fields.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;

import unnamed.AppBaseActivity;
import unnamed.ImageLoader;

public class ExpressionPreviewActivity extends AppBaseActivity {

    @BindView(6522)
    public ImageView imageContent;
    @BindView(6029)
    public ScaleButton btnPublishRecord;
    @BindView(8598)
    public RecordingPlayView btnPlayRecording;
    @BindView(6009)
    public ScaleButton btnDeleteRecording;

    public String expressionPath;
    /**
     * Null until clcikDelete sets them to empty strings; clickAdd passes whatever they hold at
     * that moment.
     */
    public String voicePath;
    public String voiceDuration;

    /**
     * INVISIBLE hides the controls but keeps their layout space. The voice fields
     * are reset to empty strings, so clickAdd returns empty voice extras instead of stale ones.
     */
    @OnClick(6009)
    public void clcikDelete() {
        btnPlayRecording.setVisibility(View.INVISIBLE);
        btnDeleteRecording.setVisibility(View.INVISIBLE);
        btnPlayRecording.setRecording("", 0);
        this.voicePath = "";
        this.voiceDuration = "";
    }

    /**
     * Does nothing when no expression path arrived; otherwise returns the three extras and
     * finishes.
     */
    @OnClick(7902)
    public void clickAdd() {
        if (this.expressionPath != null) {
            Intent intent = new Intent();
            intent.putExtra("ExpressionPreview", expressionPath);
            intent.putExtra("ExpressionVoicePathPreview", this.voicePath);
            intent.putExtra("ExpressionVoiceDurationPreview", this.voiceDuration);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(6029)
    public void clickRecord() {
    }

    @OnClick(5845)
    public void clickBack() {
        onBackPressed();
    }


    @Override
    public void onCreate(Bundle bundle) {
        // setContentView comes first so ButterKnife.bind below can find the required views in the
        // inflated layout.
        setContentView(R.layout.R);
        super.onCreate(bundle);
        ButterKnife.bind(this);

        this.expressionPath = getIntent().getStringExtra("ExpressionPreview");

        // The image is loaded only when the extra was present.
        if (this.expressionPath != null) {
            ImageLoader.with(this).load(this.expressionPath).into(imageContent);
        }

        btnPlayRecording.setVisibility(View.INVISIBLE);
        btnPlayRecording.setRecoverBGMusic(false);
        btnDeleteRecording.setVisibility(View.INVISIBLE);
    }

}
