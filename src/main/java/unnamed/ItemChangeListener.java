/*
 * Callback pair that is handed the ActivityResult of an item that was added or removed.
 */
package unnamed;

public interface ItemChangeListener {
    void onItemAdded(ActivityResult activityResult);

    void onItemRemoved(ActivityResult activityResult);
}
