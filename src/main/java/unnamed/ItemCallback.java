/*
 * Callback that receives an item model together with an item listener.
 */
package unnamed;

public interface ItemCallback<T extends ItemModel> {
    void call(T item, ItemListener listener);
}
