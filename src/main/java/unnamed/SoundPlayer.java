/*
 * Keeps one MediaPlayer per raw resource id in a SparseArray on a single shared instance, so play,
 * stop and completion all work on the same map; the methods that touch the map are synchronized.
 * play stops and releases the earlier player of that id before it creates a new one.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.SparseArray;

/**
 * Plays the app's short sounds from raw resources, one player per sound. Playing a sound again
 * restarts it; a looping sound plays until stop.
 */
public final class SoundPlayer {
    private static final SoundPlayer INSTANCE = new SoundPlayer();

    private final SparseArray<MediaPlayer> players = new SparseArray<>();

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void play(Context context, int rawRes) {
        play(context, rawRes, false);
    }

    public synchronized void play(Context context, final int rawRes, boolean loop) {
        if (context == null) {
            return;
        }
        stop(rawRes);
        // Returns with nothing playing when create gives null.
        MediaPlayer player = MediaPlayer.create(context.getApplicationContext(), rawRes);
        if (player == null) {
            return;
        }
        player.setLooping(loop);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A looping player doesn't complete, so it is released only by stop or stopAll.
                release(rawRes, mp);
            }
        });
        players.put(rawRes, player);
        player.start();
    }

    public synchronized void stop(int rawRes) {
        MediaPlayer player = players.get(rawRes);
        if (player != null) {
            players.remove(rawRes);
            player.stop();
            player.release();
        }
    }

    public synchronized void stopAll() {
        // Walks backward because each stop removes an entry and shifts the indices after it.
        for (int i = players.size() - 1; i >= 0; i--) {
            stop(players.keyAt(i));
        }
    }

    private synchronized void release(int rawRes, MediaPlayer player) {
        // Removes the entry only while it is still this player, so a newer player of the same id
        // stays tracked.
        if (players.get(rawRes) == player) {
            players.remove(rawRes);
        }
        player.release();
    }
}
