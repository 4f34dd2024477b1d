/*
 * Reads one object from reader into an fq by matching each key against NAMES. The loop runs while
 * reader.i() returns true, and the index from reader.V(NAMES) picks which of the five fields to
 * fill. Any other index goes to reader.Z().
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeFillParser {
    public static final ts.a NAMES = ts.a.a("", "", "", "", "");

    public static fq parse(ts reader, xm composition) throws IOException {
        String name = null;
        tp<PointF, PointF> position = null;
        mp opacity = null;
        ip rotation = null;

        boolean hidden = false;
        while (reader.i()) {
            switch (reader.V(NAMES)) {
                case 0:
                    name = reader.H();
                    break;
                case 1:
                    position = er.b(reader, composition);
                    break;
                case 2:
                    opacity = hr.i(reader, composition);
                    break;
                case 3:
                    rotation = hr.e(reader, composition);
                    break;
                case 4:
                    hidden = reader.k();
                    break;
                default:
                    reader.Z();
            }
        }

        // A key that never appears leaves its field null, or false for hidden. A repeated key
        // keeps its last value.
        return new fq(name, position, opacity, rotation, hidden);
    }
}
