/*
 * Runnable guarded by a state byte: execute calls run only while state is 0 and sets it to 1
 * first. finish runs the stored callback and sets state to 2.
 */
package unnamed;

public abstract class OnceRunnable implements Runnable {
    // 0 = not started, 1 = started, 2 = finished
    public byte state = 0;
    public Runnable callback;

    public void finish() {
        if (this.callback != null) {
            this.callback.run();
        }
        this.state = (byte) 2;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void start() {
        execute(null);
    }

    /**
     * While state is 1, a call only stores a non-null callback. After finish, each call runs
     * finish again, so a callback passed late still fires.
     */
    public void execute(Runnable callback) {
        if (callback != null) {
            this.callback = callback;
        }
        byte state = this.state;
        if (state == 0) {
            this.state = (byte) 1;
            run();
        } else if (state == 2) {
            finish();
        }
    }
}
