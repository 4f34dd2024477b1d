/*
 * Keeps a fixed set of byte rows with a cursor that starts before the first row, and can render
 * all rows into a bottom-up, repeated byte matrix.
 */
package unnamed;

public final class BlockRing {

    public final ByteRow[] blocks;
    public final int blockHeight;
    public int currentIndex;
    public final int blockCount;

    public BlockRing(int blockCount, int blockHeight) {
        this.blocks = new ByteRow[blockCount];
        for (int i = 0; i < this.blocks.length; i++) {
            // Each row is sized (blockHeight + 4) * 17 + 1, for example 239 when blockHeight is
            // 10, while the stored blockHeight becomes 10 * 17 = 170.
            this.blocks[i] = new ByteRow(((blockHeight + 4) * 17) + 1);
        }
        this.blockHeight = blockHeight * 17;
        this.blockCount = blockCount;
        // The value -1 means no row is selected yet, so advance() must run before current(), or
        // index -1 throws.
        this.currentIndex = -1;
    }

    public ByteRow current() {
        return this.blocks[this.currentIndex];
    }

    public byte[][] toByteMatrix(int columns, int height) {
        byte[][] output = new byte[this.blockCount * height][this.blockHeight * columns];
        // Rows are written bottom-up, each block repeated height times.
        for (int i = 0; i < this.blockCount * height; i++) {
            // With 3 rows and height 2, i=0 fills output[5] from blocks[0], and i=5 fills
            // output[0] from blocks[2].
            output[(this.blockCount * height) - i - 1] = this.blocks[i / height].toBytes(columns);
        }
        return output;
    }

    public void advance() {
        this.currentIndex++;
    }
}
