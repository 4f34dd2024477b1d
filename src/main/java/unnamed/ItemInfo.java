package unnamed;

public class ItemInfo {

    public String name;
    public String url;
    public int type;
    /**
     * Starts at 0; the constructor never sets it and no method here changes it.
     */
    public int count = 0;

    /**
     * type, name and url are stored as given, with no null checks.
     */
    public ItemInfo(int type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Gets the count.
     *
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * Gets the url.
     *
     * @return the url
     */
    public String getUrl() {
        return url;
    }
}
