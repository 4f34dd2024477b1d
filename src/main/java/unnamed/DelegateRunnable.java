package unnamed;

/**
 * Forwards each run to owner.a.k() and keeps no state of its own.
 */
public class DelegateRunnable implements Runnable {
    public final lu2 owner;

    public DelegateRunnable(lu2 $owner) {
        this.owner = $owner;
    }

    @Override
    public void run() {
        this.owner.a.k();
    }
}
