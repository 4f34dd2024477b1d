package unnamed;

/**
 * Registered with FriendDb; told after the stored friends of the user have changed.
 */
public interface FriendListener {
    void onFriendsChanged();
}
