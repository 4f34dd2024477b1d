/*
 * Keeps its string in the inherited field v and writes it out in z. getText, isBlank and toString
 * rely on R(), sv3.f and x(), and v() returns the name "#text".
 */
package unnamed;

import java.io.IOException;

/**
 * A text node.
 */
public class TextNode extends ew3 {

    public TextNode(String text) {
        super.v = text;
    }

    /**
     * False for an empty builder, so charAt is never called with index -1.
     */
    public static boolean endsWithSpace(StringBuilder accum) {
        return accum.length() != 0 && accum.charAt(accum.length() - 1) == ' ';
    }

    public String getText() {
        return R();
    }

    public boolean isBlank() {
        return sv3.f(R());
    }

    @Override
    public String toString() {
        return x();
    }

    @Override
    public void z(Appendable accum, int depth, zv3.a out) throws IOException {
        final NodeParent parent = s;
        final boolean normaliseWhite = out.l() && (O() == 0 &&
                parent instanceof ElementNode && ((ElementNode) parent).x0().a() && !isBlank());
        boolean accumulateText = out.l() && out.j() && (P().size() > 0) && !isBlank();
        // t runs before the text when either condition holds, and both conditions require out.l()
        // and non-blank text.
        if (normaliseWhite || accumulateText) {
            t(accum, depth, out);
        }
        final boolean lastSibling = out.l() && (C() instanceof ElementNode) && !ElementNode.t0(C());
        TextPrinter.e(accum, R(), out, false, lastSibling, false);
    }

    /**
     * Empty body, so nothing is written after the text.
     */
    @Override
    public void A(Appendable accum, int depth, zv3.a out) {
    }

    @Override
    public String v() {
        return "#text";
    }

}
