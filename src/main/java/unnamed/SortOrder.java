package unnamed;

/**
 * Sort order, either ascending or descending.
 */
public enum SortOrder {
    /**
     * Ascending order.
     */
    ASCENDING(true),
    /**
     * Descending order.
     */
    DESCENDING(false);

    /**
     * This can be read directly or through isAscending; both give the same value.
     */
    public final boolean ascending;

    SortOrder(boolean ascending) {
        this.ascending = ascending;
    }
    /**
     * @return {@code true} for ascending order, {@code false} for descending order.
     */
    public boolean isAscending() {
        return ascending;
    }
}
