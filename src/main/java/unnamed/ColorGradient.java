/*
 * Pairs gradient stop positions with packed int colors, index for index. interpolate overwrites
 * this instance's arrays in place from two source gradients, and the getters return those same
 * arrays, so callers see later interpolate results.
 */
package unnamed;

public class ColorGradient {
    public final float[] positions;
    public final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public int[] getColors() {
        return this.colors;
    }

    public float[] getPositions() {
        return this.positions;
    }

    public int getColorCount() {
        return this.colors.length;
    }

    /**
     * Only the color counts are compared; each stop i is blended from g1 and g2 by factor, with
     * positions going through op.k and colors through jp.c.
     */
    public void interpolate(ColorGradient g1, ColorGradient g2, float factor) {
        if(g1.colors.length != g2.colors.length) throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + g1.colors.length + " vs " + g2.colors.length + ")");
        for(int i = 0; i < g1.colors.length; i++) {
            this.positions[i] = op.k(g1.positions[i], g2.positions[i], factor);
            this.colors[i] = jp.c(factor, g1.colors[i], g2.colors[i]);
        }
    }
}
