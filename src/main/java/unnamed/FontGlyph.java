/*
 * Immutable record of one character's shapes, width, size, style and font family, with a hash
 * built from the character, family and style.
 */
package unnamed;

import java.util.List;

public class FontGlyph {
    public final char character;
    public final String fontFamily;
    public final List<jq> shapes;
    public final double size;
    public final String style;
    public final double width;

    public FontGlyph(List<jq> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    public List<jq> getShapes() {
        return this.shapes;
    }

    public double getWidth() {
        return this.width;
    }

    /**
     * Mixes the three values with a multiply-by-31 scheme; for example, 'A' (65) gives 65*31 =
     * 2015 before the family hash is added. A null family or style throws NullPointerException.
     */
    public static int computeHash(char character, String fontFamily, String style) {
        return (((0 + character) * 31) + fontFamily.hashCode()) * 31 + style.hashCode();
    }

    /**
     * Size, width and shapes do not enter the hash, so glyphs that differ only in those fields
     * share a hash.
     */
    @Override
    public int hashCode() {
        return computeHash(this.character, this.fontFamily, this.style);
    }
}
