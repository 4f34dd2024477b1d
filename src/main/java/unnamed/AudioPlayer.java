/*
 * Plays one audio clip at a time from a URL, either from a file in the download directory or
 * streamed straight from the URI. Callers use play or playWithCache, which reuses a cached file,
 * downloads it first, or streams when caching is off. All paths reach startPlayback, which
 * prepares asynchronously and starts in onPrepared. The MediaPlayer and current URI are static, so
 * every AudioPlayer shares one playback slot, while callbacks belong to the instance. PlayCallback
 * hears false on every stop, completion or replacement, and true once preparation has begun.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public static AudioPlayer instance = null;
    public String url;

    public PlayCallback playCallback;
    public CompleteListener completeListener;
    public CancelListener cancelListener;

    /**
     * Static, so it is shared with any AudioPlayer created outside getInstance; null whenever no
     * clip is loaded.
     */
    public static MediaPlayer player;
    /**
     * URI of the clip last handed to the player, used to detect a repeat tap on the same clip; it
     * is not cleared on stop or completion.
     */
    public static Uri uri;

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * Downloads the URL into the download directory under its last path segment, then plays that
     * file from the download listener; the boolean passed to download is not interpreted here.
     */
    public final void downloadAndPlay(final String url, final Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The cache file name is the text after the last slash, e.g. "a/b/clip.mp3" gives
        // "clip.mp3"; since split drops trailing empty parts, "a/b/" gives "b".
        String[] parts = url.split("/");
        File file = new File(StoragePaths.getInstance(context).getDownloadDir() + parts[parts.length - 1]);
        FileDownloader.getInstance().download(context.getApplicationContext(), file, url, new FileDownloader.DownloadListener() {
            @Override
            public void onDownloaded(File file) {
                playDownloaded(file, context);
            }
        }, true);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reports startPlayback's result to the current PlayCallback, which may by then have already
     * heard false from the stop inside startPlayback.
     */
    public final void playDownloaded(final File file, final Context context) {
        boolean result = startPlayback(context, Uri.fromFile(file));
        if (playCallback != null) {
            playCallback.onResult(result);
        }
    }

    public final void playUri(String url, Context context) {
        Uri uri = Uri.parse(url);
        boolean result = startPlayback(context, uri);
        if (playCallback != null) {
            playCallback.onResult(result);
        }
    }

    public void play(String url, Context context, PlayCallback playCallback) {
        playWithCache(url, context, playCallback, true);
    }

    /**
     * Empty or null URLs do nothing, not even a callback. When withCache is false the file name is
     * still computed but only the URI is streamed.
     */
    public void playWithCache(String url, Context context, PlayCallback playCallback, boolean withCache) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String[] parts = url.split("/");
        File file = new File(StoragePaths.getInstance(context).getDownloadDir() + parts[parts.length - 1]);
        // The outgoing callback is told false before being replaced, so a UI bound to the previous
        // clip resets.
        if (null != this.playCallback) {
            this.playCallback.onResult(false);
        }
        setPlayCallback(playCallback);
        if (withCache) {
            if (!file.exists()) {
                downloadAndPlay(url, context);
            } else {
                playDownloaded(file, context);
            }
        } else {
            playUri(url, context);
        }

    }

    /**
     * Returns true once asynchronous preparation has started, not once sound is heard; false means
     * the clip was toggled off or the data source failed.
     */
    public boolean startPlayback(Context context, Uri uri) {
        // A player must exist for the isPlaying check below.
        if (player == null) {
            player = new MediaPlayer();
        }
        SoundPlayer.getInstance().stopAll();
        // Tapping the clip that is already playing stops it instead of restarting
        if (player.isPlaying() && AudioPlayer.uri != null && AudioPlayer.uri.equals(uri)) {
            stopPlayback();
            return false;
        } else {
            stopPlayback();
            // A fresh player is needed because stopPlayback released and nulled the old one.
            player = new MediaPlayer();
        }
        // Set before setDataSource, so it keeps this URI even if the IOException path returns
        // false.
        AudioPlayer.uri = uri;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(context, uri);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            // Preparation finishes later in onPrepared, which starts playback.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Stops and frees the shared player without notifying any callback; stopPlayback adds those
     * notifications.
     */
    public void releasePlayer() {
        if (null != player) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        url = "";
    }

    public void clearCallback() {
        this.playCallback = null;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The finished player is freed at once, so a later startPlayback creates a new one.
        player.release();
        player = null;
        if (playCallback != null) {
            this.playCallback.onResult(false);
        }
        if (this.completeListener != null) {
            this.completeListener.onComplete();
        }
        NumberFormatter.setAudioPlaying(false);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    /**
     * Fires cancelListener even when nothing was playing, because releasePlayer handles the null
     * player quietly.
     */
    public void stopPlayback() {
        releasePlayer();
        if (playCallback != null) {
            this.playCallback.onResult(false);
        }
        if (this.cancelListener != null) {
            this.cancelListener.onCancel();
        }
        NumberFormatter.setAudioPlaying(false);
    }

    public interface PlayCallback {
        void onResult(boolean isPlaying);
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface CompleteListener {
        void onComplete();
    }
}
