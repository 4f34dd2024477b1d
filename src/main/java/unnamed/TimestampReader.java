/*
 * Reads a frame's timestamp through an 8-byte buffer in the header's byte order, 44 bytes into its
 * entry: offset 100, entry size 64, frame 2 gives 272.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TimestampReader extends AbstractTimestamped {

    public TimestampReader(BinaryFileReader buffer, BinaryHeader info, int frameIndex) throws IOException {
        ByteBuffer data = ByteBuffer.allocate(8);
        data.order(info.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // the value sits 44 bytes into the entry
        timestamp = buffer.readAt(data, info.tableOffset + info.entrySize * frameIndex + 44L);
    }
}
