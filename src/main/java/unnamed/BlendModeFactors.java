/*
 * Lists four blend modes, each carrying three integer factors. getColorFactor chooses between the
 * first two factors by a flag, and getAlphaFactor returns the third.
 */
package unnamed;

public enum BlendModeFactors {
    normal(770, 1, 771),
    additive(770, 1, 1),
    multiply(774, 774, 771),
    screen(1, 1, 769);

    public static final BlendModeFactors[] VALUES = values();
    public int srcFactor;
    public int dstFactor;
    public int alphaFactor;

    BlendModeFactors(int srcFactor, int dstFactor, int alphaFactor) {
        this.srcFactor = srcFactor;
        this.dstFactor = dstFactor;
        this.alphaFactor = alphaFactor;
    }

    public int getAlphaFactor() {
        return this.alphaFactor;
    }

    public int getColorFactor(boolean src) {
        // true yields dstFactor and false yields srcFactor.
        return src ? this.dstFactor : this.srcFactor;
    }
}
