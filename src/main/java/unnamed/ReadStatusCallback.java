package unnamed;

/**
 * Told once the last batch of a read-status update (ImClient.markMessagesRead) has been accepted.
 */
public interface ReadStatusCallback {
    void onSuccess();
}
