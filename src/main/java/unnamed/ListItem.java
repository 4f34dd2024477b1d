package unnamed;

/**
 * A row of a multi-type list that tells its view type. Item is a row that also orders itself
 * among the other rows of its list.
 */
public interface ListItem {
    int getItemType();

    interface Item extends ListItem, Comparable<Item> {
    }
}
