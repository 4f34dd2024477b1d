/*
 * Declares a callback with a completion hook, onComplate, and a boolean onResult.
 */
package unnamed;

public interface ResultListener {
    void onComplate();

    void onResult(boolean result);
}
