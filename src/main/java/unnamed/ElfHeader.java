/*
 * Parses the fixed fields of a 32-bit ELF file header in the requested byte order, and acts as the
 * factory for 32-bit section, segment and symbol readers that share this header and reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends ElfLayout {
    public final ElfReader reader;

    public ElfHeader(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // A single 4-byte scratch buffer, set to the file's byte order, is passed to every field
        // read.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Header fields are read from their fixed file offsets
        type = reader.readHalf(buffer, 0x10);
        programHeaderOffset = reader.readWord(buffer, 0x1c);
        sectionHeaderOffset = reader.readWord(buffer, 0x20);
        programHeaderEntrySize = reader.readHalf(buffer, 0x2a);
        programHeaderCount = reader.readHalf(buffer, 0x2c);
        sectionHeaderEntrySize = reader.readHalf(buffer, 0x2e);
        sectionHeaderCount = reader.readHalf(buffer, 0x30);
        sectionNameIndex = reader.readHalf(buffer, 0x32);
    }

    @Override
    public ElfSection getSection(long offset, int index) throws IOException {
        return new ElfSection32(reader, this, offset, index);
    }

    @Override
    public TimingCounters getSegment(long index) throws IOException {
        return new ElfSegment32(reader, this, index);
    }

    @Override
    public TimestampedBase getSymbol(int index) throws IOException {
        return new ElfSymbol32(reader, this, index);
    }
}
