/*
 * For one index, reports state true to the playback manager and then false straight after, in that
 * order, each time it runs.
 */
package unnamed;

public class DelayedCallTask implements Runnable {
    public final PlaybackManager manager;
    public final int index;

    public DelayedCallTask(PlaybackManager playbackManager, int i) {
        this.manager = playbackManager;
        this.index = i;
    }

    @Override
    public void run() {
        PlaybackManager.notifyState(this.manager, this.index, true);
        PlaybackManager.notifyState(this.manager, this.index, false);
    }
}
