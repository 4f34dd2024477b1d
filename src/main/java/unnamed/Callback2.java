package unnamed;

/**
 * Completion callback with separate success and error paths, neither carrying data.
 */
public interface Callback2 {
    void onSuccess();

    void onError();
}
