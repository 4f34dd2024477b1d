/*
 * Runs a hold-to-record voice dialog. Pressing the record button shows the wave and schedules
 * StartRecordTask 200 ms later; that task starts recording through VoiceConfig, hooks up the time
 * listener, vibrates and sets recordReady. Releasing the button stops recording and, if the
 * recording is long enough, loadRecordedAudio reads the file's duration and hands it to
 * viewPlayRecording, enabling finish and delete. A SendVoiceMessageEvent from EventBus can end a
 * recording the same way. Finish passes the player view's path and duration to the RecordListener.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.recording;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatVoiceBaseView;
import com.ralrelio.xiaodupi.model.event.SendVoiceMessageEvent;

import java.lang.ref.WeakReference;
import java.util.Date;

import unnamed.AppBaseDialogFragment;
import unnamed.ShareDialogs;
import unnamed.ToastHelper;
import unnamed.VoiceConfig;
import unnamed.AudioPlayer;
import de.greenrobot.event.EventBus;

public class RecordingDialog extends AppBaseDialogFragment implements View.OnTouchListener {
    public Vibrator vibrator;

    /**
     * False from touch-down until StartRecordTask has really started recording; onTouch uses it to
     * tell a press released before the 200 ms delay from one that recorded.
     */
    public boolean recordReady;

    public interface RecordListener {
        void onFinish(String audioPath, int audioDuration);

        void onCancel();
    }

    public interface DeleteListener {
        void onDelete();
    }

    public RecordingDialog() {
    }

    @BindView(R.id.Ly)
    public XDPTextView txDuration;
    @BindView(R.id.WB)
    public RecordingPlayView viewPlayRecording;
    @BindView(R.id.b3)
    public Button btnRecord;
    @BindView(R.id.H2)
    public ScaleButton btnFinish;
    @BindView(R.id.my)
    public XDPTextView tvTip;
    @BindView(R.id.nC)
    public LineWaveVoiceView viewWave;
    @BindView(R.id.Dx)
    public TextView recordNotice;
    @BindView(R.id.z2)
    public ScaleButton btnDelete;

    public RecordListener recordListener;
    public DeleteListener deleteListener;

    public String audioPath;
    public int audioDuration;
    public boolean recoverBgMusic = false;

    /**
     * Replaced on every touch-down by a task named from the current time plus .amr; keeping the
     * reference lets a quick release cancel the pending start.
     */
    public StartRecordTask startRecordTask = new StartRecordTask("test");

    public Handler handler = new Handler();

    public boolean showDelete;

    public boolean firstShow = true;

    public class StartRecordTask implements Runnable {
        public String fileName;

        public StartRecordTask(String fileName) {
            this.fileName = fileName;
        }

        @Override
        public void run() {
            VoiceConfig.getInstance(getContext()).startRecording(getContext(), fileName);
            VoiceConfig.getInstance(getContext()).setOnRecordTimeListener(new RecordTimeListener(RecordingDialog.this));
            if (vibrator == null) {
                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Runs on the main thread through handler 200 ms after touch-down, so a brief tap
            // neither starts recording nor vibrates.
            vibrator.vibrate(200);
            recordReady = true;
        }
    }

    public static class RecordTimeListener implements VoiceConfig.OnRecordTimeListener {
        /**
         * Holds the dialog weakly so the listener handed to VoiceConfig does not keep the dialog
         * reachable; once the dialog is collected, updates are ignored.
         */
        public WeakReference<RecordingDialog> dialogRef;

        public RecordTimeListener(RecordingDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onTimeUpdate(int time) {
            if (dialogRef == null || dialogRef.get() == null) return;
            // Values above 55000 show the notice and any lower value hides it again, so the notice
            // follows each update.
            if (time > 55000) {
                dialogRef.get().recordNotice.setVisibility(View.VISIBLE);
            } else {
                dialogRef.get().recordNotice.setVisibility(View.INVISIBLE);
            }
            dialogRef.get().viewPlayRecording.setRecordTime(time);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.g2;
    }

    @Override
    public boolean shouldUseDimView() {
        return false;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // btnRecord must already be bound at this point, so binding has to happen inside
        // super.onCreateView.
        btnRecord.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with unregister in onDestroyView, so SendVoiceMessageEvent reaches the dialog
        // only while its view exists.
        EventBus.getDefault().register(this);

        btnFinish.setEnabled(false);
        viewPlayRecording.setRecoverBGMusic(false);
        // showDelete is read only here, so setShowDelete takes effect only if it is called before
        // the view is created.
        btnDelete.setVisibility(showDelete ? View.VISIBLE : View.INVISIBLE);
        btnDelete.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called on every dismissal that reaches this method, whatever caused it.
        if (recordListener != null) {
            recordListener.onCancel();
        }
        AudioPlayer.getInstance().stopPlayback();
    }

    public void onEventMainThread(SendVoiceMessageEvent event) {
        // Acts only while a recording is in progress, and then ends it like a release but without
        // the minimum-length check.
        if (VoiceConfig.getInstance(getContext()).isRecording()) {
            VoiceConfig.getInstance(getContext()).stopRecording();
            tvTip.setText(getContext().getString(R.string.cd));
            viewWave.hideWave();
            loadRecordedAudio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores a recording passed through setAudioInfo each time the dialog resumes; delete is
        // enabled only when such a path exists.
        if (!TextUtils.isEmpty(audioPath)) {
            viewPlayRecording.applyRecording(audioPath, audioDuration, recoverBgMusic);
            btnDelete.setEnabled(true);
        } else {
            btnDelete.setEnabled(false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (VoiceConfig.getInstance(getContext()).canRecord()) {
                tvTip.setText(getContext().getString(R.string.ad));
                viewWave.showWave();
                // Reset before the delayed start so that a release arriving first falls into the
                // cancel branch below.
                recordReady = false;
                AudioPlayer.getInstance().stopPlayback();
                startRecordTask = new StartRecordTask(new Date().getTime() + ".amr");
                handler.postDelayed(startRecordTask, 200);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            viewWave.hideWave();
            // There are three cases on release. If recording started and is still running, it is
            // stopped and its length checked. If it started but has already stopped, for example
            // through SendVoiceMessageEvent, nothing changes. If it has not started yet, the
            // pending task is removed.
            if (recordReady && VoiceConfig.getInstance(getContext()).isRecording()) {
                VoiceConfig.getInstance(getContext()).stopRecording();
                //检测录音时长
                if (VoiceConfig.getInstance(getContext()).getRecordDuration() < 500) {
                    ToastHelper.INSTANCE.show(getContext(), getContext().getString(R.string.u0));
                    tvTip.setText(getContext().getString(R.string.bd));
                } else {
                    tvTip.setText(getContext().getString(R.string.cd));
                    loadRecordedAudio();
                }
            } else if (recordReady) {
                // recording has already ended elsewhere; leave the current state
            } else {
                tvTip.setText(getContext().getString(R.string.bd));
                handler.removeCallbacks(startRecordTask);
            }
        }
        // Returning false leaves the button's own touch handling in place.
        return false;
    }

    public final void loadRecordedAudio() {
        if (VoiceConfig.getInstance(getContext()).getRecordFile() != null && VoiceConfig.getInstance(getContext()).getRecordFile().exists()) {
            String path = VoiceConfig.getInstance(getContext()).getRecordFile().getAbsolutePath();
            try {
                // The player is created only to read the duration and is released at once; a
                // failed create or read lands in the catch and leaves finish and delete as they
                // were.
                MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), Uri.parse(path));
                int duration = mediaPlayer.getDuration();
                mediaPlayer.release();
                viewPlayRecording.setRecording(path, ChatVoiceBaseView.toDisplaySeconds(duration));
                if (!TextUtils.isEmpty(path)) {
                    btnFinish.setEnabled(true);
                    btnDelete.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.i2)
    public void clickBack() {
        dismissWithConfirm();
    }

    @OnClick(R.id.z2)
    public void clickDelete() {
        // Only notifies the listener and stops playback; the recording shown in viewPlayRecording
        // is not cleared here.
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
        AudioPlayer.getInstance().stopPlayback();
    }

    @OnClick(R.id.H2)
    public void clickFinish() {
        if (recordListener != null) {
            recordListener.onFinish(viewPlayRecording.getRecordingPath(), viewPlayRecording.getRecordingDuration());
        }
        dismiss();
    }

    @OnClick(R.id.Dm)
    public void clickRoot() {
        dismissWithConfirm();
    }

    public final void dismissWithConfirm() {
        // Asks for confirmation only when the shown recording differs from the one passed in and
        // its duration exceeds 15. A new recording of 20 after setAudioInfo(null, ...) prompts,
        // while an unchanged one dismisses at once. Confirming dismisses the dialog; there is no
        // cancel action.
        if (!TextUtils.equals(viewPlayRecording.getRecordingPath(), audioPath) && viewPlayRecording.getRecordingDuration() > 15) {
            ShareDialogs.showConfirmDialog(getContext(), getResources().getString(R.string.B8), this::dismiss,
                    null);
        } else {
            dismiss();
        }
    }

    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setAudioInfo(String path, int duration, boolean recoverBgMusic) {
        this.audioPath = path;
        this.audioDuration = duration;
        this.recoverBgMusic = recoverBgMusic;
    }

    public void setRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @OnClick(R.id.WC)
    public void clickVoteRl() {
        // Intentionally does nothing
    }
}
