package unnamed;

/**
 * The main screen's tabs. The type name is what the "TabTypeName" extra and the saved current
 * tab hold.
 */
public enum TabType {
    POST("photo"),
    CHAT("chat"),
    MINE("mine");

    private final String typeName;

    TabType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
