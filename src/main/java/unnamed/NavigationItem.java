package unnamed;

/**
 * Plain holder; the fields are public and mutable, and nothing checks them for null.
 */
public class NavigationItem {
    public String label;
    public String route;
    public IconSpec icon;

    public NavigationItem(String label, String route, IconSpec icon) {
        this.label = label;
        this.route = route;
        this.icon = icon;
    }

    public IconSpec getIcon() {
        return icon;
    }

    public String getRoute() {
        return route;
    }

    public String getLabel() {
        return label;
    }
}
