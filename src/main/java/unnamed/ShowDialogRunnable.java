/*
 * A Runnable that shows its LoadingView when run, letting LoadingDialogManager post a show call to
 * the main thread.
 */
package unnamed;

public final class ShowDialogRunnable implements Runnable {
    public final LoadingView loadingView;

    public ShowDialogRunnable(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void run() {
        this.loadingView.show();
    }
}
