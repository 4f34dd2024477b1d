/*
 * Callback for a selection result: whether something was selected, or a cancel.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(boolean hasSelection);

    void onCancel();
}
