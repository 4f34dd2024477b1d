/*
 * Serializable pair of 2D vectors, start and end, held in final Vector2 fields that the
 * constructor sets from its arguments. equals requires the exact Segment class, so subclasses
 * never compare equal, and it checks both vectors. hashCode mixes both vectors with multiplier 73,
 * which keeps it consistent with equals.
 */
package unnamed;

import java.io.Serializable;

public class Segment implements Serializable {
    private static final long serialVersionUID = -620692054835390878L;
    public static Vector2 ZERO = new Vector2();
    public final Vector2 start = new Vector2();
    public final Vector2 end = new Vector2();

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (object == null || object.getClass() != Segment.class) return false;

        Segment segment = (Segment) object;
        return end.equals(segment.end) && start.equals(segment.start);
    }

    @Override
    public int hashCode() {
        return (73 + end.hashCode()) * 73 + start.hashCode();
    }

    @Override
    public String toString() {
        return "" + start + ":" + end + "]";
    }

    public Segment() {
    }

    public Segment(Vector2 start, Vector2 end) {
        this.start.set(start);
        // The end vector is stored normalized.
        this.end.set(end).normalize();
    }

}
