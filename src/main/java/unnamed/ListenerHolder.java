/*
 * A lazily created singleton that holds one optional Listener; clearListener drops the reference
 * by setting it to null.
 */
package unnamed;

public class ListenerHolder {

    public Listener listener;

    public static ListenerHolder instance;

    public ListenerHolder() {
    }

    public synchronized static ListenerHolder getInstance() {
        if (instance == null) {
            instance = new ListenerHolder();
        }
        return instance;
    }

    public void clearListener() {
        this.listener = null;
    }

    public interface Listener {
    }
}
