/*
 * Holds a label, a route string and a RequestBody icon; they are set in the constructor but stay
 * public and writable, and the getters read them directly.
 */
package unnamed;

import okhttp3.RequestBody;

public class NavigationItem {
    public String label;
    public String route;
    public RequestBody icon;

    public NavigationItem(String label, String route, RequestBody icon) {
        this.label = label;
        this.route = route;
        this.icon = icon;
    }

    public RequestBody getIcon() {
        return icon;
    }

    public String getRoute() {
        return route;
    }

    public String getLabel() {
        return label;
    }
}
