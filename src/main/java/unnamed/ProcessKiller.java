/*
 * Runs AppCleaner's cleanup and then kills the current process, so cleanup finishes before the
 * process ends.
 */
package unnamed;

import android.os.Process;

public final class ProcessKiller {
    public static final ProcessKiller INSTANCE = new ProcessKiller();

    public final void exit() {
        AppCleaner.instance.cleanUp();
        Process.killProcess(Process.myPid());
    }
}
