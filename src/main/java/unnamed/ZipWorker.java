/*
 * Thread that runs one ZipManager.addFiles call for a list of files with the given settings,
 * progress tracker and password, then tells the tracker it has finished.
 */
package unnamed;

import java.util.ArrayList;

import net.lingala.zip4j.exception.ZipException;

public class ZipWorker extends Thread {
    public final ZipManager zipManager;
    public ZipSettings callback;
    public final ArrayList files;
    public final ProgressTracker listener;
    public final String password;

    public ZipWorker(ZipManager zipManager, String name, ArrayList files, ZipSettings callback, ProgressTracker listener, String password) {
        super(name);
        this.zipManager = zipManager;
        this.files = files;
        this.callback = callback;
        this.listener = listener;
        this.password = password;
    }

    @Override
    public void run() {
        try {
            // finish is reached only when addFiles returns normally; a ZipException skips it, and
            // the thread ends without notifying the tracker.
            ZipManager.addFiles(this.zipManager, this.files, this.callback, this.listener, this.password);
            this.listener.finish();
        } catch (ZipException e) {
        }

    }
}
