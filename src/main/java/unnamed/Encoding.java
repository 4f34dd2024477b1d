/*
 * Value type wrapping a non-null encoding name; two instances are equal exactly when their names
 * match case-sensitively.
 */
package unnamed;

import java.util.Objects;

public final class Encoding {
    public static Encoding of(String name) {
        return new Encoding(name);
    }

    private final String name;

    public Encoding(String name) {
        this.name = Objects.requireNonNull(name, "name is null");
    }

    /**
     * Returns the encoding's name, denoted by {@code name}.
     *
     * @return the encoding's name
     */
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        // Derived only from name, matching equals, so equal encodings share a hash.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        // Renders, for example, Encoding{name="UTF-8"}.
        return "Encoding{" +
                "name=\"" + this.name + "\"" +
                "}";
    }
}
