/*
 * Implements each LoadListener callback with an empty body, for callers that must pass a listener
 * but need no reaction to events.
 */
package unnamed;

/**
 * A listener whose callbacks do nothing.
 *
 */
public class NoOpListener implements LoadListener {

    @Override
    public void load() {

    }

    @Override
    public void onProgress(int loaded, int total) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onFailed() {

    }
}
