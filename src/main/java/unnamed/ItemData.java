package unnamed;

/**
 * One entry of an emoticon keyboard's tool bar: its position, title and description.
 */
public class ItemData {
    private int index;
    private String title;
    private String description;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
