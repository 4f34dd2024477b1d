/*
 * Callback that receives one key and its value as strings on each call.
 */
package unnamed;

public interface KeyValueListener {
    void onPair(String key, String value);
}
