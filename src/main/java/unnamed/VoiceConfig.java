package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ralrelio.xiaodupi.model.event.SendVoiceMessageEvent;

import java.io.File;
import java.io.IOException;

import de.greenrobot.event.EventBus;

/**
 * Records voice messages from the microphone into .amr files under the record directory. While
 * recording, the listener hears the elapsed time every 100 ms; at maxDurationMillis the recording
 * is over and a SendVoiceMessageEvent tells the screens to stop and send it.
 */
public class VoiceConfig {
    public static final int maxDurationMillis = 60000;
    private static final int TICK_MILLIS = 100;

    /** Elapsed time of the current recording in ms, at most maxDurationMillis. */
    public static int recordTime;

    private static VoiceConfig instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File recordFile;
    private long startTime;
    private int recordDuration;
    private OnRecordTimeListener onRecordTimeListener;

    public interface OnRecordTimeListener {
        void onTimeUpdate(int time);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            recordTime = (int) Math.min(SystemClock.elapsedRealtime() - startTime, maxDurationMillis);
            if (onRecordTimeListener != null) {
                onRecordTimeListener.onTimeUpdate(recordTime);
            }
            if (recordTime >= maxDurationMillis) {
                EventBus.getDefault().post(new SendVoiceMessageEvent());
            } else {
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    private VoiceConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VoiceConfig getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceConfig(context);
        }
        return instance;
    }

    /** The folder that recordings are kept in, ending with a separator. */
    public String getRecordDir() {
        File dir = new File(context.getFilesDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public boolean canRecord() {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void startRecording(Context context, String fileName) {
        stopRecording();
        recordFile = new File(getRecordDir() + fileName);
        recordDuration = 0;
        recordTime = 0;
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            mediaRecorder.release();
            recordFile = null;
            return;
        }
        recorder = mediaRecorder;
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        recordDuration = (int) Math.min(SystemClock.elapsedRealtime() - startTime, maxDurationMillis);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio came in: the file holds nothing to send.
            recordDuration = 0;
        }
        recorder.release();
        recorder = null;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Length of the last finished recording in ms. */
    public int getRecordDuration() {
        return recordDuration;
    }

    public File getRecordFile() {
        return recordFile;
    }

    public void setOnRecordTimeListener(OnRecordTimeListener onRecordTimeListener) {
        this.onRecordTimeListener = onRecordTimeListener;
    }

    /** Ends any recording and forgets the last one, once it has been sent. */
    public void reset() {
        stopRecording();
        recordFile = null;
        recordDuration = 0;
        recordTime = 0;
        onRecordTimeListener = null;
    }
}
