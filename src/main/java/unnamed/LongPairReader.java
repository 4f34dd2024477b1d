package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongPairReader extends kf0 {
    // Reads two consecutive 4-byte words from the entry at the given index (8 bytes per entry).
    public LongPairReader(qf0 reader, lf0 format, long value, int index) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        // format.a set means big-endian. Otherwise the words are read little-endian.
        byteBuffer.order(format.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // For example, index 3 reads at value+24 and value+28. index * 8 is evaluated as an int
        // before widening.
        long v = value + ((long) (index * 8));
        this.a = reader.C(byteBuffer, v);
        this.b = reader.C(byteBuffer, v + 4L);
    }
}
