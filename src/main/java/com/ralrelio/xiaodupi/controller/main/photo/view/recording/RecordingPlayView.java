/*
 * A compound view that shows a recording's length and plays it through the shared AudioPlayer
 * instance when tapped. A tap stops playback if the playing flag is set, and otherwise passes
 * recordingPath to playPath. playPath stops any current playback first. If the path is a local
 * file, it plays that file. If not, it treats the path as a download source: uploadAudio fetches
 * it into the recording directory and sends the new file back through playPath. The playing flag
 * is shared by the click handler, stopPlaying and updateHornAnimation. The player's onResult
 * callback drives the horn between an animated and a static background.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.recording;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

import unnamed.FileDownloader;
import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import unnamed.VoiceConfig;
import unnamed.AudioPlayer;

public class RecordingPlayView extends RelativeLayout implements AudioPlayer.PlayCallback {

    @BindView(6773)
    public ImageView ivHorn;
    /**
     * Either a local file path or, when no file exists there, a source handed to uploadAudio for
     * download.
     */
    public String recordingPath;

    @BindView(7553)
    public RelativeLayout rootRl;

    @BindView(8405)
    public XDPTextView txDuration;
    /**
     * Set by updateHornAnimation and cleared by stopPlaying; the click handler reads it to choose
     * between stopping and playing.
     */
    public boolean playing = false;
    public int recordingDuration = 0;
    public boolean recoverBgMusic = true;

    public RecordingPlayView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RecordingPlayView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        boolean clickable;
        // With attachToRoot true, inflate returns this view itself, so the click listener below
        // covers the whole view.
        View inflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.G9, this, true);
        // Must follow inflation, so that the bound child views exist when their ids are looked up.
        ButterKnife.bind(this);
        // Without attributes, as when built from code, the view stays clickable. The playClickable attribute
        // also defaults to true.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RecordingPlayView);
            clickable = obtainStyledAttributes.getBoolean(R.styleable.RecordingPlayView_playClickable, true);
            obtainStyledAttributes.recycle();
        } else {
            clickable = true;
        }
        if (clickable) {
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ClickInvoker.onClick returns true, the click is dropped and playback is
                    // left as it is.
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    if (RecordingPlayView.this.playing) {
                        RecordingPlayView.this.stopPlaying();
                    } else {
                        RecordingPlayView recordingPlayView = RecordingPlayView.this;
                        recordingPlayView.playPath(recordingPlayView.recordingPath);
                    }
                }
            });
        }
        // The box is half the screen width and a sixteenth of its height; a 1080x1920 screen gives
        // 540x120 pixels.
        this.rootRl.setLayoutParams(new RelativeLayout.LayoutParams((DeviceUtils.getScreenWidth() * 5) / 10, (DeviceUtils.getScreenHeight() * 1) / 16));
    }

    /**
     * Downloads source into the recording directory and plays the saved file from the download
     * callback. Empty or null input does nothing.
     */
    public final void uploadAudio(String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // The name comes from the current epoch milliseconds, so each download gets a fresh file
        // unless two start in the same millisecond.
        String fileName = new Date().getTime() + ".amr";
        String filePath = VoiceConfig.getInstance(getContext()).getRecordDir() + fileName;
        FileDownloader.getInstance().download(getContext().getApplicationContext(), new File(filePath), source, new FileDownloader.DownloadListener() {
            @Override
            public void onDownloaded(File file) {
                RecordingPlayView.this.playPath(file.getPath());
            }
        }, true);
    }

    /**
     * Reads the whole file with one read call into a buffer sized to the file length. It returns
     * null for an empty path, a missing file, or a read that yields zero bytes; an empty file
     * reads 0 and so also gives null. The flag 0 is Base64.DEFAULT.
     */
    public String encodeFileToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        byte[] bytes = null;
        int read = 0;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            bytes = new byte[(int) file.length()];
            read = fileInputStream.read(bytes);
            fileInputStream.close();
        } catch (IOException e) {
            // If the open or read throws, read stays 0 and the method returns null.
            e.printStackTrace();
        }
        return read != 0 ? Base64.encodeToString(bytes, 0) : null;
    }

    /**
     * The path is first used as a local file. stopPlaying runs before anything else and leaves
     * playing false, so a successful start always gets through updateHornAnimation's same-state
     * check. An empty path only stops playback.
     */
    public final void playPath(String path) {
        stopPlaying();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                boolean play = AudioPlayer.getInstance().startPlayback(getContext(), Uri.fromFile(file));
                updateHornAnimation(play);
                if (play) {
                    // The callback is registered only when playback actually started, so onResult
                    // is tied to this view's latest playback.
                    AudioPlayer.getInstance().setPlayCallback(this);
                    return;
                }
                return;
            }
            // A path with no local file is treated as a download source; the downloaded file
            // re-enters playPath, where it now exists.
            uploadAudio(path);
        }
    }

    public String getRecordingBase64() {
        return encodeFileToBase64(this.recordingPath);
    }

    public int getRecordingDuration() {
        return this.recordingDuration;
    }

    public String getRecordingPath() {
        return this.recordingPath;
    }

    public void setRecording(String path, int duration) {
        applyRecording(path, duration, false);
    }

    /**
     * The duration is shown as given, in seconds. Autoplay is posted to the view's message queue,
     * so playback starts after the current UI-thread work rather than inside this call.
     */
    public void applyRecording(final String path, int duration, boolean autoPlay) {
        this.recordingPath = path;
        this.recordingDuration = duration;
        this.txDuration.setText(duration + "s");
        if (autoPlay) {
            post(new Runnable() {
                @Override
                public void run() {
                    RecordingPlayView.this.playPath(path);
                }
            });
        }
    }

    /**
     * Stops the shared player instance and clears the flag; the horn background is not changed
     * here.
     */
    public void stopPlaying() {
        AudioPlayer.getInstance().stopPlayback();
        this.playing = false;
    }

    /**
     * Returns early when the state is unchanged. Otherwise it records the new state and swaps the
     * horn background, starting it only if the drawable is an AnimationDrawable.
     */
    public final void updateHornAnimation(boolean isPlaying) {
        if (this.playing == isPlaying) {
            return;
        }
        this.playing = isPlaying;
        if (isPlaying) {
            this.ivHorn.setBackgroundResource(R.drawable.h);
            Drawable background = this.ivHorn.getBackground();
            if (background instanceof AnimationDrawable) {
                ((AnimationDrawable) background).start();
                return;
            }
            return;
        }
        this.ivHorn.setBackgroundResource(R.drawable.F9);
    }

    /**
     * Integer division drops the fraction, so 2500 ms shows as "2s". recordingDuration is left
     * unchanged.
     */
    public void setRecordTime(int millis) {
        this.txDuration.setText((millis / 1000) + "s");
    }

    public void setRecoverBGMusic(boolean recover) {
        this.recoverBgMusic = recover;
    }

    /**
     * Replaces the half-screen width set in the constructor; the height stays a sixteenth of the
     * screen.
     */
    public void setVoiceBoxWidth(int width) {
        this.rootRl.setLayoutParams(new RelativeLayout.LayoutParams(width, (DeviceUtils.getScreenHeight() * 1) / 16));
    }

    /**
     * Called by AudioPlayer after playPath registers this view; the horn and the playing flag
     * follow the reported state.
     */
    @Override
    public void onResult(boolean isPlaying) {
        updateHornAnimation(isPlaying);
    }
}
