/*
 * Declares a disposable host whose nested observers are notified with the changed host.
 */
package unnamed;

public interface ObserverHost extends ResourceDisposable {
    public interface Observer {
        void onChanged(ObserverHost data);
    }

}
