/*
 * One-shot timer task. When it fires, it releases the manager's playback target, cancels itself so
 * it won't rerun, then reports the expiry to the manager.
 */
package unnamed;

import java.util.TimerTask;

public class ExpiringTimerTask extends TimerTask {
    public final ExpiryTimerManager owner;

    public ExpiringTimerTask(ExpiryTimerManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        if (DebugConfig.isDebugEnabled()) {
            PrefKeyHelper.getInstance().log("TimerTask run");
        }
        PlaybackUtils.release(ExpiryTimerManager.getTarget(this.owner));
        cancel();
        this.owner.onTimerExpired();
    }
}
