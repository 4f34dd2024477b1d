/*
 * A mutable record of display settings keyed by a required, final name, which also serves as its
 * string form.
 */
package unnamed;

public class NamedItem {
    public final String name;
    public String label;
    public String hint;
    public float minValue;
    public float maxValue;
    public float weight;
    public int style;

    public NamedItem(String name) {
        // A null name is rejected, so toString never returns null.
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null.");
        }
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
