package unnamed;

/**
 * Receives the number of friends stored locally (see FriendDb.checkCount).
 */
public interface CountCheckCallback {
    void onCountChecked(int localCount);
}
