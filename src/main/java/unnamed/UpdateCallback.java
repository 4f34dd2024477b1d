package unnamed;

/**
 * Told once a local change has been written (see FriendDb.changeState).
 */
public interface UpdateCallback {
    void onUpdate();
}
