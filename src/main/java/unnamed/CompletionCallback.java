/*
 * Two no-argument callbacks that signal whether an operation succeeded or failed.
 */
package unnamed;

public interface CompletionCallback {
    void onSuccess();

    void onError();
}
