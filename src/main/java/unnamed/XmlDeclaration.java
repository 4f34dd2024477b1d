/*
 * A declaration node that stores its data text and a bang flag. It writes itself as <, then ! or
 * ?, then V(), then the attributes whose key differs from the node name, then the same mark and >.
 * Writing the closing part does nothing.
 */
package unnamed;

import java.io.IOException;

public class XmlDeclaration extends iq3 {
    /**
     * Chooses ! instead of ? for both the opening and the closing mark.
     */
    public final boolean i;

    public XmlDeclaration(String data, boolean bang) {
        tp3.j(data);
        this.h = data;
        this.i = bang;
    }

    @Override
    public String x() {
        // The node name; X also uses it to skip the attribute with this key.
        return "#declaration";
    }

    public String Y() {
        return V();
    }

    @Override
    public String toString() {
        return z();
    }

    @Override
    public void B(Appendable accum, int depth, dq3.a out) throws IOException {
        // With i false, the start reads <? and the end ?>; with i true, they read <! and !>.
        accum
            .append("<")
            .append(i ? "!" : "?")
            .append(V());
        X(accum, out);
        accum
            .append(i ? "!" : "?")
            .append(">");
    }

    // appends every attribute except the one keyed by the node name
    public final void X(Appendable accum, dq3.a out) throws IOException {
        // One space is written before each attribute that is kept.
        for (xp3 attribute : h()) {
            if (!attribute.getKey().equals(x())) {
                accum.append(' ');
                attribute.h(accum, out);
            }
        }
    }

    /**
     * Writes nothing, because B already emits the whole declaration.
     */
    @Override
    public void C(Appendable accum, int depth, dq3.a out) {
    }

}
