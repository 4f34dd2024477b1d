/*
 * Data holder named by a string id, with an l80 reference, three enum settings, five floats and a
 * gv of w70 entries that starts empty.
 */
package unnamed;

public class PathConstraintData extends x70 {
    public l80 e;
    public a f;
    public c g;
    public b h;
    public float i;
    public float j;
    public float k;
    public float l;
    public float m;
    public final gv<w70> d;

    public enum b {
        tangent,
        chain,
        chainScale;
        
        /**
         * A cached values() array, since each values() call allocates a new array.
         */
        public static final b[] h = values();
    }

    public enum c {
        length,
        fixed,
        percent;
        
        public static final c[] h = values();
    }

    public enum a {
        fixed,
        percent;
        
        public static final a[] g = values();
    }

    public PathConstraintData(String id) {
        super(id);
        this.d = new gv<>();
    }
}
