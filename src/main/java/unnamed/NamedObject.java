/*
 * Abstract base holding a name that getName and toString both return; constructing with null
 * throws IllegalArgumentException.
 */
package unnamed;

public abstract class NamedObject {

    public String name;

    public NamedObject(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null.");
        }
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
