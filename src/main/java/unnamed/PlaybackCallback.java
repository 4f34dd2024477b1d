/*
 * Completion callback for a media detail presenter. On success it stops playback and, if the
 * manager still reports active players, starts the presenter's current item. On error it replays
 * the presenter's play item with its listener, then resets PlaybackUtils.
 */
package unnamed;

public class PlaybackCallback implements CompletionCallback {
    public final MediaPlayDetailPresenter presenter;

    public PlaybackCallback(MediaPlayDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        PlaybackUtils.stop();
        if (PlaybackManager.getInstance().activeCount > 0) {
            PlaybackUtils.start(MediaPlayDetailPresenter.getCurrentItem(this.presenter), -1);
        }
    }

    @Override
    public void onError() {
        PlaybackManager.getInstance().play(
                MediaPlayDetailPresenter.getPlayItem(this.presenter),
                null, MediaPlayDetailPresenter.getPlayListener(this.presenter), true);
        PlaybackUtils.reset();
    }
}
