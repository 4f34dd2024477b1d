/*
 * Reads one entry made of two 4-byte integers from a data source. The header's bigEndian flag sets
 * the byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntPairEntry extends BaseEntry {
    public IntPairEntry(DataSource relatedSource, Header header, long sourceOffset, int idx) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry is 8 bytes, so entry idx starts at sourceOffset + idx * 8. For example, idx 3
        // from offset 100 reads at 124 and 128.
        sourceOffset += (long) ((idx * 2) * 4);
        this.first = relatedSource.readInt(buffer, sourceOffset);
        this.second = relatedSource.readInt(buffer, 4 + sourceOffset);
    }
}
