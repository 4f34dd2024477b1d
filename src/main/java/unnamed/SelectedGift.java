package unnamed;

/**
 * A gift picked in the gift panel: its id, the category page it is on and its position there.
 */
public class SelectedGift {
    private final String id;
    private final int category;
    private final int position;

    public SelectedGift(String id, int category, int position) {
        this.id = id;
        this.category = category;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public int getCategory() {
        return category;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Whether this pick is the gift at that position of that category.
     */
    public boolean matches(int category, int position) {
        return this.category == category && this.position == position;
    }
}
